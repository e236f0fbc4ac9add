/*
 * Holds one campaign's settings. Gson fills them from server JSON through the @SerializedName
 * keys, and Parcel carries them field by field. A Parcel has no field names and is read in
 * sequence, so writeToParcel and the private Parcel constructor must use the same order and the
 * same types. CREATOR is the static hook Android uses to rebuild the object. The accessors are
 * plain get/set pairs with no range checks.
 */
package com.evnorio.redvertising.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A campaign of the school's own interstitials as the campaign server sends it (api/campaign/)
 * and the local database stores it. Parcelable, as it travels to RedvertisingActivity in the
 * "campaign" extra. displayed is the local count of views and is not sent by the server.
 */
public class Campaign implements Parcelable {

    private int id;
    private String title;
    private String description;
    @SerializedName("view_for_user")
    private int viewForUser;
    /**
     * Being transient, Gson neither reads nor writes this field, so a freshly parsed campaign
     * starts at 0. It still goes through the Parcel, so a count set before the activity is
     * launched arrives with it.
     */
    private transient int displayed;
    @SerializedName("second_for_skip")
    private int secondForSkip;
    @SerializedName("fill_rate")
    private float fillRate;
    @SerializedName("banner_16")
    private String banner16;
    @SerializedName("banner_21")
    private String banner21;
    @SerializedName("video_url")
    private String videoUrl;
    private String url;
    private double latitude;
    private double longitude;
    private double radius;
    /**
     * May be null when the server sends no start. The Parcel form stores it as epoch milliseconds.
     */
    @SerializedName("start_datetime")
    private Date startDatetime;
    @SerializedName("is_active")
    private boolean active;

    /**
     * Gson and setter-based code create instances here. Every field keeps its Java default (0,
     * false, null) until it is filled.
     */
    public Campaign() {}

    /**
     * Reads the fields in the order writeToParcel writes them. A start date of -1 stands for none.
     */
    private Campaign(Parcel in) {
        id = in.readInt();
        title = in.readString();
        description = in.readString();
        viewForUser = in.readInt();
        displayed = in.readInt();
        secondForSkip = in.readInt();
        fillRate = in.readFloat();
        banner16 = in.readString();
        banner21 = in.readString();
        videoUrl = in.readString();
        url = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readDouble();
        long start = in.readLong();
        startDatetime = start == -1 ? null : new Date(start);
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        active = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when it unparcels a Campaign, for example when
     * reading the "campaign" extra. Renaming it or removing static breaks that lookup.
     */
    public static final Creator<Campaign> CREATOR = new Creator<Campaign>() {
        @Override
        public Campaign createFromParcel(Parcel in) {
            return new Campaign(in);
        }

        @Override
        public Campaign[] newArray(int size) {
            // Used when an array of campaigns is unparceled. Every slot starts null until the
            // framework fills it.
            return new Campaign[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match a read at the same position in the Parcel constructor. A
        // field added here without the matching read shifts every later read onto the wrong bytes.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(viewForUser);
        dest.writeInt(displayed);
        dest.writeInt(secondForSkip);
        dest.writeFloat(fillRate);
        dest.writeString(banner16);
        dest.writeString(banner21);
        dest.writeString(videoUrl);
        dest.writeString(url);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(radius);
        // A null start is written as -1. A start of 1000 ms after the epoch is written as 1000 and
        // read back as new Date(1000).
        dest.writeLong(startDatetime == null ? -1 : startDatetime.getTime());
        dest.writeByte((byte) (active ? 1 : 0));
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getViewForUser() {
        return viewForUser;
    }

    public void setViewForUser(int viewForUser) {
        this.viewForUser = viewForUser;
    }

    public int getDisplayed() {
        return displayed;
    }

    public void setDisplayed(int displayed) {
        this.displayed = displayed;
    }

    public int getSecondForSkip() {
        return secondForSkip;
    }

    public void setSecondForSkip(int secondForSkip) {
        this.secondForSkip = secondForSkip;
    }

    /**
     * Share of requests the campaign may fill, 0 to 1.
     */
    public float getFillRate() {
        return fillRate;
    }

    public void setFillRate(float fillRate) {
        this.fillRate = fillRate;
    }

    public String getBanner16() {
        return banner16;
    }

    public void setBanner16(String banner16) {
        this.banner16 = banner16;
    }

    public String getBanner21() {
        return banner21;
    }

    public void setBanner21(String banner21) {
        this.banner21 = banner21;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * In metres; 0 for a campaign shown everywhere.
     */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public void setStartDatetime(Date startDatetime) {
        this.startDatetime = startDatetime;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
