// Stand-in for io.realm.RealmModel of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * Marks a class whose objects the store keeps; implementers carry {@code @RealmClass}.
 */
public interface RealmModel {
}
