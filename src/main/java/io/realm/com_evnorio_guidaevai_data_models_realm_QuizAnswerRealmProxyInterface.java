/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a quiz answer: text, position,
 * active and correct flags, and created and last-update Dates.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_QuizAnswerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * The parent quiz and the license type are held as plain ints, not linked objects.
     */
    public int realmGet$quiz();
    public void realmSet$quiz(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public boolean realmGet$isCorrect();
    public void realmSet$isCorrect(boolean value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public int realmGet$licenseType();
    public void realmSet$licenseType(int value);
}
