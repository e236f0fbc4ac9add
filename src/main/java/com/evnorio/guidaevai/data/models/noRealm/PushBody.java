/*
 * Carries a push payload: title, message, call-to-action text, one link per platform and two
 * integers, type and chat. Gson maps the snake_case JSON keys onto the cta fields. Parcelable lets
 * the object pass between Android components: writeToParcel writes the seven fields and the Parcel
 * constructor reads them back in the same order.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushBody implements Parcelable {


    /**
     * Android calls this to rebuild objects from a Parcel; createFromParcel hands off to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<PushBody> CREATOR = new Creator<PushBody>() {
        @Override
        public PushBody createFromParcel(Parcel in) {
            return new PushBody(in);
        }

        @Override
        public PushBody[] newArray(int size) {
            return new PushBody[size];
        }
    };
    private String title;
    private String message;
    @SerializedName("cta_text")
    private String ctaText;
    @SerializedName("cta_url_android")
    private String ctaUrlAndroid;
    @SerializedName("cta_url_ios")
    private String ctaUrlIos;

    private int type;
    private int chat;

    public PushBody(){
    }

    /**
     * Reads in exactly the order writeToParcel writes: two ints, then five strings. Changing one
     * side without the other shifts every later value, so a title could come back as the message.
     */
    protected PushBody(Parcel in) {
        type = in.readInt();
        chat = in.readInt();
        title = in.readString();
        message = in.readString();
        ctaText = in.readString();
        ctaUrlAndroid = in.readString();
        ctaUrlIos = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getCtaUrlAndroid() {
        return ctaUrlAndroid;
    }

    public void setCtaUrlAndroid(String ctaUrlAndroid) {
        this.ctaUrlAndroid = ctaUrlAndroid;
    }

    public String getCtaUrlIos() {
        return ctaUrlIos;
    }

    public void setCtaUrlIos(String ctaUrlIos) {
        this.ctaUrlIos = ctaUrlIos;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(chat);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(ctaText);
        parcel.writeString(ctaUrlAndroid);
        parcel.writeString(ctaUrlIos);
    }
}
