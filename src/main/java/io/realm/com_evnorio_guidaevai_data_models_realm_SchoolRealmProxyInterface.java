/*
 * Declares one get/set pair for each stored field of a driving school record, and the model's
 * fields are read and written only through these pairs. Each realmGet$ returns the type that its
 * realmSet$ takes, so changing a field's type means changing both methods together.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor pairs for a driving school. isActive and mailConfirmed are boxed and may be null.
 */
public interface com_evnorio_guidaevai_data_models_realm_SchoolRealmProxyInterface {
    /**
     * id is a primitive int, so it can never read as null, and an unset id cannot be told apart
     * from a stored one by checking for null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$vanName();
    public void realmSet$vanName(String value);
    public String realmGet$vatNumber();
    public void realmSet$vatNumber(String value);
    public String realmGet$cf();
    public void realmSet$cf(String value);
    public String realmGet$pec();
    public void realmSet$pec(String value);
    public String realmGet$zipCode();
    public void realmSet$zipCode(String value);
    public String realmGet$provincia();
    public void realmSet$provincia(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * Latitude and longitude are stored as strings, not numbers, so a reader must parse them
     * before any arithmetic and must handle text that does not parse.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$fax();
    public void realmSet$fax(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * The registration time is a java.util.Date reference, so, unlike the int and boolean fields,
     * it can be null.
     */
    public Date realmGet$registrationDatetime();
    public void realmSet$registrationDatetime(Date value);
    public Boolean realmGet$isActive();
    public void realmSet$isActive(Boolean value);
    public Boolean realmGet$mailConfirmed();
    public void realmSet$mailConfirmed(Boolean value);
    public String realmGet$advertisingImage();
    public void realmSet$advertisingImage(String value);
    /**
     * These four flags are primitive booleans, unlike isActive and mailConfirmed. They always read
     * as true or false and cannot mark an unknown value.
     */
    public boolean realmGet$hasRetargetingEnabled();
    public void realmSet$hasRetargetingEnabled(boolean value);
    public boolean realmGet$hasZeroPensieriEnabled();
    public void realmSet$hasZeroPensieriEnabled(boolean value);
    public boolean realmGet$isGev();
    public void realmSet$isGev(boolean value);
    public boolean realmGet$isSmart();
    public void realmSet$isSmart(boolean value);
}
