/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a quiz item record, including its
 * executed flag, chosen answer, correct value and date.
 */
package io.realm;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_ItemQuizzesRealmProxyInterface {
    /**
     * Unlike the other records here, which use int ids, this id is a String; the sheet, quiz,
     * topic and license type are referenced only by int values.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$idSheet();
    public void realmSet$idSheet(int value);
    public int realmGet$idQuiz();
    public void realmSet$idQuiz(int value);
    public boolean realmGet$isExecuted();
    public void realmSet$isExecuted(boolean value);
    public int realmGet$quizAnswer();
    public void realmSet$quizAnswer(int value);
    public int realmGet$idTopic();
    public void realmSet$idTopic(int value);
    public int realmGet$correct();
    public void realmSet$correct(int value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$licenseType();
    public void realmSet$licenseType(int value);
}
