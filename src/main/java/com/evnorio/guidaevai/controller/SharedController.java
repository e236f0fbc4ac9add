/*
 * Holds the app's persisted settings and counters in public fields backed by one SharedPreferences
 * file. The constructor reads each key into its field with a default, so values are available
 * synchronously once init has run. Callers change the fields directly and then call save, which
 * writes all of them back together. clear removes the stored keys but leaves the in-memory fields
 * unchanged, so a later save writes them back.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/**
 * @brief Singleton che gestisce e memorizza delle variabili nelle shared preferences
 * All'avvio dell'app il valore viene riletto
 *
 *
 */
public class SharedController {

    /**
     * Set only by init; getInstance hands out this object.
     */
    private static SharedController  instance;


    /**
     * Public variable
     */

    public int                  licenseType;        ///< 11 patente AB, 14 Patente C etc.
    public String               languageCode;
    public int                  licenseGroup;
    public boolean              firstLaunch;        ///< true if first launch
    public int                  versionCode;        ///< version of the application
    public Date                 lastUpdateDb;       ///< last update of the db
    public int                  appReview;          ///< number to do accordly to past app review
    public int                  invalidGrant;       ///< number of invalid grant encountered
    public int                  numberClickMenuClick;
    public int autoSwipeChatFragment;
    public boolean videoNewUser;
    public int                  sheetExecuted;
    public boolean              videoRequest;
    public boolean              miniVideoRequest;
    public boolean              manualRequest;
    public boolean              activateDsaFont;
    public boolean              noTaxDrivingLicenceRequest;
    public boolean              notifyMessage;
    public boolean              notifyLive;
    public boolean              newsSectionVisited;
    public boolean              quizOpening;
    public boolean              messagesOpening;

    /**
     * Epoch milliseconds. When nothing is stored, the constructor fills in a time on the current
     * day.
     */
    public long rememberMe;
    public int                  userGuestDrivingSchool;
    public String               nearestSchool;

    /**
     * There is one key per field. Renaming a key leaves the stored value unread, and the field
     * falls back to its default.
     */
    private final  String       LICENSE_TYPE                                      = "LICENSE_TYPE";
    private final  String       LANGUAGE_CODE                                     = "LANGUAGE_CODE";
    private final  String       LICENSE_GROUP                                     = "LICENSE_GROUP";
    private final  String       PREF_FIRST_LAUNCH                                 = "PREF_FIRST_LAUNCH";
    private final  String       VERSION_CODE                                      = "VERSION_CODE";
    private final  String       LAST_UPDATE_DB                                    = "LAST_UPDATE_DB";
    private final  String       APP_REVIEW                                        = "APP_REVIEW";
    private final  String       AUTO_SWIPE_CHAT_FRAGMENT                          = "AUTO_SWIPE_CHAT_FRAGMENT";
    private final  String       INVALID_GRANT                                     = "INVALID_GRANT";
    private final  String       REMEMBER_ME                                       = "REMEMBER_ME";
    private final  String       USER_GUEST_DRIVING_SCHOOL                         = "USER_GUEST_DRIVING_SCHOOL";
    private final  String       NEAREST_SCHOOL                                    = "NEAREST_SCHOOL";

    private final String        NUMBER_CLICK_MENU_QUIZ                            = "NUMBER_CLICK_MENU_QUIZ";

    private final  String       VIDEO_NEW_USER                                    = "VIDEO_NEW_USER";
    private final  String       SHEET_EXECUTED                                    = "SHEET_EXECUTED";
    private final  String       VIDEO_REQUEST                                     = "VIDEO_REQUEST";
    private final  String       MINI_VIDEO_REQUEST                                = "MINI_VIDEO_REQUEST";
    private final  String       MANUAL_REQUEST                                    = "MANUAL_REQUEST";
    private final  String       ACTIVATE_DSA_FONT                                 = "ACTIVATE_DSA_FONT";
    private final  String       NO_TAX_DRIVING_LICENCE_REQUEST                                    = "NO_TAX_DRIVING_LICENCE_REQUEST";

    private final  String       NOTIFY_MESSAGE                                   = "NOTIFY_MESSAGE";
    private final  String       NOTIFY_LIVE                                      = "NOTIFY_LIVE";
    private final  String       NEWS_SECTION_VISITED                              = "NEWS_SECTION_VISITED";
    private final  String       QUIZ_OPENING                                      = "QUIZ_OPENING";
    private final  String       MESSAGES_OPENING                                  = "MESSAGES_OPENING";

    /**
     * Opened once in the constructor and reused by save and clear.
     */
    private SharedPreferences   prefs;




