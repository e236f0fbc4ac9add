/*
 * Maps a user record from server JSON, using Gson key names, into a Realm object keyed by id, and
 * reads it back. The public getters go through the realmGet$ accessors, so on a managed proxy they
 * read the database and on a detached copy they return the plain fields. rxUserFilter wraps the
 * private read in a Single. That Single opens the default Realm on an io thread, copies the match
 * out, closes the Realm and hands the copy to the main thread. On a proxy instance, the
 * constructor injects the Realm context before any accessor can run.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evnorio_guidaevai_data_models_realm_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.NoSuchElementException;

/**
 * Another user (chat partner or instructor) as the server sends it inside chats and drivings;
 * stored in the default Realm with id as primary key.
 */
public class User extends RealmObject implements
        com_evnorio_guidaevai_data_models_realm_UserRealmProxyInterface {

    // region [properties]

    @PrimaryKey
    private int id;
    /**
     * Gson reads the JSON key firstname into this field, while Realm stores it under the field
     * name name.
     */
    @SerializedName("firstname")
    private String name;
    /**
     * Fields without SerializedName, surname through country, use their field name as the JSON
     * key.
     */
    private String surname;
    private String udid;
    private String address;
    private String phone;
    private String email;
    private String city;
    private String province;
    private String country;
    @SerializedName("zip_code")
    private String zipCode;
    @SerializedName("birth_date")
    private Date birthdate;
    /**
     * Booleans and doubles missing from the JSON keep their Java defaults, false and 0.0.
     */
    @SerializedName("is_guest")
    private boolean isGuest;
    @SerializedName("last_login")
    private Date lastLogin;
    @SerializedName("is_participating_contest")
    private boolean isParticipatingContest;
    @SerializedName("registration_datetime")
    private Date registrationDate;
    private double latitude;
    /**
     * Longitude; the field keeps the stored schema's spelling.
     */
    @SerializedName("longitude")
    private double longiture;
    private String image;
    @SerializedName("is_playing_card")
    private boolean isPlayingCard;
    @SerializedName("is_winner_card")
    private boolean isWinnerCard;

    // endregion

    public User() {
        // Realm's proxy subclass needs its object context before any accessor runs; a plain User
        // made with new or by Gson is not a proxy and skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // region [accessors]

    public int getId() {
        // Reads through realmGet$id so a managed proxy answers from the database and a detached
        // copy answers from the field.
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getSurname() {
        return realmGet$surname();
    }

    public String getImage() {
        return realmGet$image();
    }

    // endregion

    // region [realm]

    /**
     * Detached copy of the stored user with this id; null when none is stored.
     */
    private static User read(int id) {
        // Opens the default Realm on the calling thread and closes it before returning, so no
        // managed object may leave this method.
        Realm realm = Realm.getDefaultInstance();
        // Because id is the primary key, at most one row matches; findFirst gives null when none
        // does.
        User user = realm.where(User.class).equalTo("id", id).findFirst();
        // The copy is detached from Realm, so it stays readable after close and can pass to
        // another thread, which the managed object could not.
        User copy = user != null ? realm.copyFromRealm(user) : null;
        realm.close();
        return copy;
    }

    /**
     * Reads the user on io and delivers it on the main thread; an unknown id ends in onError with
     * NoSuchElementException.
     */
    public static Single<User> rxUserFilter(int id) {
        // Single.create defers the read until subscription; subscribeOn(io) makes the Realm open
        // and close on an io thread, and observeOn delivers the result on the main thread.
        return Single.<User>create(emitter -> {
            User user = User.read(id);
            if (user != null) {
                emitter.onSuccess(user);
            } else {
                // For id 42 the message is "User 42 not stored"; success is never called with
                // null, which a Single does not accept.
                emitter.onError(new NoSuchElementException("User " + id + " not stored"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // endregion

    // region [realm proxy]

    @Override
    public int realmGet$id() {
        // On a plain instance each realmGet$/realmSet$ pair only reads or writes its field;
        // Realm's proxy subclass overrides them to use the database, which is why the public
        // getters call these instead of the fields.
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
    public String realmGet$surname() {
        return surname;
    }

    @Override
    public void realmSet$surname(String value) {
        this.surname = value;
    }

    @Override
    public String realmGet$udid() {
        return udid;
    }

    @Override
    public void realmSet$udid(String value) {
        this.udid = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public void realmSet$province(String value) {
        this.province = value;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String value) {
        this.country = value;
    }

    @Override
    public String realmGet$zipCode() {
        return zipCode;
    }

    @Override
    public void realmSet$zipCode(String value) {
        this.zipCode = value;
    }

    @Override
    public Date realmGet$birthdate() {
        return birthdate;
    }

    @Override
    public void realmSet$birthdate(Date value) {
        this.birthdate = value;
    }

    @Override
    public boolean realmGet$isGuest() {
        return isGuest;
    }

    @Override
    public void realmSet$isGuest(boolean value) {
        this.isGuest = value;
    }

    @Override
    public Date realmGet$lastLogin() {
        return lastLogin;
    }

    @Override
    public void realmSet$lastLogin(Date value) {
        this.lastLogin = value;
    }

    @Override
    public boolean realmGet$isParticipatingContest() {
        return isParticipatingContest;
    }

    @Override
    public void realmSet$isParticipatingContest(boolean value) {
        this.isParticipatingContest = value;
    }

    @Override
    public Date realmGet$registrationDate() {
        return registrationDate;
    }

    @Override
    public void realmSet$registrationDate(Date value) {
        this.registrationDate = value;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double value) {
        this.latitude = value;
    }

    /**
     * These accessors keep the longiture spelling to match the method names of the proxy
     * interface.
     */
    @Override
    public double realmGet$longiture() {
        return longiture;
    }

    @Override
    public void realmSet$longiture(double value) {
        this.longiture = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public boolean realmGet$isPlayingCard() {
        return isPlayingCard;
    }

    @Override
    public void realmSet$isPlayingCard(boolean value) {
        this.isPlayingCard = value;
    }

    @Override
    public boolean realmGet$isWinnerCard() {
        return isWinnerCard;
    }

    @Override
    public void realmSet$isWinnerCard(boolean value) {
        this.isWinnerCard = value;
    }

    // endregion
}
