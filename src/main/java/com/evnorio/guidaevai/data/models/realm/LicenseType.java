/*
 * Holds one license type as a Realm record whose fields are filled from JSON through the Gson
 * names, and implements Parcelable so an instance can be passed as a Parcel. The integer constants
 * are values of the primary key id. The static helpers look records up by id in the default Realm.
 * A combined type is expanded by getChildren into its component ids, which other queries use to
 * match content from both parts. The active language is chosen by comparing each entry of
 * languages with the code held in SharedController.
 */
package com.evnorio.guidaevai.data.models.realm;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;
import com.evnorio.guidaevai.controller.SharedController;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * the model for the quiz types list
 */
public class LicenseType extends RealmObject implements Parcelable {

    /**
     * Ids are not contiguous and are not grouped by value. For example, CQC_COMMON is 21 while the
     * 2022 variants sit at 29 to 33, so never derive one id from another arithmetically.
     */
    public static final int CLASSIC = 0;
    public static final int SUPERIOR = 1;

    public static final int REVISION = 2;
    public static final int CAP = 3;
    public static final int REVISION_AB = 4;
    public static final int REVISION_AM = 5;
    public static final int REVISION_C_CE_C1_C1E = 6;
    public static final int REVISION_C1_C1E_NO_PROFESSIONAL = 7;
    public static final int REVISION_CQC_PRODUCTS = 8;
    public static final int CQC_COMMON = 21;

    public static final int REVISION_CQC_PEOPLE = 9;
    public static final int REVISION_D_DE_D1_D1E = 10;

    public static final int AB = 11;
    public static final int AM = 13;
    public static final int C1_C1E = 14;

    public static final int C_CE = 15;

    public static final int D1_D1E = 16;

    public static final int D_DE = 17;

    public static final int C1_C1E_NO_PROFESSIONAL = 18;

    public static final int C_CE_ALREADY_OWNER = 19;
    public static final int D_DE_ALREADY_OWNER = 20;

    public static final int CQC_PRODUCTS = 22;
    public static final int CQC_PRODUCTS_2022 = 30;
    public static final int CQC_PEOPLE = 23;
    public static final int CQC_PEOPLE_2022 = 31;
    public static final int CQC_COMMON_2022 = 29;

    public static final int KA_KB = 24;
    public static final int CQC_COMMON_PRODUCTS = 25;
    public static final int CQC_COMMON_PRODUCTS_2022 = 32;
    public static final int CQC_COMMON_PEOPLE = 26;
    public static final int CQC_COMMON_PEOPLE_2022 = 33;

    /**
     * Primary key, and the field that both read and getLastUpdate query with equalTo("id", ...).
     */
    @PrimaryKey
    private int id;
    private String name;
    private String note;
    private int position;
    private Picture thumb;

    @SerializedName("is_active")
    private boolean isActive;
    /**
     * Filled from the JSON key duration and exposed through getTime and setTime.
     */
    @SerializedName("duration")
    private long time;
    @SerializedName("number_question")
    private int numberOfQuestions;

    @SerializedName("number_answer")
    private int numberOfAnswer;

    @SerializedName("number_quizzes")
    private int numberQuizzes;

    @SerializedName("max_number_error")
    private int maxErrors;
    @SerializedName("created_datetime")
    private Date createdDate;
    @SerializedName("modified_datetime")
    private Date lastUpdate;

    /**
     * Defaults to false here and in both constructors, because neither the Parcel format nor a
     * JSON record without is_revision supplies it.
     */
    @SerializedName("is_revision")
    private boolean isRevision = false;

    /**
     * List order matters: getDefaultLanguage takes index 0, and isMultiLanguage counts the
     * entries.
     */
    private RealmList<Language> languages;

    @SerializedName("has_answer")
    private boolean hasAnswer;

