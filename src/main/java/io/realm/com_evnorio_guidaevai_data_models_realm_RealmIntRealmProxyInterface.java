package io.realm;

/**
 * Realm accessor pair for a boxed int kept in a RealmList.
 */
public interface com_evnorio_guidaevai_data_models_realm_RealmIntRealmProxyInterface {
    public int realmGet$value();
    public void realmSet$value(int value);
}
