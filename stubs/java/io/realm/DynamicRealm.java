// Stand-in for io.realm.DynamicRealm of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * What a {@link RealmMigration} gets: the stored rows of the file being opened, before they become
 * objects.
 */
public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
