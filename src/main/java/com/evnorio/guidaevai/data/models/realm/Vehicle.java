/*
 * Holds a vehicle's id, name, license plate and type as a Realm object, with Gson mapping the JSON
 * key license_plate onto licensePlate. Only the name has a public getter, and it reads through
 * realmGet$name so a managed proxy serves it from the database.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evnorio_guidaevai_data_models_realm_VehicleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A driving-school vehicle, stored as the vehicle of a Driving lesson.
 */
public class Vehicle extends RealmObject implements
        com_evnorio_guidaevai_data_models_realm_VehicleRealmProxyInterface {

    /**
     * As the primary key, it lets Realm keep at most one stored vehicle per id.
     */
    @PrimaryKey
    private int id;
    private String name;
    @SerializedName("license_plate")
    private String licensePlate;
    private String type;

    public Vehicle() {
        // A proxy subclass gets its Realm object context here before any accessor is used; a plain
        // instance skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    // region [realm proxy]

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$licensePlate() {
        return licensePlate;
    }

    @Override
    public void realmSet$licensePlate(String value) {
        this.licensePlate = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    // endregion
}
