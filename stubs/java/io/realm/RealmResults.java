// Stand-in for io.realm.RealmResults of Realm Java (the served library runs only on Android's native core).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

/**
 * The stored objects a query found, in query order. The list is taken when the query runs; the
 * objects in it are the stored ones, so changing them inside a transaction changes the store.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final ObjectStore store;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(ObjectStore store, Class<E> clazz, List<E> rows) {
        this.store = store;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes the objects from the store; true when there were any.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        store.delete(rows);
        rows.clear();
        modCount++;
        return true;
    }

    public void setBoolean(String fieldName, boolean value) {
        store.checkInTransaction();
        Field field = ObjectStore.field(clazz, fieldName);
        if (field.getType() != boolean.class && field.getType() != Boolean.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a boolean");
        }
        for (E row : rows) {
            ObjectStore.set(field, row, value);
        }
    }
}
