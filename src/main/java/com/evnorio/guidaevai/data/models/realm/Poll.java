/*
 * Poll is a Realm-stored poll filled from JSON through Gson keys, and it can be passed between
 * Android components as a Parcelable. Static helpers each open the default Realm, do one operation
 * and close it: write upserts polls, delete removes them, and rxRead loads the polls still open.
 * rxRead runs the query off the main thread and hands the detached copies back on the main thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class Poll extends RealmObject implements Parcelable {

    public Poll() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A parcelled Poll carries no
     * endDatetime and no questionList, so both are null after unparcelling.
     */
    protected Poll(Parcel in) {
        id = in.readInt();
        name = in.readString();
        numberQuestions = in.readInt();
        numberQuestionsToExtract = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        active = in.readByte() != 0;
        hasRandomQuestions = in.readByte() != 0;
    }

    public static final Creator<Poll> CREATOR = new Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel in) {
            return new Poll(in);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public void setEndDatetime(Date endDatetime) {
        this.endDatetime = endDatetime;
    }

    public int getNumberQuestions() {
        return numberQuestions;
    }

    public void setNumberQuestions(int numberQuestions) {
        this.numberQuestions = numberQuestions;
    }

    public void setNumberQuestionsToExtract(int numberQuestionsToExtract) {
        this.numberQuestionsToExtract = numberQuestionsToExtract;
    }

    public int getNumberQuestionsToExtract() {
        return numberQuestionsToExtract;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RealmList<PollQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(RealmList<PollQuestion> questionList) {
        this.questionList = questionList;
    }

    public boolean isHasRandomQuestions() {
        return hasRandomQuestions;
    }

    /**
     * copyToRealmOrUpdate in write uses this key to decide between updating an existing poll and
     * inserting a new one.
     */
    @PrimaryKey
    private int id;
    private String name;
    @SerializedName("number_questions")
    private int numberQuestions;
    @SerializedName("is_active")
    private boolean active;
    @SerializedName("has_random_questions")
    private boolean hasRandomQuestions;
    @SerializedName("number_questions_to_extract")
    private int numberQuestionsToExtract;
    @SerializedName("end_datetime")
    private Date endDatetime;
    @SerializedName("pollquestion_set")
    private RealmList<PollQuestion> questionList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(numberQuestions);
        dest.writeInt(numberQuestionsToExtract);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (hasRandomQuestions ? 1 : 0));
    }

    //write
    public static void write(List<Poll> polls){
        // Upserts the whole list in one transaction. A poll whose id is already stored is
        // overwritten, and its linked questions are copied along through questionList.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(polls);
        realm.commitTransaction();
        realm.close();
    }

    //delete
    public static void delete(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Matches every stored Poll regardless of state, and only Poll objects are removed here.
        realm.where(Poll.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    //rxRead
    public static Single<List<Poll>> rxRead() {
        // read runs on the io scheduler and the list arrives on the main thread. The query runs
        // when the Single is subscribed, not when rxRead is called.
        return Single.<List<Poll>>create(emitter -> emitter.onSuccess(read()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //read
    private static List<Poll> read() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results so they stay usable after close and on another
        // thread. Only active polls whose endDatetime is now or later pass, so a poll that ended
        // yesterday is left out.
        List<Poll> list = realm.copyFromRealm(realm.where(Poll.class)
                .equalTo("active", true)
                .greaterThanOrEqualTo("endDatetime", new Date())
                .findAll());
        realm.close();
        return list;
    }
}
