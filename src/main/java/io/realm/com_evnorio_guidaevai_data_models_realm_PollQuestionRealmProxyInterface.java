/*
 * Declares a realmGet$/realmSet$ pair for each stored field of a poll question: text, the active,
 * security, random-answer and executed flags, and its answers.
 */
package io.realm;

import com.evnorio.guidaevai.data.models.realm.PollAnswer;

public interface com_evnorio_guidaevai_data_models_realm_PollQuestionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public boolean realmGet$security();
    public void realmSet$security(boolean value);
    public boolean realmGet$hasRandomAnswers();
    public void realmSet$hasRandomAnswers(boolean value);
    /**
     * answerResult holds a single linked PollAnswer kept apart from answerList, which is a
     * RealmList of PollAnswer; the poll itself is referenced only by the int idPoll.
     */
    public PollAnswer realmGet$answerResult();
    public void realmSet$answerResult(PollAnswer value);
    public RealmList<PollAnswer> realmGet$answerList();
    public void realmSet$answerList(RealmList<PollAnswer> value);
    public int realmGet$idPoll();
    public void realmSet$idPoll(int value);
    public boolean realmGet$executed();
    public void realmSet$executed(boolean value);
}
