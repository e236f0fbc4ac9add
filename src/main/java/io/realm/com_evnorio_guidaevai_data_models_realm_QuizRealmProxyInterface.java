/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a quiz record. The record holds its
 * text, symbol, comment, position, extraction count, flags, created and last-update Dates, and its
 * answers.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.Picture;
import com.evnorio.guidaevai.data.models.realm.QuizAnswer;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_QuizRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * quizanswerList is a RealmList of QuizAnswer objects, while each QuizAnswer stores its quiz
     * only as an int, so the link is navigable as an object in this direction only.
     */
    public RealmList<QuizAnswer> realmGet$quizanswerList();
    public void realmSet$quizanswerList(RealmList<QuizAnswer> value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public int realmGet$numberExtraction();
    public void realmSet$numberExtraction(int value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    /**
     * image is a linked Picture; manual, topic and licenseType are plain int fields.
     */
    public Picture realmGet$image();
    public void realmSet$image(Picture value);
    public boolean realmGet$requestedAnswer();
    public void realmSet$requestedAnswer(boolean value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public int realmGet$manual();
    public void realmSet$manual(int value);
    /**
     * originalId is a String even though id is an int; result and requestedAnswer are separate
     * boolean flags.
     */
    public String realmGet$originalId();
    public void realmSet$originalId(String value);
    public int realmGet$topic();
    public void realmSet$topic(int value);
    public int realmGet$licenseType();
    public void realmSet$licenseType(int value);
    public boolean realmGet$result();
    public void realmSet$result(boolean value);
}
