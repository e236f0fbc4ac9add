// Stand-in for io.realm.RealmSchema of Realm Java (the served library runs only on Android's native core).
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The classes of a file during a migration. The file keys its tables by full class name; this
 * schema finds them by the simple name, as Realm's table names are.
 */
public class RealmSchema {

    private final JsonObject objects;

    RealmSchema(JsonObject objects) {
        this.objects = objects;
    }

    public boolean contains(String className) {
        return key(className) != null;
    }

    /**
     * Null when the file has no such class.
     */
    public RealmObjectSchema get(String className) {
        String key = key(className);
        return key == null ? null : new RealmObjectSchema(className, objects.getAsJsonArray(key));
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        objects.add(className, new JsonArray());
        return get(className);
    }

    public RealmObjectSchema rename(String oldClassName, String newClassName) {
        String key = key(oldClassName);
        if (key == null) {
            throw new IllegalArgumentException("Class does not exist: " + oldClassName);
        }
        if (contains(newClassName)) {
            throw new IllegalArgumentException("Class already exists: " + newClassName);
        }
        String newKey = key.substring(0, key.length() - oldClassName.length()) + newClassName;
        objects.add(newKey, objects.remove(key));
        return get(newClassName);
    }

    public void remove(String className) {
        String key = key(className);
        if (key == null) {
            throw new IllegalArgumentException("Class does not exist: " + className);
        }
        objects.remove(key);
    }

    private String key(String className) {
        for (Map.Entry<String, JsonElement> entry : objects.entrySet()) {
            String key = entry.getKey();
            if (key.equals(className) || key.endsWith("." + className)) {
                return key;
            }
        }
        return null;
    }
}
