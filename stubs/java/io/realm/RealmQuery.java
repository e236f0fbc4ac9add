// Stand-in for io.realm.RealmQuery of Realm Java (the served library runs only on Android's native core).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on field values, all of which must hold, and an optional sort. A condition's field
 * name may be a dotted path through linked objects ("topic.id"), where a null link matches
 * nothing. A field name that is not a stored field of the class throws IllegalArgumentException,
 * as in Realm.
 */
public class RealmQuery<E> {

    private final ObjectStore store;
    private final Class<E> clazz;
    private final List<Field[]> paths = new ArrayList<>();
    private final List<Predicate<Object>> tests = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(ObjectStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    // region [conditions]

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return where(fieldName, v -> ObjectStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return where(fieldName, v -> !ObjectStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return where(fieldName, v -> !ObjectStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return where(fieldName, v -> !ObjectStore.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return where(fieldName, v -> !ObjectStore.same(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return compared(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compared(fieldName, value, -1, false);
    }

    /**
     * An empty or null array matches nothing.
     */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return oneOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return oneOf(fieldName, values);
    }

    // endregion

    // region [sort and results]

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /**
     * A later sort breaks ties of the earlier ones; null sorts first in ascending order.
     */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = ObjectStore.field(clazz, fieldName);
        Comparator<E> next = (a, b) -> ObjectStore.compare(ObjectStore.get(field, a), ObjectStore.get(field, b));
        if (sortOrder == Sort.DESCENDING) {
            next = next.reversed();
        }
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, run());
    }

    /**
     * The first object found, or null.
     */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    // endregion

    private List<E> run() {
        List<E> found = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            boolean match = true;
            for (int i = 0; i < paths.size() && match; i++) {
                Field[] path = paths.get(i);
                Object link = row;
                for (int j = 0; j < path.length - 1 && link != null; j++) {
                    link = ObjectStore.get(path[j], link);
                }
                match = link != null && tests.get(i).test(ObjectStore.get(path[path.length - 1], link));
            }
            if (match) {
                found.add(row);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return found;
    }

    /**
     * Only the names along the path are resolved to fields here; the field's type is never checked
     * against the value's type, unlike Realm, which throws IllegalArgumentException when, for
     * example, an Integer is compared with a String field.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            path[i] = ObjectStore.field(type, names[i]);
            type = path[i].getType();
        }
        paths.add(path);
        tests.add(test);
        return this;
    }

    private RealmQuery<E> compared(String fieldName, Object value, int sign, boolean orEqual) {
        return where(fieldName, v -> {
            if (v == null) {
                return false;
            }
            int c = Integer.signum(ObjectStore.compare(v, value));
            return c == sign || (orEqual && c == 0);
        });
    }

    private RealmQuery<E> oneOf(String fieldName, Object[] values) {
        return where(fieldName, v -> {
            if (values != null) {
                for (Object value : values) {
                    if (ObjectStore.same(v, value)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }
}
