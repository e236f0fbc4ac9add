// Stand-in for io.realm.RealmObject of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * Base class of the stored models. Models stay plain Java objects: the store reads and writes
 * their fields by reflection.
 */
public abstract class RealmObject implements RealmModel {
}
