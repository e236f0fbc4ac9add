/*
 * Declares a Realm accessor pair for each stored field of an advertising statistic: an int id, an
 * int school and a Date timeout.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_AdvertisingStatisticRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$school();
    public void realmSet$school(int value);
    public Date realmGet$timeout();
    public void realmSet$timeout(Date value);
}
