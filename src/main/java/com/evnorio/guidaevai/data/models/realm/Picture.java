/*
 * Describes an image stored in Realm and mapped from JSON keys such as image, image_hd and
 * aspect_ratio. It also implements Parcelable, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Picture extends RealmObject implements Parcelable{

    @PrimaryKey
    private int id;
    private int user;
    @SerializedName("image")
    private String url;
    @SerializedName("image_hd")
    private String urlHD;
    private String symbol;
    @SerializedName("aspect_ratio")
    private float aspectRation;

    public Picture(){}


    /**
     * Fields are read back in the order writeToParcel writes them: id, user, url, urlHD, symbol,
     * aspectRation. Changing the order on either side silently mixes up values.
     */
    protected Picture(Parcel in) {
        this.id = in.readInt();
        this.user = in.readInt();
        this.url = in.readString();
        this.urlHD = in.readString();
        this.symbol = in.readString();
        this.aspectRation = in.readFloat();
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild Picture objects and arrays
     * from a Parcel.
     */
    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlHD() {
        return urlHD;
    }

    public void setUrlHD(String urlHD) {
        this.urlHD = urlHD;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public float getAspectRation() {
        return aspectRation;
    }

    public void setAspectRation(float aspectRation) {
        this.aspectRation = aspectRation;
    }

    @Override
    public int describeContents() {
        // The value 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.user);
        // writeString accepts null, so missing URLs or symbols survive the round trip as null.
        dest.writeString(this.url);
        dest.writeString(this.urlHD);
        dest.writeString(this.symbol);
        dest.writeFloat(this.aspectRation);
    }
}
