/*
 * Declares Realm accessor pairs for a manual-book record: an int id, a String named
 * manualSerializer, created and last-update Dates, an isScan flag and an int topic.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_ManualBookRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$manualSerializer();
    public void realmSet$manualSerializer(String value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public boolean realmGet$isScan();
    public void realmSet$isScan(boolean value);
    public int realmGet$topic();
    public void realmSet$topic(int value);
}
