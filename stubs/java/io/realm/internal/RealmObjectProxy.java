// Stand-in for io.realm.internal.RealmObjectProxy of Realm Java (the served library runs only on Android's native core).
package io.realm.internal;

/**
 * Interface of Realm's generated proxy subclasses. The store keeps the models' own classes, so
 * no object implements it and the models' {@code instanceof} checks are false.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
