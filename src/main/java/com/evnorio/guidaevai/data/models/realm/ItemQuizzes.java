/*
 * Stores one answered quiz item as a Realm row keyed by a string id, carries it between Android
 * components through Parcel, and offers static queries over all stored rows. Each public ob*
 * method wraps a private query in an RxJava Single that runs on the io scheduler and delivers its
 * result on the Android main thread, and the private queries open the default Realm themselves.
 * Most counts and lists keep only executed rows of one license type. Error counts come in two
 * forms: every wrong attempt, or quizzes whose latest attempt by date was wrong.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemQuizzes extends RealmObject implements Parcelable {

    /**
     * Values stored in quizAnswer; ANSWER_NONE is the default set by both constructors, so an
     * unanswered item reads 2 unless a caller stores something else.
     */
    public static final int ANSWER_FALSE =  0;
    public static final int ANSWER_TRUE =   1;
    public static final int ANSWER_NONE = 2;

    /**
     * Returned by getAnswerNone in place of ANSWER_NONE when the license type is
     * LicenseType.KA_KB.
     */
    public static final int ANSWER_WITH_ANSWER_NONE = -2;

    public static final int ANSWER_NOT_VALID = -1;

    /**
     * Values stored in correct; the error counts below match CORRECT_FALSE only and treat any
     * other value as a right answer.
     */
    public static final int CORRECT_FALSE = 0;
    public static final int CORRECT_TRUE = 1;

    /**
     * write and updateOfflineItemQuizzes go through copyToRealmOrUpdate, which replaces an
     * existing row that has the same id instead of adding a second one.
     */
    @PrimaryKey
    private String id;
    private Date date;
    private int idSheet;
    private int idQuiz;
    private int quizAnswer;
    private int correct;
    private int idTopic;
    private int licenseType;
    private boolean isExecuted;

    /**
     * Realm builds objects through this no-argument constructor, so new rows start unanswered and
     * not executed.
     */
    public ItemQuizzes() {
        setQuizAnswer(ANSWER_NONE);
        setExecuted(false);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, idSheet, licenseType,
     * idQuiz, quizAnswer, correct, idTopic, executed flag. Any change to one method must be made
     * in the other. date is not parcelled, so it is null after unparcelling.
     */
    protected ItemQuizzes(Parcel in) {
        // These defaults are overwritten by the reads below; they only matter if the read order
        // changes.
        setQuizAnswer(ANSWER_NONE);
        setExecuted(false);
        setId(in.readString());
        setIdSheet(in.readInt());
        setLicenseType(in.readInt());
        setIdQuiz(in.readInt());
        setQuizAnswer(in.readInt());
        setCorrect(in.readInt());
        setIdTopic(in.readInt());
        setExecuted(in.readByte() != 0);
    }

    public static final Creator<ItemQuizzes> CREATOR = new Creator<ItemQuizzes>() {
        @Override
        public ItemQuizzes createFromParcel(Parcel in) {
            return new ItemQuizzes(in);
        }

        @Override
        public ItemQuizzes[] newArray(int size) {
            return new ItemQuizzes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeInt(getIdSheet());
        dest.writeInt(getLicenseType());
        dest.writeInt(getIdQuiz());
        dest.writeInt(getQuizAnswer());
        dest.writeInt(getCorrect());
        dest.writeInt(getIdTopic());
        // The flag travels as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (isExecuted() ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setIdSheet(int idSheet) {
        this.idSheet = idSheet;
    }

    public int getIdSheet() {
        return idSheet;
    }

    public int getQuizAnswer() {
        int answer = quizAnswer;

        return answer;
    }

    public void setQuizAnswer(int quizAnswer) {
        this.quizAnswer = quizAnswer;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getIdQuiz() {
        return idQuiz;
    }

    public void setIdQuiz(int idQuiz) {
        this.idQuiz = idQuiz;
    }

    public int getIdTopic() {
        return idTopic;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public void setIdTopic(int idTopic) {
        this.idTopic = idTopic;
    }

    public boolean isExecuted() {
        return isExecuted;
    }

    public void setExecuted(boolean executed) {
        isExecuted = executed;
    }

    /**
     * Gives the "no answer" code that fits this item's license, -2 for LicenseType.KA_KB and 2
     * otherwise, so callers should compare against this rather than ANSWER_NONE directly.
     */
    public int getAnswerNone() {
        if (getLicenseType() == LicenseType.KA_KB) {
            return ANSWER_WITH_ANSWER_NONE;
        } else {
            return ANSWER_NONE;
        }
    }

    /**
     * Inserts or replaces the whole list in one transaction; items whose id already exists
     * overwrite the stored row.
     */
    public static void write(List<ItemQuizzes> itemQuizzes) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        r.copyToRealmOrUpdate(itemQuizzes);
        r.commitTransaction();
        r.close();
    }

    /**
     * Removes every ItemQuizzes row regardless of license, sheet or executed state.
     */
    public static void delete() {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        r.where(ItemQuizzes.class).findAll().deleteAllFromRealm();
        r.commitTransaction();
        r.close();
    }

    /**
     * Counts executed rows of the license with the given correct value; the query runs when the
     * Single is subscribed.
     */
    public static Single<Long> obCountCorrectFilter(int licenseType, int correct) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countCorrectFilter(licenseType, correct));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Long countCorrectFilter(int licenseType, int correct) {
        Realm r = Realm.getDefaultInstance();
        return r.where(ItemQuizzes.class).equalTo("licenseType", licenseType).equalTo("correct", correct)
                .equalTo("isExecuted", true).count();
    }

    /**
     * Same shape as obCountCorrectFilter, but matches the stored quizAnswer code instead of
     * correct.
     */
    public static Single<Long> obCountAnswerFilter(int licenseType, int answer) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countAnswerFilter(licenseType, answer));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static Long countAnswerFilter(int licenseType, int answer) {
        Realm r = Realm.getDefaultInstance();
        return r.where(ItemQuizzes.class).equalTo("licenseType", licenseType).equalTo("quizAnswer", answer).equalTo("isExecuted", true).count();
    }

    public static Single<Long> obCountCorrectFromSheet(int licenseType, List<Integer> listIdSheet, int correct) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countCorrectFromSheet(licenseType, listIdSheet, correct));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sums one count per sheet id, so an empty list gives 0 and a sheet id listed twice is counted
     * twice.
     */
    private static Long countCorrectFromSheet(int licenseType, List<Integer> listIdSheet, int correct) {
        long result = 0;
        for (Integer idSheet : listIdSheet) {
            Realm r = Realm.getDefaultInstance();
            result += r.where(ItemQuizzes.class).equalTo("licenseType", licenseType).equalTo("idSheet", idSheet).equalTo("correct", correct).equalTo("isExecuted", true).count();
        }
        return result;
    }

    public static Single<List<ItemQuizzes>> obListCorrectFilter(int licenseType, int correct) {
        return Single.create((SingleOnSubscribe<List<ItemQuizzes>>) emitter -> {
            emitter.onSuccess(listCorrectFilter(licenseType, correct));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * copyFromRealm returns detached objects, which is what lets the list be read on the main
     * thread after the query ran on an io thread; rows are in ascending date order.
     */
    private static List<ItemQuizzes> listCorrectFilter(int licenseType, int correct) {
        Realm r = Realm.getDefaultInstance();
        return r.copyFromRealm(r.where(ItemQuizzes.class).equalTo("licenseType", licenseType).equalTo("correct", correct).equalTo("isExecuted", true).sort("date").findAll());
    }

    public static Single<List<ItemQuizzes>> obListCorrectTopicFilter(int licenseType, int topic, int correct) {
        return Single.create((SingleOnSubscribe<List<ItemQuizzes>>) emitter -> {
            emitter.onSuccess(listCorrectTopicFilter(licenseType, topic, correct));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static List<ItemQuizzes> listCorrectTopicFilter(int licenseType, int topic, int correct) {
        Realm r = Realm.getDefaultInstance();
        return r.copyFromRealm(r.where(ItemQuizzes.class).equalTo("licenseType", licenseType)
                .equalTo("correct", correct)
                .equalTo("idTopic", topic)
                .equalTo("isExecuted", true).sort("date").findAll());
    }

    /**
     * Runs on the calling thread with no Single, and returns the query results directly instead of
     * detached copies.
     */
    public static List<ItemQuizzes> list(int license) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        List<ItemQuizzes> list = r.where(ItemQuizzes.class).equalTo("licenseType", license).equalTo("isExecuted", true).sort("date").findAll();
        r.commitTransaction();
        r.close();
        return list;
    }

    public static Single<List<ItemQuizzes>> obListSheetFilter(int idSheet) {
        return Single.create((SingleOnSubscribe<List<ItemQuizzes>>) emitter -> {
            emitter.onSuccess(listSheetFilter(idSheet));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Filters by sheet only, so unexecuted rows and rows of any license are included.
     */
    private static List<ItemQuizzes> listSheetFilter(int idSheet) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();
        List<ItemQuizzes> list = r.copyFromRealm(r.where(ItemQuizzes.class).equalTo("idSheet", idSheet).findAll());
        r.commitTransaction();
        r.close();
        return list;
    }

    public static Single<Map<Integer, List<ItemQuizzes>>> obMapTopicFiler(List<Topic> listTopic) {
        return Single.create((SingleOnSubscribe<Map<Integer, List<ItemQuizzes>>>) emitter -> {
            emitter.onSuccess(mapTopicFilter(listTopic));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one entry per topic keyed by topic id, each with a detached copy of that topic's
     * rows; a topic with no rows gets an empty list, and a repeated topic id keeps the later
     * query. No license or executed filter is applied.
     */
    private static Map<Integer, List<ItemQuizzes>> mapTopicFilter(List<Topic> listTopic) {
        Map<Integer, List<ItemQuizzes>> map = new HashMap<>();
        Realm r = Realm.getDefaultInstance();

        for (Topic topic : listTopic) {
            List<ItemQuizzes> list = r.copyFromRealm(
                    r.where(ItemQuizzes.class).equalTo("idTopic", topic.getId()).findAll());
            map.put(topic.getId(), list);
        }
        return map;
    }

    /**
     * Counts every wrong executed attempt, so a quiz answered wrongly twice adds 2; countQuizError
     * counts it once.
     */
    private static long countAllQuizError(int licenseType) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();

        long countQuizError =
                r.where(ItemQuizzes.class)
                        .equalTo("licenseType", licenseType).equalTo("isExecuted", true).equalTo("correct", CORRECT_FALSE).count();

        r.commitTransaction();
        r.close();
        return countQuizError;
    }

    public static Single<Long> obCountAllQuizError(int licenseType) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countAllQuizError(licenseType));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Single<Long> obCountQuizError(int licenseType) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countQuizError(licenseType));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Counts the distinct quizzes whose most recent attempt was answered wrongly
    private static long countQuizError(int licenseType) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        List<ItemQuizzes> list = realm.where(ItemQuizzes.class).equalTo("licenseType", licenseType)
                .equalTo("isExecuted", true)
                .sort("date").findAll();
        // Walking attempts oldest first, a wrong attempt adds the quiz id and any other correct
        // value removes it, so the remaining keys are quizzes whose latest attempt was wrong.
        // Example: quiz 7 wrong then right, quiz 9 wrong twice leaves {9}, result 1. The ascending
        // date sort on the query is what makes "latest" hold.
        Map<Integer, Integer> mapQuiz = new HashMap<>();
        for (ItemQuizzes iq : list) {
            if (iq.getCorrect() == CORRECT_FALSE) {
                mapQuiz.put(iq.getIdQuiz(), iq.getIdQuiz());
            } else {
                mapQuiz.remove(iq.getIdQuiz());
            }
        }
        realm.commitTransaction();
        realm.close();
        return mapQuiz.size();
    }

    /**
     * Per-topic version of countAllQuizError: every wrong executed attempt in the topic counts.
     */
    private static long countAllQuizErrorFromTopic(int licenseType, int idTopic) {
        Realm r = Realm.getDefaultInstance();
        r.beginTransaction();

        long countQuizError =
                r.where(ItemQuizzes.class)
                        .equalTo("licenseType", licenseType)
                        .equalTo("idTopic", idTopic)
                        .equalTo("correct", CORRECT_FALSE)
                        .equalTo("isExecuted", true)
                        .count();

        r.commitTransaction();
        r.close();
        return countQuizError;
    }

    public static Single<Long> obCountAllQuizErrorFromTopic(int licenseType, int idTopic) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countAllQuizErrorFromTopic(licenseType, idTopic));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Same as countQuizError, restricted to one topic
    private static long countQuizErrorFromTopic(int licenseType, int idTopic) {
        Realm realm = Realm.getDefaultInstance();
        List<ItemQuizzes> list = realm.where(ItemQuizzes.class)
                .equalTo("licenseType", licenseType)
                .equalTo("idTopic", idTopic)
                .equalTo("isExecuted", true)
                .sort("date").findAll();
        // Same add-on-wrong, remove-on-right walk as countQuizError; if a topic holds quiz 4
        // wrong, then quiz 4 right, the map ends empty and the result is 0.
        Map<Integer, Integer> mapQuiz = new HashMap<>();
        for (ItemQuizzes iq : list) {
            if (iq.getCorrect() == CORRECT_FALSE) {
                mapQuiz.put(iq.getIdQuiz(), iq.getIdQuiz());
            } else {
                mapQuiz.remove(iq.getIdQuiz());
            }
        }
        return mapQuiz.size();
    }

    public static Single<Long> obCountQuizErrorFromTopic(int licenseType, int idTopic) {
        return Single.create((SingleOnSubscribe<Long>) emitter -> {
            emitter.onSuccess(countQuizErrorFromTopic(licenseType, idTopic));
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Moves every row of sheet idSheet to sheet idSheetInserted while keeping each row's id, all
     * in one transaction; with no matching rows the transaction commits with no change.
     */
    public static void updateOfflineItemQuizzes(int idSheet, int idSheetInserted) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ItemQuizzes> listIQ = realm.where(ItemQuizzes.class).equalTo("idSheet", idSheet).findAll();
        if (listIQ.size() > 0) {
            // The copies are detached, so changing their sheet id below does not touch stored rows
            // until they are written back.
            List<ItemQuizzes> listUpdate = realm.copyFromRealm(listIQ);
            // The originals are removed before the rewritten copies are stored, which leaves only
            // rows carrying the new sheet id.
            listIQ.deleteAllFromRealm();
            for (ItemQuizzes iq: listUpdate
                 ) {
                iq.setIdSheet(idSheetInserted);
            }
            realm.copyToRealmOrUpdate(listUpdate);
        }
        realm.commitTransaction();
        realm.close();
    }
}
