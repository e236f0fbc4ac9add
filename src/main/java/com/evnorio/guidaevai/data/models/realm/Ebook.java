/*
 * Describes an e-book entry that Gson fills from JSON, Realm stores keyed by id, and Android
 * passes between components as a Parcelable. Parcel writing and reading use the same field order,
 * id, title, thumb, url, then the active flag as a byte, so any field change must alter both
 * sides. Static helpers replace or clear the stored set, and obRead delivers the active entries,
 * read off the main thread.
 */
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
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Ebook extends RealmObject implements Parcelable {

    @PrimaryKey
    private int id;
    private String title;
    private String thumb;
    private String url;
    @SerializedName("is_active")
    private boolean isActive;

    public Ebook(){}

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    private Ebook(Parcel in) {
        id = in.readInt();
        title = in.readString();
        thumb = in.readString();
        url = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written below.
        isActive = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild Ebook instances and arrays from a
     * Parcel.
     */
    public static final Creator<Ebook> CREATOR = new Creator<Ebook>() {
        @Override
        public Ebook createFromParcel(Parcel in) {
            return new Ebook(in);
        }

        @Override
        public Ebook[] newArray(int size) {
            return new Ebook[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(url);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public static void delete(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(Ebook.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public static void write(List<Ebook> ebooks){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing first inside the same transaction means entries missing from ebooks are removed
        // at commit, not kept beside the new ones.
        realm.where(Ebook.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(ebooks);
        realm.commitTransaction();
        realm.close();
    }

    private static List<Ebook> read(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Only active entries are copied out, and the copies are detached so they outlive the
        // close below.
        List<Ebook> ebooks = realm.copyFromRealm(realm.where(Ebook.class)
                .equalTo("isActive", true)
                .findAll());
        realm.commitTransaction();
        realm.close();
        return ebooks;
    }

    public static Single<List<Ebook>> obRead(){
        // The query runs on an io thread at subscription time and the list arrives on the Android
        // main thread.
        return Single
                .create((SingleEmitter<List<Ebook>> e) -> e.onSuccess(Ebook.read()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
