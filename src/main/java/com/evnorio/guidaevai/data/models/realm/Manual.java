package com.evnorio.guidaevai.data.models.realm;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

@RealmClass
public class Manual implements RealmModel {


    @PrimaryKey
    private int id;
    private Picture image;
    @SerializedName("app_id")
    private int appId;

    private String title;
    private String text;
    private String symbol;
    private String note;
    private String alt;
    private String url;

    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;

    private int position;
    private Video video;
    @SerializedName("video_original_id")
    private int videoOriginalId;

    @SerializedName("is_active")
    private boolean isActive;

    /**
     * Holds a LicenseType id, not a reference. Queries match it against LicenseType.getChildren(),
     * so manuals stored under a common or specific id show up for the combined type.
     */
    @SerializedName("license_type")
    private int licenseType;

    /**
     * Mapped from the JSON key "argument"; the filters below query it as "topic".
     */
    @SerializedName("argument")
    private int topic;

    public Manual() {
    }

    /**
     * gets id
     *
     * @return int , manual id
     */
    public int getId() {
        return id;
    }

    /**
     * sets id
     *
     * @param id int , manual id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * gets image
     *
     * @return Picture, manual image
     */
    public Picture getImage() {
        return image;
    }

    /**
     * sets image
     *
     * @param image Picture, manual image
     */
    public void setImage(Picture image) {
        this.image = image;
    }

    /**
     * gets app id
     *
     * @return int , app id
     */
    public int getAppId() {
        return appId;
    }

    /**
     * sets app id
     *
     * @param appId int , app id
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }


    /**
     * gets title
     *
     * @return String, title
     */
    public String getTitle() {
        return title;
    }

    /**
     * sets title
     *
     * @param title String, title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * gets text
     *
     * @return String, text
     */
    public String getText() {
        return text;
    }

    /**
     * sets text
     *
     * @param text String, text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * gets symbol
     *
     * @return String, symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * sets symbol
     *
     * @param symbol String, symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * gets note
     *
     * @return String, note
     */
    public String getNote() {
        return note;
    }

    /**
     * sets note
     *
     * @param note String, note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * gets alt
     *
     * @return String, alt
     */
    public String getAlt() {
        return alt;
    }

    /**
     * sets alt
     *
     * @param alt String, alt
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

    /**
     * gets url
     *
     * @return String, url
     */
    public String getUrl() {
        return url;
    }

    /**
     * sets url
     *
     * @param url String, url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * gets created date
     *
     * @return Date, created date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * sets created date
     *
     * @param createdDate Date, created date
     */
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * gets last update
     *
     * @return Date, last update
     */
    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * sets last update
     *
     * @param lastUpdate Date, last update
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * gets position
     *
     * @return int, position
     */
    public int getPosition() {
        return position;
    }

    /**
     * sets position
     *
     * @param position int, position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * gets id video original
     *
     * @return int, id video original
     */
    public int getVideoOriginalId() {
        return videoOriginalId;
    }

    /**
     * sets id video original
     *
     * @param videoOriginalId int, video original id
     */
    public void setVideoOriginalId(int videoOriginalId) {
        this.videoOriginalId = videoOriginalId;
    }

    /**
     * getter method for boolean is active
     *
     * @return boolean is active
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * setter method for boolean is active
     *
     * @param active boolean is active
     */
    public void setActive(boolean active) {
        isActive = active;
    }


    public int getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    //utilities
    public static void write(Manual manual) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(manual);
        mRealm.commitTransaction();
        mRealm.close();
    }

    /**
     * Looks only at manuals whose licenseType is one of the children of the given type. Returns
     * the epoch when none is stored or its date is null.
     */
    public static Date getLastUpdate(LicenseType licenseType) {

        Date lastUpdate = new Date(0);
        Manual manual = Realm.getDefaultInstance().where(Manual.class).in("licenseType", licenseType.getChildren())
                .sort("lastUpdate")
                .findFirst();
        if (manual != null && manual.getLastUpdate() != null) {
            lastUpdate = manual.getLastUpdate();
        }
        return lastUpdate;
    }

    /**
     * Never returns null: when no manual has this id, the result is a new Manual with id -1, so
     * callers must check for -1. A found row is copied out of Realm, so it stays usable after
     * close().
     */
    private static Manual manualFilter(int manualId) {
        Manual manual = new Manual();
        manual.setId(-1);
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        Manual response = mRealm.where(Manual.class).equalTo("id", manualId).findFirst();
        if (response != null) {
            manual = mRealm.copyFromRealm(response);
        }
        mRealm.commitTransaction();
        mRealm.close();
        return manual;
    }

    /**
     * Emits null-free values, which RxJava 2 requires. Query and close both run on the io thread,
     * because a Realm instance may only be used on the thread that opened it. The result is
     * delivered on the main thread.
     */
    public static Single<Manual> obManualFilter(int manualId) {
        return Single.create((SingleEmitter<Manual> e) -> e.onSuccess(manualFilter(manualId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns only active manuals for this topic under any child license type, ordered by id.
     * Gives an empty list when nothing matches. The rows are detached copies, so they stay usable
     * after close().
     */
    private static List<Manual> listManualFilter(int topic, LicenseType licenseType) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        List<Manual> response = mRealm.copyFromRealm(mRealm.where(Manual.class)
                .equalTo("topic", topic)
                .in("licenseType", licenseType.getChildren())
                .equalTo("isActive", true)
                .sort("id")
                .findAll());
        mRealm.commitTransaction();
        mRealm.close();
        return response;
    }

    /**
     * Same threading as obManualFilter: the query runs on io and the list is delivered on the main
     * thread.
     */
    public static Single<List<Manual>> obListManualFilter(int topic, LicenseType licenseType) {
        return Single.create((SingleEmitter<List<Manual>> e) -> e.onSuccess(listManualFilter(topic, licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