    // Constructor is 'private'...
    private SharedController(Context pContext) {

        PackageInfo pInfo;
        // Private mode limits the file to this app, and every key in this class lives in this one
        // file.
        prefs = pContext.getSharedPreferences("quizpatente", Context.MODE_PRIVATE);

        // The installed version code is read only to serve as a default. If the package lookup
        // fails, the field stays 0.
        try {
            pInfo = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        licenseType = prefs.getInt(LICENSE_TYPE, 0);
        languageCode = prefs.getString(LANGUAGE_CODE,"it");
        licenseGroup = prefs.getInt(LICENSE_GROUP, 0);
        firstLaunch = prefs.getBoolean(PREF_FIRST_LAUNCH, true);
        // A stored value wins over the installed one; the installed version code only applies when
        // nothing has been saved yet.
        versionCode = prefs.getInt(VERSION_CODE, versionCode);
        // An absent date reads as 0, which is replaced further down.
        lastUpdateDb = new Date(prefs.getLong(LAST_UPDATE_DB,0));
        appReview = prefs.getInt(APP_REVIEW , 0);
        invalidGrant = prefs.getInt(INVALID_GRANT , 0);
        rememberMe = prefs.getLong(REMEMBER_ME , 0);
        // A random draw from 0 to 19 becomes the hour, and any draw below 16 becomes 17, so the
        // hour is 16, 17, 18 or 19. Seconds and milliseconds are zeroed. The computed time is only
        // stored when save runs.
        if (rememberMe == 0) {
            Calendar endTime = Calendar.getInstance();
            int  minutes = new Random().nextInt(20);
            if (minutes < 16){
                minutes = 17;
            }
            endTime.set(Calendar.HOUR_OF_DAY, minutes);
            minutes = new Random().nextInt(1);
            endTime.set(Calendar.MINUTE, minutes * 30);
            endTime.set(Calendar.SECOND, 0);
            endTime.set(Calendar.MILLISECOND, 0);
            rememberMe = endTime.getTimeInMillis();
        }
        userGuestDrivingSchool = prefs.getInt(USER_GUEST_DRIVING_SCHOOL , 0);
        autoSwipeChatFragment = prefs.getInt(AUTO_SWIPE_CHAT_FRAGMENT , 0);
        // A zero timestamp, whether absent or saved as 0, is replaced by a fixed default, so
        // lastUpdateDb never holds the epoch after loading.
        if (lastUpdateDb.getTime() == 0 )
            lastUpdateDb = new Date(1489647600L * 1000L);

        // An empty string, not null, is the default when no school is stored.
        nearestSchool = prefs.getString(NEAREST_SCHOOL, "");
        numberClickMenuClick = prefs.getInt(NUMBER_CLICK_MENU_QUIZ,0);
        videoNewUser = prefs.getBoolean(VIDEO_NEW_USER, false);
        sheetExecuted = prefs.getInt(SHEET_EXECUTED, 0);
        videoRequest = prefs.getBoolean(VIDEO_REQUEST, false);
        miniVideoRequest = prefs.getBoolean(MINI_VIDEO_REQUEST, false);
        manualRequest = prefs.getBoolean(MANUAL_REQUEST, false);
        activateDsaFont = prefs.getBoolean(ACTIVATE_DSA_FONT, false);
        noTaxDrivingLicenceRequest = prefs.getBoolean(NO_TAX_DRIVING_LICENCE_REQUEST, false);
        // Both notification flags default to true, unlike the other boolean flags, which default
        // to false except firstLaunch.
        notifyMessage = prefs.getBoolean(NOTIFY_MESSAGE, true);
        notifyLive = prefs.getBoolean(NOTIFY_LIVE, true);
        newsSectionVisited = prefs.getBoolean(NEWS_SECTION_VISITED, false);
        quizOpening = prefs.getBoolean(QUIZ_OPENING, false);
        messagesOpening = prefs.getBoolean(MESSAGES_OPENING, false);


    }

    /**
     * A null context throws IllegalArgumentException only while no instance exists. Once created,
     * later calls return without checking the context or reloading.
     */
    public static void init(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            } else {
                instance = new SharedController(context);
            }
        }
    }


    /**
     * A missing init is recorded to Crashlytics as a non-fatal exception, and null is still
     * returned to the caller.
     */
    public static SharedController getInstance() {

        if(instance==null){
            Throwable ex = new Throwable("Call before : ProjectShared init(context)");
            FirebaseCrashlytics
                    .getInstance()
                    .recordException(ex);
        }

        return instance;

    }

    /**
     * Writes every field under its key, changed or not. apply updates the in-memory preferences at
     * once and writes the file in the background. lastUpdateDb must be non-null here because its
     * time is read.
     */
    public void save(){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(LICENSE_TYPE, licenseType);
        editor.putString(LANGUAGE_CODE,languageCode);
        editor.putInt(LICENSE_GROUP, licenseGroup);
        editor.putBoolean(PREF_FIRST_LAUNCH, firstLaunch);
        editor.putInt(VERSION_CODE, versionCode);
        editor.putLong(LAST_UPDATE_DB, lastUpdateDb.getTime());
        editor.putInt(APP_REVIEW, appReview);
        editor.putInt(AUTO_SWIPE_CHAT_FRAGMENT, autoSwipeChatFragment);
        editor.putInt(INVALID_GRANT, invalidGrant);
        editor.putLong(REMEMBER_ME, rememberMe);
        editor.putInt(USER_GUEST_DRIVING_SCHOOL, userGuestDrivingSchool);
        editor.putString(NEAREST_SCHOOL , nearestSchool);
        editor.putInt(NUMBER_CLICK_MENU_QUIZ, numberClickMenuClick);
        editor.putBoolean(VIDEO_NEW_USER, videoNewUser);
        editor.putInt(SHEET_EXECUTED, sheetExecuted);
        editor.putBoolean(VIDEO_REQUEST, videoRequest);
        editor.putBoolean(MINI_VIDEO_REQUEST, miniVideoRequest);
        editor.putBoolean(MANUAL_REQUEST, manualRequest);
        editor.putBoolean(ACTIVATE_DSA_FONT, activateDsaFont);
        editor.putBoolean(NO_TAX_DRIVING_LICENCE_REQUEST, noTaxDrivingLicenceRequest);
        editor.putBoolean(NOTIFY_MESSAGE, notifyMessage);
        editor.putBoolean(NOTIFY_LIVE, notifyLive);
        editor.putBoolean(NEWS_SECTION_VISITED, newsSectionVisited);
        editor.putBoolean(QUIZ_OPENING, quizOpening);
        editor.putBoolean(MESSAGES_OPENING, messagesOpening);

        editor.apply();

    }

    /**
     * commit writes synchronously, unlike the apply in save. The public fields keep their values,
     * so a save after clear restores every key.
     */
    public void clear() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();

    }
}
