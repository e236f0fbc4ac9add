/*
 * Stores a topic's list of manual ids in Realm, together with a scanned flag and server
 * timestamps, and offers static helpers that each open the default Realm, work inside one
 * transaction and close it. Realm does not persist the id array, so the custom deserializer also
 * saves it as JSON text in manualSerializer, and getManualSerializer decodes that text back.
 * Objects must be parsed through manualBookDeser before write; otherwise manualSerializer keeps
 * whatever it held, since its setter is private. The Rx wrappers run the blocking calls on the io
 * scheduler and deliver results on the Android main thread.
 */
package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManualBook extends RealmObject {

    /**
     * A plain Gson with no registered adapters fills every field, including the transient manuals
     * array. The array is then re-encoded as text, so [3,7] becomes "[3,7]". If the JSON has no
     * manuals, toJson(null) yields "null", which later decodes back to a null array.
     */
    public static JsonDeserializer<ManualBook> manualBookDeser = (json, typeOfT, context) -> {
        Gson gsonSerialize = new GsonBuilder().create();
        ManualBook manualBook =  gsonSerialize.fromJson(json, ManualBook.class);
        String manualSerialize = gsonSerialize.toJson(manualBook.getManuals());
        manualBook.setManualSerializer(manualSerialize);
        return manualBook;
    };

    @PrimaryKey
    private int id;
    @Ignore
    private int[] manuals;
    /**
     * This is the persisted copy of manuals as JSON text and the only form of the id list that
     * survives a round trip through Realm.
     */
    private String manualSerializer;
    @SerializedName("argument")
    private int topic;
    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;
    /**
     * Queries refer to this field by the literal name "isScan", so renaming it breaks updateScan
     * and getExerciseStatFilter.
     */
    private boolean isScan;

    public ManualBook(){}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int[] getManuals() {
        return manuals;
    }

    /**
     *
     * @return array di manuals ricavato dalla stringa serializzata
     */
    public int[] getManualSerializer() {
        // Each call parses the stored text again and returns a new array. It returns null when
        // manualSerializer is null.
        Gson gson = new GsonBuilder().create();

        return gson.fromJson(manualSerializer, int[].class);
    }

    private void setManualSerializer(String manualSerializer) {
        this.manualSerializer = manualSerializer;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public int getTopic() {
        return topic;
    }

    /**
     * Scrive il manuale in DB
     * @param manualBook
     */
    public static void write(ManualBook manualBook){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // This is an upsert on the primary key id, and it overwrites every column. Rewriting a
        // freshly downloaded book therefore resets isScan to the incoming value, false by default.
        realm.copyToRealmOrUpdate(manualBook);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Scrive tutti i manuali in DB
     * @param manualBookList
     */
    public static void write(List<ManualBook> manualBookList){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The whole list is upserted in a single transaction and commit.
        realm.copyToRealmOrUpdate(manualBookList);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Recupera il manuale in base all'id, oppure un manuale vuoto se assente
     */
    private static ManualBook read(int id){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ManualBook manualBook = new ManualBook();
        ManualBook query = realm.where(ManualBook.class)
                .equalTo("id", id)
                .findFirst();
        // copyFromRealm detaches the result so it stays usable after close. When the id is
        // missing, the caller gets a default instance with id 0 instead of null.
        manualBook = query != null ? realm.copyFromRealm(query) : manualBook;
        realm.commitTransaction();
        realm.close();
        return manualBook;
    }

    /**
     * Segna il manuale come scansionato
     * @param id del manuale
     */
    public static void updateScan(int id){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ManualBook manualBook = realm.where(ManualBook.class)
                .equalTo("id", id)
                .findFirst();
        // The object is managed, so setting the flag inside the open transaction persists on
        // commit. An unknown id does nothing.
        if (manualBook != null)
            manualBook.setScan(true);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Recupera un manuale usando come chiave il suo id
     * @param id per identificare il manuale
     * @return Single con il manuale
     */
    public static Single<ManualBook> rxRead(int id){
        return Single.<ManualBook>create(e -> {
            // read runs synchronously inside the emitter, and subscribeOn moves that work off the
            // main thread.
            e.onSuccess(ManualBook.read(id));
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calcola per ogni topic la frazione di manuali scansionati.
     * @param topicList per filtrare i ManualBook
     * @return Single della mappa id topic -> frazione scansionata
     */
    public static Single<Map<Integer, Float>> getExerciseStatFilter(List<Topic> topicList){
        return Single.<Map<Integer, Float>>create(e -> {
            Map<Integer, Float> data = new HashMap<>();
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Each topic costs two count queries. The float division gives the scanned share: 3
            // scanned out of 4 yields 0.75. A topic with no books gets 0f instead of 0/0, which
            // would be NaN. Duplicate topic ids write the same key again.
            for (Topic t: topicList){
                float countManual = realm.where(ManualBook.class)
                        .equalTo("topic", t.getId())
                        .count();
                float countScanManual = realm.where(ManualBook.class)
                        .equalTo("topic", t.getId())
                        .equalTo("isScan", true)
                        .count();
                float percentage = countManual > 0 ? countScanManual/ countManual: 0f;
                data.put(t.getId(), percentage);
            }
            realm.commitTransaction();
            realm.close();
            e.onSuccess(data);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Recupera la last update del db
     * @return la data
     */
    public static Date lastUpdate(){
        // The epoch date is the result when no books are stored.
        Date data = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ManualBook> results = realm.where(ManualBook.class)
                .sort("lastUpdate", Sort.DESCENDING).findAll();
        if (results.size() > 0)
            data = new Date(results.get(0).getLastUpdate().getTime());
        realm.close();
        return data;
    }

    /**
     * Recupera la last update del db
     * @return Single con la data
     */
    public static Single<Date> rxLastUpdate(){
        return Single.<Date>create(e ->{
            // The wrapper defers the database read to the io scheduler and emits on the main
            // thread.
            e.onSuccess(ManualBook.lastUpdate());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
