// Stand-in for io.realm.FieldAttribute of Realm Java (the served library runs only on Android's native core).
package io.realm;

/**
 * Attribute a migration gives a new field. The store takes primary keys from {@code @PrimaryKey}
 * on the model class, so the attribute changes nothing in the stored rows.
 */
public enum FieldAttribute {
    PRIMARY_KEY
}
