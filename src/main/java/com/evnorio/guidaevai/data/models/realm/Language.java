/*
 * Holds one language as a Realm row with an int primary key, a name, a code and an image string,
 * and makes it Parcelable so it can be passed between Android components. writeToParcel and the
 * Parcel constructor move the four fields in the same order.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm needs the public no-argument constructor; the protected Parcel constructor is reached only
 * through CREATOR.
 */
public class Language extends RealmObject implements Parcelable {
    @PrimaryKey
    private int id;
    private String name;
    private String code;
    private String image;

    public Language() {
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public static final Creator<Language> CREATOR = new Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel in) {
            return new Language(in);
        }

        @Override
        public Language[] newArray(int size) {
            return new Language[size];
        }
    };

    /**
     * Order is id, name, code, image and must match the Parcel constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getCode());
        dest.writeString(getImage());
    }

    protected Language(Parcel in) {
        setId(in.readInt());
        setName(in.readString());
        setCode(in.readString());
        setImage(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
