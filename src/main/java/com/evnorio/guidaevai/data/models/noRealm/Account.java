/*
 * Holds one user account as a plain Gson-mapped object: each @SerializedName ties a snake_case
 * JSON key to its field, and fields without one match a key of their own name. Getters and setters
 * only read and write fields, with no checks or derived values, so whatever the JSON carried or
 * left out is what callers see.
 */
package com.evnorio.guidaevai.data.models.noRealm;

import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.School;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The signed-in user's account as api/users/ returns it; AccountController keeps the current one
 * as JSON in its preferences.
 */
public class Account {

    /**
     * Primitive fields like this one read as 0 or false when their key is missing from the JSON,
     * while String, Date, array and object fields stay null.
     */
    private int id;
    @SerializedName("firstname")
    private String name;
    private String surname;
    private String email;
    private String password;
    private String phone;
    private String image;
    @SerializedName("facebook_id")
    private String facebookId;
    @SerializedName("birth_date")
    private Date birthdate;
    /**
     * 1 male, 2 female, 0 not given.
     */
    private int sex;
    /**
     * 1 north, 2 centre, 3 south, 0 not given.
     */
    private int territory;
    @SerializedName("randomized_id")
    private String randomizedId;

    /**
     * Parsed by Gson into a whole LicenseType object, unlike the bare int licence ids that sheets
     * carry; null when the key is missing.
     */
    @SerializedName("license_type")
    private LicenseType licenseType;
    @SerializedName("driving_school")
    private School school;

    @SerializedName("is_guest")
    private boolean isGuest;
    @SerializedName("accepted_privacy")
    private boolean acceptedPrivacy;
    @SerializedName("accepted_marketing")
    private boolean acceptedMarketing;
    @SerializedName("already_subscribed_to_driving_school")
    private boolean alreadySubscribedToDrivingSchool;

    /**
     * True while the account shows ads; buying ad removal sets it to false.
     */
    @SerializedName("is_adv_active")
    private boolean isAdvActive = true;
    /**
     * Only parsing sets this flag and neithDemoExpiration, since no setter exists for either.
     */
    @SerializedName("has_neith_ai_active")
    private boolean hasNeithAIActive;
    @SerializedName("neith_demo_expiration")
    private Date neithDemoExpiration;
    @SerializedName("has_video_bought")
    private boolean hasVideoBought;
    /**
     * Raw integer returned unchanged by getVideoState; this class gives it no range or meaning.
     */
    @SerializedName("video_state")
    private int videoState;
    @SerializedName("has_mini_video_unlocked")
    private boolean hasMiniVideoUnlocked;
    @SerializedName("has_mini_video_basic")
    private boolean hasMiniVideoBasic;
    @SerializedName("has_mini_video_silver")
    private boolean hasMiniVideoSilver;
    @SerializedName("is_partner_active")
    private boolean isPartnerActive;

    @SerializedName("first_lesson_datetime")
    private Date firstLessonDatetime;
    @SerializedName("is_participating_contest")
    private boolean isParticipatingContest;
    /**
     * Neither this flag nor isWinnerCard has a getter; their setters change only the values Gson
     * writes when the account is turned back into JSON.
     */
    @SerializedName("is_playing_card")
    private boolean isPlayingCard;
    @SerializedName("is_winner_card")
    private boolean isWinnerCard;

    /**
     * Schools the user administers or teaches at; such staff accounts may not log in to the app.
     */
    @SerializedName("admin_drivingschool")
    private int[] adminDrivingschool;
    /**
     * Null rather than empty when teacher_lt_ds is missing, as with the other two staff arrays, so
     * callers test for null before reading length.
     */
    @SerializedName("teacher_lt_ds")
    private int[] teacherLtDs;
    @SerializedName("instructor_lt_ds")
    private int[] instructorLtDs;

    /**
     * Gson creates accounts through this no-argument constructor, which runs the field
     * initializers; without it the true default of isAdvActive would be skipped and JSON lacking
     * is_adv_active would give false.
     */
    public Account() {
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

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFacebookId() {
        return facebookId;
    }

    /**
     * Gson reads and writes fields directly and never calls setters, so this method's name has no
     * bearing on the facebook_id key.
     */
    public void setFacebook_id(String facebookId) {
        this.facebookId = facebookId;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public int getSex() {
        return sex;
    }

    public int getTerritory() {
        return territory;
    }

    public String getRandomizedId() {
        return randomizedId;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseType licenseType) {
        this.licenseType = licenseType;
    }

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public boolean isGuest() {
        return isGuest;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
    }

    public boolean isAcceptedPrivacy() {
        return acceptedPrivacy;
    }

    public void setAcceptedPrivacy(boolean acceptedPrivacy) {
        this.acceptedPrivacy = acceptedPrivacy;
    }

    public boolean isAcceptedMarketing() {
        return acceptedMarketing;
    }

    public void setAcceptedMarketing(boolean acceptedMarketing) {
        this.acceptedMarketing = acceptedMarketing;
    }

    /**
     * False both when the server sends false and when the key is absent; the two cases cannot be
     * told apart here.
     */
    public boolean getAlreadySubscribedToDrivingSchool() {
        return alreadySubscribedToDrivingSchool;
    }

    /**
     * True for an account parsed from JSON without is_adv_active, because of the field's
     * initializer.
     */
    public boolean isAdvActive() {
        return isAdvActive;
    }

    public boolean isHasNeithAIActive() {
        return hasNeithAIActive;
    }

    public Date getNeithDemoExpiration() {
        return neithDemoExpiration;
    }

    public boolean isHasVideoBought() {
        return hasVideoBought;
    }

    public int getVideoState() {
        return videoState;
    }

    public boolean hasMiniVideoUnlocked() {
        return hasMiniVideoUnlocked;
    }

    public boolean isHasMiniVideoBasic() {
        return hasMiniVideoBasic;
    }

    public boolean isHasMiniVideoSilver() {
        return hasMiniVideoSilver;
    }

    public boolean isPartnerActive() {
        return isPartnerActive;
    }

    public Date getFirstLessonDatetime() {
        return firstLessonDatetime;
    }

    public boolean isParticipatingContest() {
        return isParticipatingContest;
    }

    public void setPlayingCard(boolean playingCard) {
        isPlayingCard = playingCard;
    }

    public void setWinnerCard(boolean winnerCard) {
        isWinnerCard = winnerCard;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller alter this
     * account; getTeacherLtDs and getInstructorLtDs behave the same.
     */
    public int[] getAdminDrivingschool() {
        return adminDrivingschool;
    }

    public int[] getTeacherLtDs() {
        return teacherLtDs;
    }

    public int[] getInstructorLtDs() {
        return instructorLtDs;
    }

}
