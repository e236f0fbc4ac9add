package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

/**
 * A theory topic ("argument" on the server) of a licence type: groups quizzes, manuals and videos.
 */
public class Topic extends RealmObject implements Parcelable {

    @PrimaryKey
    private int id;
    private String name;
    private String note;
    private int position;
    private Picture thumb;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("is_video")
    private boolean isVideo;
    /**
     * How many quizzes of this topic a ministerial sheet draws.
     */
    @SerializedName("number_question")
    private int numberQuestion;
    @SerializedName("license_type")
    private int licenseType;
    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;

    /**
     * Count of the topic's quizzes, filled in by the selection list; not stored and not parcelled.
     */
    @Ignore
    private long numberQuizForTopic;

    public Topic() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected Topic(Parcel in) {
        id = in.readInt();
        name = in.readString();
        note = in.readString();
        position = in.readInt();
        thumb = in.readParcelable(Picture.class.getClassLoader());
        isActive = in.readByte() != 0;
        isVideo = in.readByte() != 0;
        numberQuestion = in.readInt();
        licenseType = in.readInt();
        long created = in.readLong();
        createdDate = created != -1 ? new Date(created) : null;
        long modified = in.readLong();
        lastUpdate = modified != -1 ? new Date(modified) : null;
    }

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public Picture getThumb() {
        return thumb;
    }

    public int getNumberQuestion() {
        return numberQuestion;
    }

    public int getLicenseType() {
        return licenseType;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public long getNumberQuizForTopic() {
        return numberQuizForTopic;
    }

    public void setNumberQuizForTopic(long numberQuizForTopic) {
        this.numberQuizForTopic = numberQuizForTopic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(note);
        dest.writeInt(position);
        dest.writeParcelable(thumb, flags);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeInt(numberQuestion);
        dest.writeInt(licenseType);
        dest.writeLong(createdDate != null ? createdDate.getTime() : -1);
        dest.writeLong(lastUpdate != null ? lastUpdate.getTime() : -1);
    }

    /**
     * Active topics of the licence type and of its child types, ordered by position. The rows
     * are detached copies, so they stay usable after close().
     */
    public static List<Topic> listTopicFilter(LicenseType licenseType) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        List<Topic> topics = realm.copyFromRealm(realm.where(Topic.class)
                .in("licenseType", licenseType.getChildren())
                .equalTo("isActive", true)
                .sort("position")
                .findAll());
        realm.commitTransaction();
        realm.close();
        return topics;
    }

    /**
     * Same as listTopicFilter: the query runs on io and the list is delivered on the main thread.
     */
    public static Single<List<Topic>> obListTopicFilter(LicenseType licenseType) {
        return Single.create((SingleEmitter<List<Topic>> e) -> e.onSuccess(listTopicFilter(licenseType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The newest modification date among the topics of the licence type and its children, or the
     * epoch when none is stored.
     */
    public static Date getLastUpdate(LicenseType licenseType) {
        Date lastUpdate = new Date(0);
        Realm realm = Realm.getDefaultInstance();
        Topic topic = realm.where(Topic.class).in("licenseType", licenseType.getChildren())
                .sort("lastUpdate", Sort.DESCENDING)
                .findFirst();
        if (topic != null && topic.getLastUpdate() != null) {
            lastUpdate = topic.getLastUpdate();
        }
        realm.close();
        return lastUpdate;
    }
}
