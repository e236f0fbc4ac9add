// Stand-in for io.realm.Sort of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * Sort order of {@link RealmQuery#sort(String, Sort)}.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
