/*
 * Stores a quiz question as a Realm object that can also be sent through an Android Parcel and
 * filled from JSON by Gson, and supplies static helpers that read and update the quiz table. The
 * question's answers live in a RealmList of QuizAnswer. The numberExtraction counter records how
 * often a quiz has been drawn: updateExtraction raises it, resetNumberExtraction sets it back to
 * zero, and rxGetRandomListQuiz prefers quizzes with the lowest counts. The helpers that return
 * quizzes open the default Realm themselves and hand back unmanaged copies made with
 * copyFromRealm. The ob-prefixed helpers run on the io scheduler and deliver on the Android main
 * thread, while the rx-prefixed ones run on whichever thread subscribes.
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
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evnorio_guidaevai_data_models_realm_QuizRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Getters and setters go through the realmGet$/realmSet$ accessors rather than the fields, so a
 * managed proxy subclass can override them to read and write the database instead of the plain
 * fields below.
 */
public class Quiz extends RealmObject implements Parcelable, RealmModel,
        com_evnorio_guidaevai_data_models_realm_QuizRealmProxyInterface {
    /**
     * Unique key used by copyToRealmOrUpdate in write, so saving a quiz with an existing id
     * replaces that row instead of adding a second one.
     */
    @PrimaryKey
    private int id;
    @SerializedName("original_id")
    private String originalId;
    private String text;
    private boolean result;
    @SerializedName("has_answer")
    private boolean requestedAnswer;
    private int position;
    @SerializedName("is_active")
    private boolean isActive;
    private String symbol;
    @SerializedName("argument")
    private int topic;
    private String comment;
    private int manual;
    @SerializedName("license_type")
    private int licenseType;
    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;
    /**
     * Draw counter with no JSON mapping, so it is only set locally; the queries filter on it by
     * the name "numberExtraction".
     */
    private int numberExtraction;
    @SerializedName("quizanswer_set")
    private RealmList<QuizAnswer> quizanswerList;
    private Picture image;

    @Ignore
    private int tempItemQuiz;

    /**
     * A managed proxy needs its object context injected before any accessor runs; the draw counter
     * then starts at zero.
     */
    public Quiz() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNumberExtraction(0);
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value and corrupts the object.
     */
    protected Quiz(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setNumberExtraction(0);
        setId(in.readInt());
        setOriginalId(in.readString());
        setText(in.readString());
        setImage(in.readParcelable(Picture.class.getClassLoader()));
        setResult(in.readByte() != 0);
        setRequestedAnswer(in.readByte() != 0);
        setPosition(in.readInt());
        setActive(in.readByte() != 0);
        setSymbol(in.readString());
        setComment(in.readString());
        setManual(in.readInt());
        setLicenseType(in.readInt());
        setTopic(in.readInt());
        // writeToParcel stores a null date as 0, so a quiz sent without dates comes back with
        // Date(0), the epoch, rather than null.
        setCreatedDate(new Date(in.readLong()));
        setLastUpdate(new Date(in.readLong()));
        setNumberExtraction(in.readInt());
        // A fresh RealmList is needed before addAll because the field is null on a new unmanaged
        // instance.
        setQuizanswerList(new RealmList<>());

        getQuizanswerList().addAll(in.createTypedArrayList(QuizAnswer.CREATOR));
    }

    /**
     * Parcelable factory that Android uses to rebuild Quiz objects and arrays from a Parcel.
     */
    public static final Creator<Quiz> CREATOR = new Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel in) {
            return new Quiz(in);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getOriginalId() {
        return realmGet$originalId();
    }

    public void setOriginalId(String originalId) {
        realmSet$originalId(originalId);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public Picture getImage() {
        return realmGet$image();
    }

    public void setImage(Picture image) {
        realmSet$image(image);
    }

    public boolean isResult() {
        return realmGet$result();
    }

    public void setResult(boolean result) {
        realmSet$result(result);
    }

    public boolean isRequestedAnswer() {
        return realmGet$requestedAnswer();
    }

    public void setRequestedAnswer(boolean requestedAnswer) {
        realmSet$requestedAnswer(requestedAnswer);
    }

    public int getPosition() {
        return realmGet$position();
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public String getSymbol() {
        return realmGet$symbol();
    }

    public void setSymbol(String symbol) {
        realmSet$symbol(symbol);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public int getManual() {
        return realmGet$manual();
    }

    public void setManual(int manual) {
        realmSet$manual(manual);
    }

    public int getLicenseType() {
        return realmGet$licenseType();
    }

    public void setLicenseType(int licenseType) {
        realmSet$licenseType(licenseType);
    }

    public int getTopic() {
        return realmGet$topic();
    }

    public void setTopic(int topic) {
        realmSet$topic(topic);
    }

    public Date getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(Date createdDate) {
        realmSet$createdDate(createdDate);
    }

    public Date getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(Date lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public void setNumberExtraction(int numberExtraction) {
        realmSet$numberExtraction(numberExtraction);
    }

    /**
     * Private, used only by updateExtraction to read the current count before adding one.
     */
    private int getNumberExtraction() {
        return realmGet$numberExtraction();
    }

    public int getTempItemQuiz() {
        return tempItemQuiz;
    }

    public void setTempItemQuiz(int tempItemQuiz) {
        this.tempItemQuiz = tempItemQuiz;
    }

    /**
     * Returns the first answer flagged correct in list order, or null when no answer is flagged.
     */
    public QuizAnswer getCorrectQuizAnswer() {
        for (QuizAnswer answer : (RealmList<QuizAnswer>) realmGet$quizanswerList()) {
            if (answer.isCorrect()) {
                return answer;
            }
        }
        return null;
    }

    /**
     * Upserts the quiz by primary key inside its own transaction and closes the Realm afterward,
     * so the passed object itself stays unmanaged.
     */
    public static void write(Quiz quiz) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(quiz);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Removes every ItemQuizzes row in one transaction; Quiz rows are left untouched.
     */
    public static void delete() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ItemQuizzes> itemQuizzes = realm.where(ItemQuizzes.class).findAll();
        itemQuizzes.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Sets the draw counter of every stored quiz back to zero in a single transaction, so the next
     * random selection starts again from the full pool.
     */
    public static void resetNumberExtraction() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<Quiz> quizList = realm.where(Quiz.class).findAll();
        for (Quiz quiz : quizList) {
            quiz.setNumberExtraction(0);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Builds up to listLength distinct active quizzes of one topic, taking the least-drawn ones
     * first by reading the numberExtraction counts 0, 1, 2 and so on in turn.
     */
    public static Single<List<Quiz>> rxGetRandomListQuiz(final int topic, final int listLength) {
        return Single.create(e -> {
            final Map<Integer, Quiz> pickedQuizzesById = new HashMap<>();
            Realm realm = Realm.getDefaultInstance();
            // Stops once enough quizzes are picked or after ten rounds (counts 0 to 9). For
            // example, listLength 20: round 0 finds 12 quizzes drawn zero times and takes them
            // all; round 1 finds 30 drawn once and picks 8 at random; the map now holds 20, so the
            // loop ends.
            for (int i = 0; pickedQuizzesById.size() < listLength && i < 10/*Costante*/; i++) {
                RealmResults<Quiz> quizList = realm.where(Quiz.class).equalTo("isActive", true).equalTo("topic", topic).equalTo("numberExtraction", i).findAll();
                // On the last round, an empty result for count 9 falls back to every active quiz
                // of the topic, whatever its count.
                if (quizList.size() == 0 && i == 9) { //Condizione per vedere se è la fine dei tentativi
                    quizList = realm.where(Quiz.class).equalTo("isActive", true).equalTo("topic", topic).findAll();
                }
                // Remaining slots to fill in this round, e.g. 20 requested minus 12 already picked
                // gives 8.
                final int newListLength = listLength - pickedQuizzesById.size();
                if (quizList.size() > 0) {
                    // When the round has no more quizzes than free slots, all of them are taken
                    // without randomness.
                    if (quizList.size() <= newListLength) {
                        //Restituisco tutti
                        for (Quiz quiz : quizList) {
                            final Quiz quizCopy = realm.copyFromRealm(quiz);
                            pickedQuizzesById.put(quiz.getId(), quizCopy);
                        }
                    } else {
                        //Estraggo a caso quiz non ancora presenti
                        final Random random = new Random();
                        // j only advances on a quiz id not yet in the map, so repeated random hits
                        // are skipped and exactly newListLength new quizzes are added.
                        for (int j = 0; j < newListLength; ) {
                            final Quiz quiz = quizList.get(random.nextInt(quizList.size()));
                            if (!pickedQuizzesById.containsKey(quiz.getId())) {
                                final Quiz quizCopy = realm.copyFromRealm(quiz);
                                pickedQuizzesById.put(quiz.getId(), quizCopy);
                                j++;
                            }
                        }
                    }
                }
            }
            // The list follows HashMap iteration order, not the order in which quizzes were drawn.
            e.onSuccess(new ArrayList<>(pickedQuizzesById.values()));
        });
    }

    /**
     * Collects quizzes of a topic whose most recent executed attempt was wrong, capped at
     * listLength.
     */
    public static Single<List<Quiz>> rxGetRandomErrorListQuiz(final int topic, final int listLength) {
        return Single.create(e -> {
            final Realm realm = Realm.getDefaultInstance();
            // Sorting by date puts older attempts first, so a later attempt on the same quiz
            // overrides an earlier one in the loop below.
            final List<ItemQuizzes> itemQuizRandomList = realm.where(ItemQuizzes.class).equalTo("idTopic", topic).equalTo("isExecuted", true).sort("date").findAll();
            final List<Quiz> quizList = new ArrayList<>();
            int position = 0;
            //creo un dizionario che contenga i quiz la cui ultima risposta data è errata.
            Map<Integer, Integer> tempMapItemQuiz = new HashMap<>();
            // A wrong attempt adds the quiz id and any other result removes it. For example, the
            // attempts quiz 5 wrong, quiz 7 wrong, quiz 5 correct leave only 7 in the map.
            for (int i = 0; i < itemQuizRandomList.size(); i++) {
                ItemQuizzes tempQuiz = itemQuizRandomList.get(i);
                if(tempQuiz.getCorrect()==ItemQuizzes.CORRECT_FALSE){
                    //errore
                    tempMapItemQuiz.put(tempQuiz.getIdQuiz(), tempQuiz.getIdQuiz());
                }else{
                    //estratto correttamente
                    tempMapItemQuiz.remove(tempQuiz.getIdQuiz());
                }
            }
            // The ids come out in HashMap iteration order, so the cap below keeps the first
            // listLength in that order and involves no shuffling.
            List<Integer> listTempMapItemQuiz = new ArrayList<>(tempMapItemQuiz.values());
            // Both branches copy ids in order through quizFilter; the first stops at the end of
            // the list, the second after listLength entries.
            if (listTempMapItemQuiz.size() <= listLength) {
                while (listTempMapItemQuiz.size() > position) {
                    int idQuiz = listTempMapItemQuiz.get(position);
                    quizList.add(quizFilter(idQuiz));
                    position++;
                }
            } else {
                while (listLength > position) {
                    int idQuiz = listTempMapItemQuiz.get(position);
                    quizList.add(quizFilter(idQuiz));
                    position++;
                }
            }
            e.onSuccess(quizList);
        });
    }

    /**
     * Picks up to listLength distinct active quizzes of one manual, using the same all-or-random
     * rule as rxGetRandomListQuiz but in a single pass that ignores the draw counter.
     */
    public static Single<List<Quiz>> rxGetRandomExerciseQuiz(final int manual, final int listLength) {
        return Single.create(e -> {
            final Map<Integer, Quiz> pickedQuizzesById = new HashMap<>();
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Quiz> quizList = realm.where(Quiz.class).equalTo("manual", manual).equalTo("isActive", true).findAll();
            if (quizList.size() > 0) {
                if (quizList.size() <= listLength) {
                    //Restituisco tutti
                    for (Quiz quiz : quizList) {
                        Quiz quizCopy = realm.copyFromRealm(quiz);
                        pickedQuizzesById.put(quiz.getId(), quizCopy);
                    }
                } else {
                    //Estraggo a caso quiz non ancora presenti
                    Random random = new Random();
                    for (int j = 0; j < listLength; ) {
                        Quiz quiz = quizList.get(random.nextInt(quizList.size()));
                        if (!pickedQuizzesById.containsKey(quiz.getId())) {
                            Quiz quizCopy = realm.copyFromRealm(quiz);
                            pickedQuizzesById.put(quiz.getId(), quizCopy);
                            j++;
                        }
                    }
                }
            }
            e.onSuccess(new ArrayList<>(pickedQuizzesById.values()));
        });
    }

    /**
     * Returns the lastUpdate of the first quiz, in ascending lastUpdate order, among quizzes whose
     * licenseType is one of the given type's children. It returns Date(0) when there is no such
     * quiz or its date is null.
     */
    public static Date getLastUpdate(LicenseType licenseType) {
        Date dateDefault = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        // Realm sorts ascending by default, so findFirst yields the smallest lastUpdate in this
        // set.
        Quiz quiz = realm.where(Quiz.class).in("licenseType", licenseType.getChildren()).sort("lastUpdate").findFirst();
        if (quiz != null && quiz.getLastUpdate() != null) {
            return quiz.getLastUpdate();
        }
        return dateDefault;
    }

    /**
     * Adds one to the draw counter of each quiz referenced by the given items, all in one
     * transaction. An id that appears twice is incremented twice, and ids with no stored quiz are
     * skipped.
     */
    public static void updateExtraction(List<ItemQuizzes> itemQuizzesList) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (ItemQuizzes itemQuizzes : itemQuizzesList) {
            // Looked up by primary key, so at most one quiz matches.
            Quiz quiz = realm.where(Quiz.class).equalTo("id", itemQuizzes.getIdQuiz()).findFirst();
            if (quiz != null) {
                quiz.setNumberExtraction(quiz.getNumberExtraction() + 1);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Runs quizFilter on the io scheduler and delivers its result on the main thread.
     */
    public static Single<Quiz> obQuizFiler(final int idQuiz) {
        return Single.<Quiz>create(e -> e.onSuccess(quizFilter(idQuiz)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns an unmanaged copy of the quiz with this id, or a new placeholder quiz whose id is -1
     * when none exists, so callers get a non-null value and must check for -1.
     */
    private static Quiz quizFilter(int idQuiz) {
        Quiz quizNull = new Quiz();
        // Realm ids for quizzes are looked up as given; -1 marks the not-found result.
        quizNull.setId(-1);
        Quiz copyQuiz = quizNull;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        Quiz quiz = realm.where(Quiz.class).equalTo("id", idQuiz).findFirst();
        if (quiz != null) {
            copyQuiz = realm.copyFromRealm(quiz);
        }
        realm.commitTransaction();
        realm.close();
        return copyQuiz;
    }

    public static Single<Map<Integer, Quiz>> obMapQuizFiler(LicenseType licenseType, List<ItemQuizzes> itemQuizzesList) {
        return Single.<Map<Integer, Quiz>>create(e -> e.onSuccess(mapQuizFiler(licenseType, itemQuizzesList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps each referenced quiz id to an unmanaged copy, keeping only quizzes whose licenseType is
     * among the given type's children. Items without a matching quiz are left out, and duplicate
     * ids collapse to one entry.
     */
    private static Map<Integer, Quiz> mapQuizFiler(LicenseType licenseType, List<ItemQuizzes> itemQuizzesList) {
        Map<Integer, Quiz> map = new HashMap<>();
        Realm realm = Realm.getDefaultInstance();
        for (ItemQuizzes itemQuizzes : itemQuizzesList) {
            Quiz quiz = realm.where(Quiz.class).in("licenseType", licenseType.getChildren()).equalTo("id", itemQuizzes.getIdQuiz()).findFirst();
            if (quiz != null) {
                final Quiz quizCopy = realm.copyFromRealm(quiz);
                map.put(quizCopy.getId(), quizCopy);
            }
        }
        return map;
    }

    public static Single<Long> obCountListQuizExtractedFilter(LicenseType licenseType) {
        return Single.<Long>create(e -> e.onSuccess(countListQuizExtractedFilter(licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts active quizzes in the given license family that have been drawn at least once, i.e.
     * with numberExtraction above zero.
     */
    private static long countListQuizExtractedFilter(LicenseType licenseType) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        long count = realm.where(Quiz.class).in("licenseType", licenseType.getChildren()).equalTo("isActive", true).greaterThan("numberExtraction", 0).count();
        realm.commitTransaction();
        realm.close();
        return count;
    }

    public static Single<Long> obCountListQuizExtractedFilterFromTopic(int topic) {
        return Single.<Long>create(e -> e.onSuccess(countListQuizExtractedFilter(topic)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Counts active quizzes of a topic drawn at least once; it uses notEqualTo zero, which matches
     * greaterThan zero as long as the counter only goes up from zero.
     */
    private static Long countListQuizExtractedFilter(int topic) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        long count = realm.where(Quiz.class).equalTo("isActive", true).equalTo("topic", topic).notEqualTo("numberExtraction", 0).count();
        realm.commitTransaction();
        realm.close();
        return count;
    }

    public static Single<Long> getCountFromTopic(int topic) {
        return Single.<Long>create(e -> e.onSuccess(countListQuizFilterFromTopic(topic)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Total number of active quizzes in a topic, the base against which the drawn count above can
     * be compared.
     */
    private static Long countListQuizFilterFromTopic(int topic) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Quiz.class).equalTo("isActive", true).equalTo("topic", topic).count();
    }

    public RealmList<QuizAnswer> getQuizanswerList() {
        return realmGet$quizanswerList();
    }

    public void setQuizanswerList(RealmList<QuizAnswer> quizanswerList) {
        realmSet$quizanswerList(quizanswerList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the contract read back by the Parcel constructor; a new field must be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$originalId());
        dest.writeString(realmGet$text());
        dest.writeParcelable(realmGet$image(), flags);
        dest.writeByte((byte) (realmGet$result() ? 1 : 0));
        dest.writeByte((byte) (realmGet$requestedAnswer() ? 1 : 0));
        dest.writeInt(realmGet$position());
        dest.writeByte((byte) (realmGet$isActive() ? 1 : 0));
        dest.writeString(realmGet$symbol());
        dest.writeString(realmGet$comment());
        dest.writeInt(realmGet$manual());
        dest.writeInt(realmGet$licenseType());
        dest.writeInt(realmGet$topic());
        // Null dates are written as 0 because writeLong cannot carry a null.
        dest.writeLong(realmGet$createdDate() != null ? realmGet$createdDate().getTime() : 0);
        dest.writeLong(realmGet$lastUpdate() != null ? realmGet$lastUpdate().getTime() : 0);
        dest.writeInt(realmGet$numberExtraction());
        // Answers go last as a typed list and are read back with QuizAnswer.CREATOR.
        dest.writeTypedList(realmGet$quizanswerList());
    }

    /**
     * The realmGet$/realmSet$ pairs below give plain field access on unmanaged objects; the
     * getters and setters above call them instead of the fields so a managed proxy can reroute
     * them to the database.
     */
    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Picture realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public int realmGet$licenseType() {
        return licenseType;
    }

    @Override
    public int realmGet$manual() {
        return manual;
    }

    @Override
    public int realmGet$numberExtraction() {
        return numberExtraction;
    }

    @Override
    public String realmGet$originalId() {
        return originalId;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public RealmList realmGet$quizanswerList() {
        return quizanswerList;
    }

    @Override
    public boolean realmGet$requestedAnswer() {
        return requestedAnswer;
    }

    @Override
    public boolean realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$symbol() {
        return symbol;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public int realmGet$topic() {
        return topic;
    }

    @Override
    public void realmSet$comment(String value) {
        comment = value;
    }

    @Override
    public void realmSet$createdDate(Date value) {
        createdDate = value;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public void realmSet$image(Picture value) {
        image = value;
    }

    @Override
    public void realmSet$isActive(boolean value) {
        isActive = value;
    }

    @Override
    public void realmSet$lastUpdate(Date value) {
        lastUpdate = value;
    }

    @Override
    public void realmSet$licenseType(int value) {
        licenseType = value;
    }

    @Override
    public void realmSet$manual(int value) {
        manual = value;
    }

    @Override
    public void realmSet$numberExtraction(int value) {
        numberExtraction = value;
    }

    @Override
    public void realmSet$originalId(String value) {
        originalId = value;
    }

    @Override
    public void realmSet$position(int value) {
        position = value;
    }

    @Override
    public void realmSet$quizanswerList(RealmList value) {
        quizanswerList = value;
    }

    @Override
    public void realmSet$requestedAnswer(boolean value) {
        requestedAnswer = value;
    }

    @Override
    public void realmSet$result(boolean value) {
        result = value;
    }

    @Override
    public void realmSet$symbol(String value) {
        symbol = value;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public void realmSet$topic(int value) {
        topic = value;
    }
}
