/*
 * Stores a single int as a Realm model, marked with @RealmClass instead of extending RealmObject,
 * and passes it through a Parcel as that one int. getValue and setValue go through
 * realmGet$/realmSet$, so a managed proxy can override them to reach the database.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_evnorio_guidaevai_data_models_realm_RealmIntRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class RealmInt implements RealmModel, Parcelable,
        com_evnorio_guidaevai_data_models_realm_RealmIntRealmProxyInterface {
    /**
     * There is no primary key, so Realm can hold any number of rows with equal values.
     */
    int value;

    public RealmInt (){
        // Only a Realm proxy subclass passes this check and gets its object context; a plain new
        // RealmInt() stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    protected RealmInt(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(in.readInt());
    }

    public static final Creator<RealmInt> CREATOR = new Creator<RealmInt>() {
        @Override
        public RealmInt createFromParcel(Parcel in) {
            return new RealmInt(in);
        }

        @Override
        public RealmInt[] newArray(int size) {
            return new RealmInt[size];
        }
    };

    public int getValue() {
        return realmGet$value();
    }

    public void setValue(int value) {
        realmSet$value(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$value());
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }
}
