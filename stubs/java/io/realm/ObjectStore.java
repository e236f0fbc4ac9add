// Part of the stand-in for Realm Java (io.realm): the served library runs only on Android's native
// core, so this small object store keeps the app's models in memory and in a plain JSON file.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one configuration's file. Rows are the model objects themselves ("managed"); a
 * commit saves them all as JSON:
 * {"schemaVersion":19,"objects":{"com.example.Quiz":[{"id":1,"image":0,"answers":[0,1]}, ...]}}
 * Keys are the models' class names, each row holds its non-static, non-transient, non-@Ignore
 * fields by Java field name, a date is its epoch milliseconds, and a link (or each element of a
 * RealmList of objects) is the linked object's position in its own class's array.
 */
final class ObjectStore {

    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final File file;
    /** Held by the thread inside a write transaction; other writers wait for it. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Tables whose class is not on the class path: written back as they were read. */
    private JsonObject unknown = new JsonObject();
    /** The JSON of the last commit, which is also what the file holds. */
    private String saved;

    ObjectStore(RealmConfiguration configuration) {
        file = configuration.getFile();
        schemaVersion = configuration.getSchemaVersion();
        JsonObject objects = new JsonObject();
        boolean write = !file.exists();
        if (!write) {
            JsonObject root = parse(read(file));
            long stored = root.has("schemaVersion") ? root.get("schemaVersion").getAsLong() : 0;
            if (root.has("objects")) {
                objects = root.getAsJsonObject("objects");
            }
            // Only the stored version number is compared. Realm also demands a migration when the
            // model classes change while the version stays the same. This store opens such a file
            // without one: a removed field's values are dropped, and a new field is left at its
            // default.
            if (stored != schemaVersion) {
                if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    objects = new JsonObject();
                } else if (stored > schemaVersion) {
                    throw new IllegalArgumentException("Provided schema version " + schemaVersion
                            + " is less than last set version " + stored + ": " + file);
                } else if (configuration.getMigration() == null) {
                    throw new IllegalStateException("Migration is required from schema version "
                            + stored + " to " + schemaVersion + ": " + file);
                } else {
                    configuration.getMigration().migrate(new DynamicRealm(new RealmSchema(objects)),
                            stored, schemaVersion);
                }
                write = true;
            }
        }
        load(objects);
        saved = serialize();
        if (write) {
            write(saved);
        }
    }

    // region [transactions]

    synchronized void commit() {
        adopt();
        String json = serialize();
        if (!json.equals(saved)) {
            write(json);
            saved = json;
        }
    }

    /**
     * Goes back to the last commit. Objects read before are no longer part of the store.
     */
    synchronized void rollback() {
        load(parse(saved).getAsJsonObject("objects"));
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be made outside of a write transaction: " + file);
        }
    }

    // endregion

    // region [objects]

    synchronized <E> List<E> rows(Class<E> type) {
        List<E> rows = new ArrayList<>();
        for (Object row : table(type)) {
            rows.add(type.cast(row));
        }
        return rows;
    }

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /**
     * Stores a deep copy of an unmanaged object, or updates in place the stored object that has
     * the same primary key. Managed objects are returned as they are.
     */
    synchronized Object copyIn(Object source, Map<Object, Object> done) {
        if (source == null || managed.contains(source)) {
            return source;
        }
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> type = source.getClass();
        Field primaryKey = primaryKey(type);
        if (primaryKey != null) {
            target = keys(type).get(key(get(primaryKey, source)));
        }
        boolean added = target == null;
        if (added) {
            target = newInstance(type);
        }
        done.put(source, target);
        for (Field field : fields(type)) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copyIn(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = added ? null : (RealmList<Object>) get(field, target);
                List<Object> elements = new ArrayList<>((RealmList<Object>) value);
                if (list == null) {
                    list = new RealmList<>();
                }
                list.clear();
                for (Object element : elements) {
                    list.add(element instanceof RealmModel ? copyIn(element, done) : element);
                }
                value = list;
            } else if (value == null && field.getType() == RealmList.class) {
                // As in Realm, a stored object's list is never null: an unset one reads back empty.
                value = new RealmList<>();
            }
            set(field, target, value);
        }
        if (added) {
            table(type).add(target);
            managed.add(target);
            if (primaryKey != null) {
                keys(type).put(key(get(primaryKey, target)), target);
            }
        }
        return target;
    }

    /**
     * A detached deep copy: changing it does not change the store.
     */
    static Object copyOut(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object copy = done.get(source);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(source.getClass());
        done.put(source, copy);
        for (Field field : fields(source.getClass())) {
            Object value = get(field, source);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    list.add(element instanceof RealmModel ? copyOut(element, done) : element);
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    /**
     * Removes the objects, and every link and list entry that points at them.
     */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (managed.remove(object)) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (Map<Object, Object> byKey : keys.values()) {
            byKey.values().removeIf(gone::contains);
        }
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            for (Field field : fields(entry.getKey())) {
                for (Object row : entry.getValue()) {
                    Object value = get(field, row);
                    if (value != null && gone.contains(value)) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    }
                }
            }
        }
    }

    /**
     * Objects that managed objects were linked to inside the transaction are stored too, as
     * Realm's generated setters would have done.
     */
    private void adopt() {
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Class<?> type : new ArrayList<>(tables.keySet())) {
            for (Object row : new ArrayList<>(tables.get(type))) {
                for (Field field : fields(type)) {
                    Object value = get(field, row);
                    if (value instanceof RealmModel && !managed.contains(value)) {
                        set(field, row, copyIn(value, done));
                    } else if (value instanceof RealmList) {
                        RealmList<Object> list = (RealmList<Object>) value;
                        for (int i = 0; i < list.size(); i++) {
                            Object element = list.get(i);
                            if (element instanceof RealmModel && !managed.contains(element)) {
                                list.set(i, copyIn(element, done));
                            }
                        }
                    }
                }
            }
        }
    }

    private List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    private Map<Object, Object> keys(Class<?> type) {
        return keys.computeIfAbsent(type, t -> new HashMap<>());
    }

    // endregion

    // region [JSON]

    private void load(JsonObject objects) {
        tables.clear();
        keys.clear();
        managed.clear();
        unknown = new JsonObject();
        Map<Class<?>, JsonArray> rows = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : objects.entrySet()) {
            Class<?> type = modelClass(entry.getKey());
            JsonArray array = entry.getValue().getAsJsonArray();
            if (type != null) {
                rows.put(type, array);
            } else if (array.size() > 0) {
                unknown.add(entry.getKey(), array);
            }
        }
        // One object per row first, so that a link can point at any row of any class.
        for (Map.Entry<Class<?>, JsonArray> entry : rows.entrySet()) {
            List<Object> table = table(entry.getKey());
            for (int i = 0; i < entry.getValue().size(); i++) {
                Object object = newInstance(entry.getKey());
                table.add(object);
                managed.add(object);
            }
        }
        for (Map.Entry<Class<?>, JsonArray> entry : rows.entrySet()) {
            Class<?> type = entry.getKey();
            Field primaryKey = primaryKey(type);
            List<Object> table = tables.get(type);
            for (int i = 0; i < table.size(); i++) {
                JsonObject row = entry.getValue().get(i).getAsJsonObject();
                Object object = table.get(i);
                for (Field field : fields(type)) {
                    if (row.has(field.getName())) {
                        set(field, object, fromJson(row.get(field.getName()), field));
                    }
                }
                if (primaryKey != null) {
                    keys(type).put(key(get(primaryKey, object)), object);
                }
            }
        }
    }

    private String serialize() {
        Map<Object, Integer> position = new IdentityHashMap<>();
        for (List<Object> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) {
                position.put(table.get(i), i);
            }
        }
        JsonObject objects = new JsonObject();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Object object : entry.getValue()) {
                JsonObject row = new JsonObject();
                for (Field field : fields(entry.getKey())) {
                    row.add(field.getName(), toJson(get(field, object), position));
                }
                rows.add(row);
            }
            objects.add(entry.getKey().getName(), rows);
        }
        for (Map.Entry<String, JsonElement> entry : unknown.entrySet()) {
            objects.add(entry.getKey(), entry.getValue());
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        root.add("objects", objects);
        return GSON.toJson(root);
    }

    private Object fromJson(JsonElement json, Field field) {
        if (json.isJsonNull()) {
            return null;
        }
        Class<?> type = field.getType();
        if (RealmModel.class.isAssignableFrom(type)) {
            return row(type, json);
        }
        if (type == RealmList.class) {
            Class<?> elementType = elementType(field);
            RealmList<Object> list = new RealmList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                Object value = RealmModel.class.isAssignableFrom(elementType)
                        ? row(elementType, element) : value(element, elementType);
                if (value != null) {
                    list.add(value);
                }
            }
            return list;
        }
        return value(json, type);
    }

    private Object row(Class<?> type, JsonElement json) {
        if (json.isJsonNull()) {
            return null;
        }
        List<Object> table = table(type);
        int i = json.getAsInt();
        return i >= 0 && i < table.size() ? table.get(i) : null;
    }

    private static Object value(JsonElement json, Class<?> type) {
        if (json.isJsonNull()) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return json.getAsInt();
        } else if (type == long.class || type == Long.class) {
            return json.getAsLong();
        } else if (type == short.class || type == Short.class) {
            return json.getAsShort();
        } else if (type == byte.class || type == Byte.class) {
            return json.getAsByte();
        } else if (type == float.class || type == Float.class) {
            return json.getAsFloat();
        } else if (type == double.class || type == Double.class) {
            return json.getAsDouble();
        } else if (type == boolean.class || type == Boolean.class) {
            return json.getAsBoolean();
        } else if (type == String.class) {
            return json.getAsString();
        } else if (type == Date.class) {
            return new Date(json.getAsLong());
        }
        throw new IllegalStateException("Field type not supported by the store: " + type.getName());
    }

    private static JsonElement toJson(Object value, Map<Object, Integer> position) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof RealmModel) {
            Integer i = position.get(value);
            return i == null ? JsonNull.INSTANCE : new JsonPrimitive(i);
        } else if (value instanceof RealmList) {
            JsonArray array = new JsonArray();
            for (Object element : (RealmList<?>) value) {
                if (!(element instanceof RealmModel) || position.containsKey(element)) {
                    array.add(toJson(element, position));
                }
            }
            return array;
        } else if (value instanceof Date) {
            return new JsonPrimitive(((Date) value).getTime());
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        throw new IllegalStateException("Field type not supported by the store: " + value.getClass().getName());
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    private JsonObject parse(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IllegalStateException("Not a store file: " + file, e);
        }
    }

    private void write(String json) {
        File temp = new File(file.getPath() + ".tmp");
        try {
            Files.write(temp.toPath(), json.getBytes(StandardCharsets.UTF_8));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    // endregion

    // region [reflection and values]

    /**
     * The stored fields of a model class: non-static, non-transient, non-@Ignore, superclass
     * fields first.
     */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = t; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            List<Field> fields = new ArrayList<>();
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name '" + name + "' for class " + type.getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        if (value == null && field.getType().isPrimitive()) {
            return;
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Equality for queries: numbers by value whatever their boxed type, dates by time.
     */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if ((a instanceof Number && b instanceof Number) || (a instanceof Date && b instanceof Date)) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    /**
     * Order for queries and sorting; null comes first.
     */
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof String && b instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName()
                + " with " + b.getClass().getSimpleName());
    }

    private static Object key(Object value) {
        return value instanceof Number ? (Object) ((Number) value).longValue() : value;
    }

    private static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        throw new IllegalStateException("RealmList field needs an element class: " + field);
    }

    private static Class<?> modelClass(String name) {
        try {
            Class<?> type = Class.forName(name, false, ObjectStore.class.getClassLoader());
            return RealmModel.class.isAssignableFrom(type) ? type : null;
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a constructor without arguments", e);
        }
    }

    // endregion
}
