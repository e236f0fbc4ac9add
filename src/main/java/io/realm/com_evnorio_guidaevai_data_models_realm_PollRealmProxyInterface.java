/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a poll: name, active flag, question
 * counts, random-question flag, its questions and an end Date.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.PollQuestion;

import java.util.Date;

public interface com_evnorio_guidaevai_data_models_realm_PollRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    /**
     * numberQuestions and numberQuestionsToExtract are stored ints, separate from questionList's
     * size; nothing in this interface keeps them in step.
     */
    public int realmGet$numberQuestions();
    public void realmSet$numberQuestions(int value);
    public boolean realmGet$hasRandomQuestions();
    public void realmSet$hasRandomQuestions(boolean value);
    public int realmGet$numberQuestionsToExtract();
    public void realmSet$numberQuestionsToExtract(int value);
    public RealmList<PollQuestion> realmGet$questionList();
    public void realmSet$questionList(RealmList<PollQuestion> value);
    public Date realmGet$endDatetime();
    public void realmSet$endDatetime(Date value);
}
