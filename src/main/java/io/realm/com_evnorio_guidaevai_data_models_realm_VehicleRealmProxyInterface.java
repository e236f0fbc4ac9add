/*
 * Declares matching get and set accessors for a vehicle's int id and its three String fields, with
 * no state of its own.
 */
package io.realm;

public interface com_evnorio_guidaevai_data_models_realm_VehicleRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$licensePlate();
    public void realmSet$licensePlate(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
