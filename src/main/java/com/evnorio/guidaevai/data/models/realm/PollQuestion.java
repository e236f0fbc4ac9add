/*
 * PollQuestion is a Realm-stored poll question with its answer options, plus static helpers to
 * save questions and load a poll's pending or answered ones. Questions belong to a poll through
 * the int idPoll rather than a Realm link. The read helpers filter on idPoll, active, executed and
 * security, copy the matches out of Realm and then close it. The rx variants run those reads on
 * the io scheduler and deliver the results on the main thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class PollQuestion extends RealmObject {

    @PrimaryKey
    private int id;
    private String text;
    /**
     * Filled from the JSON key poll, and both read helpers match it against Poll.getId().
     */
    @SerializedName("poll")
    private int idPoll;
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("is_security")
    private boolean security;
    /**
     * This flag decides whether a question is returned by readNotExecuted or by readExecuted.
     */
    @SerializedName("is_executed")
    private boolean executed;
    @SerializedName("has_random_answers")
    private boolean hasRandomAnswers;
    private PollAnswer answerResult;
    @SerializedName("pollanswer_set")
    private RealmList<PollAnswer> answerList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIdPoll(int idPoll) {
        this.idPoll = idPoll;
    }

    public int getIdPoll() {
        return idPoll;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setSecurity(boolean security) {
        this.security = security;
    }

    public boolean isSecurity() {
        return security;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public boolean isExecuted() {
        return executed;
    }

    public PollAnswer getAnswerResult() {
        return answerResult;
    }

    public void setAnswerResult(PollAnswer answerResult) {
        this.answerResult = answerResult;
    }

    public RealmList<PollAnswer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(RealmList<PollAnswer> answerList) {
        this.answerList = answerList;
    }

    public boolean isHasRandomAnswers() {
        return hasRandomAnswers;
    }

    //write
    public static void write(List<PollQuestion> pollQuestions){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Upserts by id in one transaction, and linked PollAnswer objects are copied too.
        realm.copyToRealmOrUpdate(pollQuestions);
        realm.commitTransaction();
        realm.close();
    }

    //rxReadNotExecuted
    public static Single<List<PollQuestion>> rxReadNotExecuted(Poll poll) {
        // poll.getId() is evaluated inside the emitter, so it runs on the io thread when the
        // Single is subscribed.
        return Single.<List<PollQuestion>>create(emitter -> emitter.onSuccess(readNotExecuted(poll.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //readNotExecuted
    public static List<PollQuestion> readNotExecuted(int idPoll) {
        Realm realm = Realm.getDefaultInstance();
        // The query runs inside a transaction that commits without changes. copyFromRealm must run
        // before close so the returned list holds plain objects.
        realm.beginTransaction();
        // Keeps the questions of idPoll that are active, not yet executed and not security
        // questions. For example, an active question of poll 3 with executed and security both
        // false is returned for idPoll 3, while a security question never is.
        List<PollQuestion> list = realm.copyFromRealm(realm.where(PollQuestion.class)
                .equalTo("idPoll", idPoll)
                .equalTo("active", true)
                .equalTo("executed", false)
                .equalTo("security", false)
                .findAll());
        realm.commitTransaction();
        realm.close();

        return list;
    }

    //rxReadExecuted
    public static Single<List<PollQuestion>> rxReadExecuted(Poll poll) {
        return Single.<List<PollQuestion>>create(emitter -> emitter.onSuccess(readExecuted(poll.getId())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //readExecuted
    private static List<PollQuestion> readExecuted(int idPoll) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Uses the same filter as readNotExecuted except that executed must be true, so a question
        // appears in only one of the two lists. Security questions are left out of both.
        List<PollQuestion> list = realm.copyFromRealm(realm.where(PollQuestion.class)
                .equalTo("idPoll", idPoll)
                .equalTo("active", true)
                .equalTo("executed", true)
                .equalTo("security", false)
                .findAll());
        realm.commitTransaction();
        realm.close();

        return list;
    }
}