    /**
     * Realm and Gson both create instances through this public no-argument constructor.
     */
    public LicenseType() {
        this.isRevision = false;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both methods together. Dates come back from epoch milliseconds, and a byte
     * other than 0 means true.
     */
    protected LicenseType(Parcel in) {
        this.isRevision = false;
        id = in.readInt();
        name = in.readString();
        note = in.readString();
        position = in.readInt();
        thumb = in.readParcelable(Picture.class.getClassLoader());
        isActive = in.readByte() != 0;
        time = in.readLong();
        numberOfQuestions = in.readInt();
        numberOfAnswer = in.readInt();
        maxErrors = in.readInt();
        createdDate = new Date(in.readLong());
        lastUpdate = new Date(in.readLong());
        hasAnswer = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<LicenseType> CREATOR = new Creator<LicenseType>() {
        @Override
        public LicenseType createFromParcel(Parcel in) {
            return new LicenseType(in);
        }

        @Override
        public LicenseType[] newArray(int size) {
            return new LicenseType[size];
        }
    };

    /**
     * gets id
     * @return int , type id
     */
    public int getId() {
        return id;
    }

    /**
     * sets id
     * @param id int , type id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * gets name
     * @return String, name
     */
    public String getName() {
        return name;
    }

    /**
     * sets name
     * @param name String, name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * gets note
     * @return String, note
     */
    public String getNote() {
        return note;
    }

    /**
     * sets note
     * @param note String, note
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * gets position
     * @return int , position
     */
    public int getPosition() {
        return position;
    }

    /**
     * sets position
     * @param position int , position
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * gets thumb
     * @return Picture, thumb
     */
    public Picture getThumb() {
        return thumb;
    }

    /**
     * sets thumb
     * @param thumb Picture, thumb
     */
    public void setThumb(Picture thumb) {
        this.thumb = thumb;
    }

    /**
     * gets is active
     * @return boolean , is active
     */
    public boolean isActive() {
        return isActive;
    }

    /**
     * sets is active
     * @param active boolean , is active
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * gets time max of the Test
     * @return long, time
     */
    public long getTime() {
        return time;
    }

    /**
     * sets time max Test
     * @param time long, time
     */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * gets number of questions
     * @return int, number of questions
     */
    public int getNumberOfQuestions() {
        return numberOfQuestions;
    }

    /**
     * sets number of questions
     * @param numberOfQuestions int, number of questions
     */
    public void setNumberOfQuestions(int numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    public int getNumberOfAnswer() {
        return numberOfAnswer;
    }

    public void setNumberOfAnswer(int numberOfAnswer) {
        this.numberOfAnswer = numberOfAnswer;
    }

    /**
     * gets max number of errors
     * @return int, max errors
     */
    public int getMaxErrors() {
        return maxErrors;
    }

    /**
     * sets max number of errors
     * @param maxErrors int, max errors
     */
    public void setMaxErrors(int maxErrors) {
        this.maxErrors = maxErrors;
    }

    /**
     * gets creation date
     * @return Date, creation date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * sets creation date
     * @param createdDate Date, creation date
     */
    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * gets last update
     * @return Date, last update
     */
    public Date getLastUpdate() {
        return lastUpdate;
    }

    /**
     * sets last update
     * @param lastUpdate Date, last update
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isRevision() {
        return isRevision;
    }

    public void setRevision(boolean revision) {
        isRevision = revision;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes booleans as a single byte, 1 or 0, and dates as epoch milliseconds via getTime, which
     * is the layout the Parcel constructor expects.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(note);
        parcel.writeInt(position);
        parcel.writeParcelable(thumb, i);
        parcel.writeByte((byte) (isActive ? 1 : 0));
        parcel.writeLong(time);
        parcel.writeInt(numberOfQuestions);
        parcel.writeInt(numberOfAnswer);
        parcel.writeInt(maxErrors);
        parcel.writeLong(createdDate.getTime());
        parcel.writeLong(lastUpdate.getTime());
        parcel.writeByte((byte) (hasAnswer ? 1 : 0));
    }

    /**
     * Returns the first record whose id equals licenseTypeId, taken from the default Realm of the
     * calling thread, or null when no such row exists.
     */
    public static LicenseType read(int licenseTypeId) {
        Realm mRealm = Realm.getDefaultInstance();
        return mRealm.where(LicenseType.class).equalTo("id", licenseTypeId).findFirst();
    }

    /**
     * Falls back to Date(0), the epoch, when the row is missing or has no modified time. A caller
     * that compares against this date will then treat any server record as newer; for example, a
     * missing id 26 yields 1970-01-01.
     */
    public static Date getLastUpdate(int licenseTypeId) {
        Date lastUpdate = new Date(0);
        LicenseType licenseType = Realm.getDefaultInstance().where(LicenseType.class)
                .equalTo("id", licenseTypeId)
                .findFirst();

        if (licenseType != null && licenseType.getLastUpdate() != null) {
            lastUpdate = licenseType.getLastUpdate();
        }
        return lastUpdate;
    }

    /**
     * Null-safe, and true only with two or more languages; exactly one language returns false.
     */
    public boolean isMultiLanguage() {
        return languages != null && languages.size() > 1;
    }

    /**
     * Returns the first language, or null when the list is empty.
     */
    public Language getDefaultLanguage() {
        if (languages.size() > 0) {
            return languages.get(0);
        }
        return null;
    }

    /**
     * Compares each language code with SharedController's languageCode using case-sensitive
     * equals. Returns null when no code is set or nothing matches, so callers may need
     * getDefaultLanguage as a fallback.
     */
    public Language getCurrentLanguage() {
        String code = SharedController.getInstance().languageCode;

        if (code != null) {
            for (Language currentLanguage : getLanguages()) {
                if (currentLanguage.getCode().equals(code)) return currentLanguage;
            }
        }
        return null;
    }

    public RealmList<Language> getLanguages() {
        return languages;
    }

    public void setLanguages(RealmList<Language> languages) {
        this.languages = languages;
    }

    /**
     * True for exactly the four combined ids CQC_COMMON_PEOPLE, CQC_COMMON_PRODUCTS and their two
     * 2022 counterparts, which are the same four ids that getChildren expands.
     */
    public boolean hasChildren() {
        return getId() == LicenseType.CQC_COMMON_PEOPLE || getId() == LicenseType.CQC_COMMON_PRODUCTS || getId() == LicenseType.CQC_COMMON_PRODUCTS_2022 || getId() == LicenseType.CQC_COMMON_PEOPLE_2022;
    }

    /**
     * Expands a combined type into its component ids, pairing each with the matching common id of
     * the same generation. For example, 26 (CQC_COMMON_PEOPLE) gives {21, 23}, and 32
     * (CQC_COMMON_PRODUCTS_2022) gives {29, 30). Any other id gives a one-element array of itself.
     * The boxed Integer[] is the form that Manual's in("licenseType", ...) queries take.
     */
    public Integer[] getChildren() {
        if (getId() == CQC_COMMON_PEOPLE) return new Integer[]{LicenseType.CQC_COMMON, CQC_PEOPLE};
        else if (getId() == LicenseType.CQC_COMMON_PRODUCTS) return new Integer[]{LicenseType.CQC_COMMON, CQC_PRODUCTS};
        else if (getId() == LicenseType.CQC_COMMON_PEOPLE_2022) return new Integer[]{LicenseType.CQC_COMMON_2022, CQC_PEOPLE_2022};
        else if (getId() == LicenseType.CQC_COMMON_PRODUCTS_2022) return new Integer[]{LicenseType.CQC_COMMON_2022, CQC_PRODUCTS_2022};
        else return new Integer[]{getId()};
    }

    /**
     * Maps each child id to its record via read. An entry's value is null when that id has no
     * stored row, so callers must check each value, not just the key.
     */
    public SparseArray<LicenseType> getChildrenLicenseTypes() {
        SparseArray<LicenseType> array = new SparseArray<>();

        for (int i : getChildren()) {
            array.put(i, LicenseType.read(i));
        }
        return array;
    }

    public int getNumberQuizzes() {
        return numberQuizzes;
    }

    public void setNumberQuizzes(int numberQuizzes) {
        this.numberQuizzes = numberQuizzes;
    }
}
