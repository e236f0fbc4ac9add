/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a license type record. The record
 * holds descriptive text, a position, active and answer-related flags, created and last-update
 * Dates, and several counters.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.Language;
import com.evnorio.guidaevai.data.models.realm.Picture;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_LicenseTypeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * thumb is a single linked Picture, while languages is a RealmList of Language objects, so one
     * license type can reference many languages.
     */
    public Picture realmGet$thumb();
    public void realmSet$thumb(Picture value);
    public RealmList<Language> realmGet$languages();
    public void realmSet$languages(RealmList<Language> value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    /**
     * time is the only long field here; the counters numberOfAnswer, numberOfQuestions,
     * numberQuizzes and maxErrors are ints.
     */
    public long realmGet$time();
    public void realmSet$time(long value);
    public boolean realmGet$hasAnswer();
    public void realmSet$hasAnswer(boolean value);
    public boolean realmGet$isRevision();
    public void realmSet$isRevision(boolean value);
    public int realmGet$numberOfAnswer();
    public void realmSet$numberOfAnswer(int value);
    public int realmGet$numberOfQuestions();
    public void realmSet$numberOfQuestions(int value);
    public int realmGet$numberQuizzes();
    public void realmSet$numberQuizzes(int value);
    public int realmGet$maxErrors();
    public void realmSet$maxErrors(int value);
}
