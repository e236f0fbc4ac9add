/*
 * Holds poll flags and timestamps, loaded from a private preferences file named after the class
 * when the instance is created and written back only when save is called. Callers change the
 * public fields directly and must call save to persist them. Creating the instance also calls
 * AdvertisingController.getInstance() to switch advertising off when the last poll was within six
 * hours.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PollController {

    private static final String TAG = PollController.class.getSimpleName();

    public final static int ALARM = 45;

    private static PollController instance;
    public boolean dialogPoll, acceptPoll, pendingPoll;
    public long lastPoll, lastPollStarted;
    private SharedPreferences prefs;
    private final String DIALOG_POLL = "DIALOG_POLL_V2";
    private final String ACCEPT_POLL = "ACCEPT_POLL";
    private final String LAST_POLL = "LAST_POLL";
    private final String LAST_POLL_STARTED = "LAST_POLL_STARTED";
    private final String PENDING_POLL = "PENDING_POLL";

    private PollController(Context context) {
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        dialogPoll = prefs.getBoolean(DIALOG_POLL, false);
        acceptPoll = prefs.getBoolean(ACCEPT_POLL, true);
        lastPoll = prefs.getLong(LAST_POLL, 0L);
        lastPollStarted = prefs.getLong(LAST_POLL_STARTED, 0L);
        pendingPoll = prefs.getBoolean(PENDING_POLL, false);

        // 6 × 60 × 60 × 1000 = 21,600,000 ms. A lastPoll of 0 is far outside this window, so a
        // first run leaves advertising as it is.
        if (System.currentTimeMillis() - lastPoll <= 6 * 60 * 60 * 1000) {
            AdvertisingController.getInstance().setDisableAdvertising(true);
        }
    }

    public static void init(Context context) {
        if (instance == null) {
            if (context != null) {
                instance = new PollController(context);
            } else {
                throw new IllegalArgumentException("Non-null context required");
            }
        }
    }

    /**
     * A missing init is only reported to Crashlytics, and null is returned to the caller.
     */
    public static PollController getInstance() {
        if (instance == null) {
            Throwable throwable = new Throwable("Call before : PollController init(context)");
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        return instance;
    }

    /**
     * True when the last start is less than 86,400,000 ms (24 hours) ago. This is a rolling
     * window, not the calendar day.
     */
    public boolean hasStartedPoolToday() {
        return System.currentTimeMillis() - lastPollStarted < 24 * 60 * 60 * 1000;
    }

    public void save() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(DIALOG_POLL, dialogPoll);
        editor.putBoolean(ACCEPT_POLL, acceptPoll);
        editor.putLong(LAST_POLL, lastPoll);
        editor.putLong(LAST_POLL_STARTED, lastPollStarted);
        editor.putBoolean(PENDING_POLL, pendingPoll);
        editor.apply();
    }

    /**
     * Removes every stored key synchronously through commit. The public fields keep their current
     * values, so a later save writes them back.
     */
    public void clear() {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
