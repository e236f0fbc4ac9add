// Stand-in for io.realm.RealmObjectSchema of Realm Java (the served library runs only on Android's native core).
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * One class during a migration: its changes are made on every stored row. The store reads fields
 * by the model's Java fields, so a field added here only gives the rows their default value.
 */
public class RealmObjectSchema {

    private final String className;
    private final JsonArray rows;

    RealmObjectSchema(String className, JsonArray rows) {
        this.className = className;
        this.rows = rows;
    }

    /**
     * PRIMARY_KEY changes nothing: the store takes primary keys from {@code @PrimaryKey}.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        JsonElement initial = fieldType == boolean.class ? new JsonPrimitive(false)
                : fieldType.isPrimitive() ? new JsonPrimitive(0) : JsonNull.INSTANCE;
        return add(fieldName, initial);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkTarget(objectSchema);
        return add(fieldName, JsonNull.INSTANCE);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkTarget(objectSchema);
        return add(fieldName, new JsonArray());
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return add(fieldName, new JsonArray());
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(currentFieldName)) {
                object.add(newFieldName, object.remove(currentFieldName));
            }
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        for (JsonElement row : rows) {
            row.getAsJsonObject().remove(fieldName);
        }
        return this;
    }

    private RealmObjectSchema add(String fieldName, JsonElement initial) {
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().has(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
        }
        for (JsonElement row : rows) {
            row.getAsJsonObject().add(fieldName, initial.deepCopy());
        }
        return this;
    }

    private static void checkTarget(RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A linked class must exist in the schema");
        }
    }
}
