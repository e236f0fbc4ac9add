/*
 * Declares a getter and setter pair, in Realm's realmGet$/realmSet$ form, for each stored field of
 * a user record, so code holding this type reads and writes those fields only through these calls.
 * The interface keeps no state and needs no call order; storage and any checks belong to the
 * implementing class.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_UserRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$surname();
    public void realmSet$surname(String value);
    public String realmGet$udid();
    public void realmSet$udid(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    /**
     * Date is a reference type, so these accessors may carry null, unlike the int, boolean and
     * double pairs.
     */
    public Date realmGet$birthdate();
    public void realmSet$birthdate(Date value);
    public boolean realmGet$isGuest();
    public void realmSet$isGuest(boolean value);
    public Date realmGet$lastLogin();
    public void realmSet$lastLogin(Date value);
    public boolean realmGet$isParticipatingContest();
    public void realmSet$isParticipatingContest(boolean value);
    public Date realmGet$registrationDate();
    public void realmSet$registrationDate(Date value);
    /**
     * latitude and longiture are plain doubles, and no coordinate range is enforced here.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longiture();
    public void realmSet$longiture(double value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public boolean realmGet$isPlayingCard();
    public void realmSet$isPlayingCard(boolean value);
    public boolean realmGet$isWinnerCard();
    public void realmSet$isWinnerCard(boolean value);
}
