// Stand-in for io.realm.RealmMigration of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * Upgrades a stored file whose schema version is lower than its configuration's.
 */
public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
