/*
 * Models a school record that Gson fills from JSON, Realm stores in its own database file, and
 * Android passes in a Parcel, and adds static helpers that read and write that database. Each
 * helper opens a Realm with realmConfiguration, works in it and closes it. The readers return
 * detached copies from copyFromRealm, so results stay usable after the close and on other threads.
 * The rx variants run the readers on the IO scheduler and deliver on the Android main thread. The
 * list readers keep only active schools with isGev true and, when a user location is given, order
 * them nearest first.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evnorio_guidaevai_data_models_realm_SchoolRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class School extends RealmObject implements Parcelable,
        com_evnorio_guidaevai_data_models_realm_SchoolRealmProxyInterface {

    // region [properties]

    @PrimaryKey
    private int id;
    private String name;
    private String email;
    private String address;
    private String city;
    @SerializedName("vat_name")
    private String vanName;
    @SerializedName("vat_number")
    private String vatNumber;
    @SerializedName("c_f")
    private String cf;
    private String pec;
    @SerializedName("zip_code")
    private String zipCode;
    private String provincia;
    private String country;
    /**
     * Coordinates are kept as strings, but the distance sort parses them with Double.parseDouble,
     * so each must hold a decimal number such as "45.46".
     */
    private String latitude;
    private String longitude;
    private String phone;
    private String fax;
    private String image;
    @SerializedName("registration_datetime")
    private Date registrationDatetime;
    /**
     * This is a boxed Boolean, so it may be null; the readers' equalTo("isActive", true) matches
     * neither null nor false.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("mail_confirmed")
    private Boolean mailConfirmed;
    @SerializedName("advertising_image")
    private String advertisingImage;
    @SerializedName("has_retargeting_enabled")
    private boolean hasRetargetingEnabled;
    @SerializedName("has_zero_pensieri_enabled")
    private boolean hasZeroPensieriEnabled;
    @SerializedName("is_gev")
    private boolean isGev;
    @SerializedName("is_smart")
    private boolean isSmart;

    // endregion


    // region [lifecycle]

    public School() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The parcel carries only the id and the seventeen string fields, read in the exact order
     * writeToParcel writes them; the remaining fields keep their Java defaults.
     */
    protected School(Parcel in) {
        // Only a Realm proxy subclass passes this check and gets its object context before the
        // realmSet$ calls below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$name(in.readString());
        realmSet$email(in.readString());
        realmSet$address(in.readString());
        realmSet$city(in.readString());
        realmSet$vanName(in.readString());
        realmSet$vatNumber(in.readString());
        realmSet$cf(in.readString());
        realmSet$pec(in.readString());
        realmSet$zipCode(in.readString());
        realmSet$provincia(in.readString());
        realmSet$country(in.readString());
        realmSet$latitude(in.readString());
        realmSet$longitude(in.readString());
        realmSet$phone(in.readString());
        realmSet$fax(in.readString());
        realmSet$image(in.readString());
        realmSet$advertisingImage(in.readString());
    }

    /**
     * Android calls CREATOR to rebuild schools, and arrays of them, from a Parcel.
     */
    public static final Creator<School> CREATOR = new Creator<School>() {
        @Override
        public School createFromParcel(Parcel in) {
            return new School(in);
        }

        @Override
        public School[] newArray(int size) {
            return new School[size];
        }
    };

    // endregion


    // region [accessors]

    public int getId() {
        // Like every accessor here, this goes through the realmGet$/realmSet$ pair rather than the
        // field, so on a managed proxy it reads the database.
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getVanName() {
        return realmGet$vanName();
    }

    public void setVanName(String van_name) {
        realmSet$vanName(van_name);
    }

    public String getVatNumber() {
        return realmGet$vatNumber();
    }

    public void setVatNumber(String vat_number) {
        realmSet$vatNumber(vat_number);
    }

    public String getCf() {
        return realmGet$cf();
    }

    public void setCf(String cf) {
        realmSet$cf(cf);
    }

    public String getPec() {
        return realmGet$pec();
    }

    public void setPec(String pec) {
        realmSet$pec(pec);
    }

    public String getZipCode() {
        return realmGet$zipCode();
    }

    public void setZipCode(String zip_code) {
        realmSet$zipCode(zip_code);
    }

    public String getProvincia() {
        return realmGet$provincia();
    }

    public void setProvincia(String provincia) {
        realmSet$provincia(provincia);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getLatitude() {
        return realmGet$latitude();
    }

    /**
     * Stores the latitude string that the distance sort later parses as a double.
     */
    public void setLatitudine(String latitude) {
        realmSet$latitude(latitude);
    }

    public String getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitudine(String longitude) {
        realmSet$longitude(longitude);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getFax() {
        return realmGet$fax();
    }

    public void setFax(String fax) {
        realmSet$fax(fax);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public Date getRegistrationDatetime() {
        return realmGet$registrationDatetime();
    }

    public void setRegistrationDatetime(Date registration_datetime) {
        realmSet$registrationDatetime(registration_datetime);
    }

    public Boolean getActive() {
        return realmGet$isActive();
    }

    public void setActive(Boolean active) {
        realmSet$isActive(active);
    }

    public Boolean getMailConfirmed() {
        return realmGet$mailConfirmed();
    }

    public void setMailConfirmed(Boolean mail_confirmed) {
        realmSet$mailConfirmed(mail_confirmed);
    }

    public String getAdvertisingImage() {
        return realmGet$advertisingImage();
    }

    public void setAdvertisingImage(String advertising_image) {
        realmSet$advertisingImage(advertising_image);
    }

    public boolean isHasRetargetingEnabled() {
        return realmGet$hasRetargetingEnabled();
    }

    public void setHasRetargetingEnabled(boolean has_retargeting_enabled) {
        realmSet$hasRetargetingEnabled(has_retargeting_enabled);
    }

    public boolean isGev() {
        return realmGet$isGev();
    }

    public void setGev(boolean gev) {
        realmSet$isGev(gev);
    }

    public boolean isSmart() {
        return realmGet$isSmart();
    }

    public void setSmart(boolean smart) {
        realmSet$isSmart(smart);
    }

    // endregion


    // region [realm]

    private static RealmConfiguration realmConfiguration() {
        // Each call builds a configuration for a named Realm file kept apart from the default one.
        // When the stored schema no longer matches School, deleteRealmIfMigrationNeeded discards
        // the file and its schools instead of migrating, so they must be written again.
        return new RealmConfiguration
                .Builder()
                .deleteRealmIfMigrationNeeded()
                .name("SchoolRealmConfiguration")
                .build();
    }

    /**
     * Returns active schools with isGev true and isSmart false, nearest first when userLocation is
     * given, otherwise in the order findAll returns them.
     */
    private static List<School> mapSchool(Location userLocation) {
        Realm m = Realm.getInstance(School.realmConfiguration());

        RealmQuery query = m.where(School.class);
        RealmResults<School> schoolResults = query
                .equalTo("isActive", true)
                .equalTo("isSmart", false)
                .equalTo("isGev", true)
                .findAll();
        // copyFromRealm turns the results into plain objects before close; the managed
        // RealmResults would stop being usable once the Realm is closed.
        List<School> schools = m.copyFromRealm(schoolResults);
        m.close();

        // sort by distance from the user's position
        if(userLocation != null) {
            // The comparator measures both schools from the user on every call, and
            // Location.distanceBetween writes the distance in metres to results[0], with the
            // bearings in the other slots. For distances of 1200 and 800, compareTo returns a
            // positive value, so the 800 m school comes first. A null or non-numeric coordinate
            // makes parseDouble throw, which ends the sort with that exception.
            Collections.sort(schools, (p1, p2) -> {
                float [] results1 = new float [3];
                Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), Double.parseDouble(p1.getLatitude()),Double.parseDouble(p1.getLongitude()), results1);
                float distance1 = results1[0];
                float [] results2 = new float [3];
                Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), Double.parseDouble(p2.getLatitude()),Double.parseDouble(p2.getLongitude()), results2);
                float distance2 = results2[0];
                return Float.valueOf(distance1).compareTo(distance2);
            });
        }

        return schools;
    }

    public static Single<List<School>> rxMapSchool(Location userLocation) {
        // Single.create runs mapSchool on each subscription; subscribeOn moves the Realm work to
        // the IO scheduler and observeOn delivers the list on the main thread. An exception thrown
        // inside mapSchool reaches the subscriber as an error.
        return Single.<List<School>>create(emitter -> emitter.onSuccess(School.mapSchool(userLocation)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same as mapSchool but without the isSmart filter, so every active isGev school is returned
     * whatever its isSmart value.
     */
    private static List<School> listSchool(Location userLocation) {
        Realm m = Realm.getInstance(School.realmConfiguration());

        RealmQuery query = m.where(School.class);
        RealmResults<School> schoolResults = query
                .equalTo("isActive", true)
                .equalTo("isGev", true)
                .findAll();
        List<School> schools = m.copyFromRealm(schoolResults);
        m.close();

        // sort by distance from the user's position
        if(userLocation != null) {
            // Same nearest-first order as mapSchool, and it needs the same parseable coordinates
            // on every school.
            Collections.sort(schools, (p1, p2) -> {
                float [] results1 = new float [3];
                Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), Double.parseDouble(p1.getLatitude()),Double.parseDouble(p1.getLongitude()), results1);
                float distance1 = results1[0];
                float [] results2 = new float [3];
                Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), Double.parseDouble(p2.getLatitude()),Double.parseDouble(p2.getLongitude()), results2);
                float distance2 = results2[0];
                return Float.valueOf(distance1).compareTo(distance2);
            });
        }

        return schools;
    }

    /**
     * Runs listSchool on the IO scheduler and delivers the sorted list on the main thread.
     */
    public static Single<List<School>> rxListSchool(Location userLocation) {
        return Single.<List<School>>create(emitter -> emitter.onSuccess(School.listSchool(userLocation)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up the school whose primary key equals id and returns a detached copy; the finally
     * closes the Realm whether the copy returns or throws.
     */
    private static School read(int id) {
        Realm m = Realm.getInstance(School.realmConfiguration());
        RealmQuery query = m.where(School.class).equalTo("id", id);
        School s = (School)query.findFirst();
        try {
            return m.copyFromRealm(s);
        } finally {
            m.close();
        }
    }

    /**
     * Runs read on the IO scheduler and emits the copy on the main thread; a failure inside read
     * reaches the subscriber as an error.
     */
    public static Single<School> rxRead(int id) {
        return Single.<School>create(emitter -> emitter.onSuccess(School.read(id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Replaces the stored set in one transaction. Every stored school is first marked inactive,
     * then each given school is inserted or, when its id already exists, overwritten with all its
     * fields, including its own isActive. For example, with ids 1, 2 and 3 stored and a list of 2
     * and 4, schools 1 and 3 stay stored but inactive, so the readers skip them, 2 is updated and
     * 4 is added.
     */
    public static void write(List<School> schools) {
        Realm m = Realm.getInstance(School.realmConfiguration());
        m.beginTransaction();
        // deactivate stored schools; the given ones are re-activated by the update
        RealmResults<School> schoolResults = m.where(School.class).findAll();
        schoolResults.setBoolean("isActive", false);
        // Rows are matched by the id primary key. The flag must be cleared before this call,
        // because the reverse order would mark the given schools inactive too.
        m.copyToRealmOrUpdate(schools);
        m.commitTransaction();
        m.close();
    }

    /**
     * Inserts or overwrites one school by id in its own transaction and leaves every other stored
     * school, including its isActive flag, untouched.
     */
    public static void write(School school) {
        Realm m = Realm.getInstance(School.realmConfiguration());
        m.beginTransaction();
        m.copyToRealmOrUpdate(school);
        m.commitTransaction();
        m.close();
    }

    /**
     * Removes every stored school in one transaction, so the list readers return empty lists until
     * write runs again.
     */
    public static void delete() {
        Realm m = Realm.getInstance(School.realmConfiguration());
        m.beginTransaction();
        m.where(School.class).findAll().deleteAllFromRealm();
        m.commitTransaction();
        m.close();
    }

    // endregion


    // region [methods]

    public boolean isHasZeroPensieriEnabled() {
        return realmGet$hasZeroPensieriEnabled();
    }

    public void setHasZeroPensieriEnabled(boolean has_zero_pensieri_enabled) {
        realmSet$hasZeroPensieriEnabled(has_zero_pensieri_enabled);
    }

    // endregion


    // region [parcelable]

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the id and the seventeen strings in the order the Parcel constructor reads them, so
     * adding a field means adding it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$address());
        dest.writeString(realmGet$city());
        dest.writeString(realmGet$vanName());
        dest.writeString(realmGet$vatNumber());
        dest.writeString(realmGet$cf());
        dest.writeString(realmGet$pec());
        dest.writeString(realmGet$zipCode());
        dest.writeString(realmGet$provincia());
        dest.writeString(realmGet$country());
        dest.writeString(realmGet$latitude());
        dest.writeString(realmGet$longitude());
        dest.writeString(realmGet$phone());
        dest.writeString(realmGet$fax());
        dest.writeString(realmGet$image());
        dest.writeString(realmGet$advertisingImage());
    }

    //endregion


    // region [realm proxy]

    @Override
    public String realmGet$address() {
        // These pairs implement the proxy interface: here they only read or write the field, and a
        // managed proxy overrides them to reach the database.
        return address;
    }

    @Override
    public String realmGet$advertisingImage() {
        return advertisingImage;
    }

    @Override
    public String realmGet$cf() {
        return cf;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fax() {
        return fax;
    }

    @Override
    public boolean realmGet$hasRetargetingEnabled() {
        return hasRetargetingEnabled;
    }

    @Override
    public boolean realmGet$hasZeroPensieriEnabled() {
        return hasZeroPensieriEnabled;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public Boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isGev() {
        return isGev;
    }

    @Override
    public boolean realmGet$isSmart() {
        return isSmart;
    }

    @Override
    public String realmGet$latitude() {
        return latitude;
    }

    @Override
    public String realmGet$longitude() {
        return longitude;
    }

    @Override
    public Boolean realmGet$mailConfirmed() {
        return mailConfirmed;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pec() {
        return pec;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$provincia() {
        return provincia;
    }

    @Override
    public Date realmGet$registrationDatetime() {
        return registrationDatetime;
    }

    @Override
    public String realmGet$vanName() {
        return vanName;
    }

    @Override
    public String realmGet$vatNumber() {
        return vatNumber;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$advertisingImage(String advertisingImage) {
        this.advertisingImage = advertisingImage;
    }

    @Override
    public void realmSet$cf(String cf) {
        this.cf = cf;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fax(String fax) {
        this.fax = fax;
    }

    @Override
    public void realmSet$hasRetargetingEnabled(boolean hasRetargetingEnabled) {
        this.hasRetargetingEnabled = hasRetargetingEnabled;
    }

    @Override
    public void realmSet$hasZeroPensieriEnabled(boolean hasZeroPensieriEnabled) {
        this.hasZeroPensieriEnabled = hasZeroPensieriEnabled;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    /**
     * Accepts null, which the active-only readers treat the same as false.
     */
    @Override
    public void realmSet$isActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isGev(boolean isGev) {
        this.isGev = isGev;
    }

    @Override
    public void realmSet$isSmart(boolean isSmart) {
        this.isSmart = isSmart;
    }

    @Override
    public void realmSet$latitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$mailConfirmed(Boolean mailConfirmed) {
        this.mailConfirmed = mailConfirmed;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pec(String pec) {
        this.pec = pec;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$provincia(String provincia) {
        this.provincia = provincia;
    }

    @Override
    public void realmSet$registrationDatetime(Date registrationDatetime) {
        this.registrationDatetime = registrationDatetime;
    }

    @Override
    public void realmSet$vanName(String vanName) {
        this.vanName = vanName;
    }

    @Override
    public void realmSet$vatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    @Override
    public void realmSet$zipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    // endregion
}
