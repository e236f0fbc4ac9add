/*
 * Holds one quiz answer as a Realm-storable record that Gson can fill from JSON and Android can
 * pass in a Parcel. Every public getter and setter goes through a realmGet$/realmSet$ pair. On a
 * plain instance those pairs touch the fields, and a Realm-managed proxy subclass overrides them.
 * The Parcel constructor and writeToParcel must handle the same nine values in the same order.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_evnorio_guidaevai_data_models_realm_QuizAnswerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class QuizAnswer extends RealmObject implements Parcelable,
        com_evnorio_guidaevai_data_models_realm_QuizAnswerRealmProxyInterface {

    /**
     * Primary key: Realm allows at most one stored QuizAnswer per id.
     */
    @PrimaryKey
    private int id;
    private String text;
    private int position;
    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;
    @SerializedName("is_correct")
    private boolean isCorrect;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("license_type")
    private int licenseType;
    private int quiz;


    public QuizAnswer() {
        // Only a Realm proxy subclass passes this check and gets its object context before any
        // accessor runs; a plain new QuizAnswer() skips it and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Rebuilds an answer from a Parcel written by writeToParcel. A Parcel has no field names, so
     * the reads must follow that exact order and type, and one misplaced read shifts every later
     * value.
     */
    protected QuizAnswer(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$text(in.readString());
        realmSet$position(in.readInt());
        // Dates travel as epoch milliseconds with -1 marking null, so a null createdDate written
        // as -1L comes back as null rather than as a Date.
        long tmpCreatedDate = in.readLong();
        realmSet$createdDate(tmpCreatedDate != -1 ? new Date(tmpCreatedDate) : null);
        long tmpLastUpdate = in.readLong();
        realmSet$lastUpdate(tmpLastUpdate != -1 ? new Date(tmpLastUpdate) : null);
        // Booleans travel as one byte; any nonzero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        realmSet$isCorrect(in.readByte() != 0);
        realmSet$isActive(in.readByte() != 0);
        realmSet$licenseType(in.readInt());
        realmSet$quiz(in.readInt());
    }

    /**
     * Android calls CREATOR to rebuild answers, and arrays of them, from a Parcel; newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<QuizAnswer> CREATOR = new Creator<QuizAnswer>() {
        @Override
        public QuizAnswer createFromParcel(Parcel in) {
            return new QuizAnswer(in);
        }

        @Override
        public QuizAnswer[] newArray(int size) {
            return new QuizAnswer[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);

    }

    public String getText() {
        return realmGet$text();

    }

    public void setText(String text) {
        realmSet$text(text);

    }

    public int getPosition() {
        return realmGet$position();

    }

    public void setPosition(int position) {
        realmSet$position(position);

    }

    public Date getCreatedDate() {
        return realmGet$createdDate();
    }

    public void setCreatedDate(Date created_datetime) {
        realmSet$createdDate(created_datetime);

    }

    public Date getLastUpdate() {
        return realmGet$lastUpdate();

    }

    public void setLastUpdate(Date last_update) {
        realmSet$lastUpdate(last_update);

    }

    public boolean isCorrect() {
        return realmGet$isCorrect();

    }

    public void setCorrect(boolean correct) {
        realmSet$isCorrect(correct);

    }

    public boolean isActive() {
        return realmGet$isActive();

    }

    public void setActive(boolean active) {
        realmSet$isActive(active);

    }

    public int getLicenseType() {
        return realmGet$licenseType();

    }

    public void setLicenseType(int license_type) {
        realmSet$licenseType(license_type);

    }

    public int getQuiz() {
        return realmGet$quiz();
    }

    public void setQuiz(int quiz) {
        realmSet$quiz(quiz);

    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine values in the order the Parcel constructor reads them, so adding a field
     * means adding it at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$text());
        dest.writeInt(realmGet$position());

        // A null date becomes -1L; for example, new Date(5000) is written as 5000 and read back as
        // new Date(5000).
        dest.writeLong(realmGet$createdDate() != null ? realmGet$createdDate().getTime() : -1L);
        dest.writeLong(realmGet$lastUpdate() != null ? realmGet$lastUpdate().getTime() : -1L);
        dest.writeByte((byte) (realmGet$isCorrect() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isActive() ? 1 : 0));
        dest.writeInt(realmGet$licenseType());
        dest.writeInt(realmGet$quiz());
    }

    /**
     * These pairs implement the proxy interface: here they only read or write the field, and a
     * managed proxy overrides them to reach the database.
     */
    @Override
    public Date realmGet$createdDate() {
        return createdDate;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isCorrect() {
        return isCorrect;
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
    public int realmGet$position() {
        return position;
    }

    @Override
    public int realmGet$quiz() {
        return quiz;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$createdDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$licenseType(int licenseType) {
        this.licenseType = licenseType;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$quiz(int quiz) {
        this.quiz = quiz;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
