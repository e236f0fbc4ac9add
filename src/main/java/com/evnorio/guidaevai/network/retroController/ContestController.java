/*
 * Decides which contest content to show by comparing the clock with start, close and end times
 * copied from ConfigController, together with whether the current user has joined. init(context)
 * creates the single instance, which loads the config; getInstance is expected to be called after
 * that. getStatus drives the card, banner and click-URL getters, and getCountDown streams the time
 * left until closing.
 */
package com.evnorio.guidaevai.network.retroController;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.QuizActivityNoBanner;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.fragments.web.AreaPartnerWebViewFragment;
import com.evnorio.guidaevai.network.NetworkConnection;

import io.reactivex.Observable;

public class ContestController {
    public static final int CONTEST_NONE = 1;
    public static final int CONTEST_ACTIVE = 2;
    public static final int CONTEST_JOINED = 3;
    public static final int CONTEST_JOINED_CLOSED = 4;
    private static final String TAG = "ContestController";
    private static ContestController instance;
    private SharedPreferences prefs;

    private String clickUrl;
    private String cardUrl;
    private String bannerUrl;
    private String cardCountDownUrl;
    /**
     * These are milliseconds converted in load; 0 in any of them means no contest.
     */
    private long startTimestamp;
    private long closeTimestamp;
    private long endTimestamp;
    private String messageClosed;

    private ContestController(Context context) {
        Log.d(TAG, "ContestController");
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        load();
    }

    public static void init(Context context) {
        // Only the first call builds the instance. A null context throws only at that point, and
        // later calls ignore their argument.
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new ContestController(context);
        }
    }

    public static ContestController getInstance() {
        if (instance == null) {
            // A missing init is only reported to Crashlytics; the caller still receives null.
            Throwable throwable = new Throwable("Call before : " + "ProjectShared" + " init(context)");
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        return instance;
    }

    public String getCard() {

        // Before close, a user who has not joined gets the plain card; a user who has joined gets
        // the countdown card both before and after close.
        switch (getStatus()) {
            case CONTEST_ACTIVE:
                return cardUrl;
            case CONTEST_JOINED:
            case CONTEST_JOINED_CLOSED:
                return cardCountDownUrl;
            default:
                return null;
        }
    }



    public String getBanner() {
        if (getStatus() == CONTEST_ACTIVE) {
            return bannerUrl;
        } else {
            return null;
        }
    }

    public boolean showHomeBanner(){
        return getStatus() == CONTEST_ACTIVE;
    }

    public boolean isGooglePromoActive(){

            boolean isActive = false;

            // These bounds are compared in seconds, unlike the contest fields. A zero bound or a
            // missing vertical code turns the promo off.
            if(ConfigController.getInstance().googlePromoBannerStart == 0 ||
                    ConfigController.getInstance().googlePromoBannerEnd == 0 ||
                ConfigController.getInstance().googlePromoBannerYtcodeVertical == null) {
                isActive = false;
            }
            else {

                long unixTime = System.currentTimeMillis() / 1000L;

                // Both bounds are exclusive: at exactly the start or end second the promo is off.
                isActive = ( ConfigController.getInstance().googlePromoBannerStart < unixTime && unixTime < ConfigController.getInstance().googlePromoBannerEnd);
            }
            return isActive;
    }

    public boolean showPromoBanner(){
        return ConfigController.getInstance().showPromoBanner;
    }

    public String getMessageClosed() {
        return messageClosed;
    }

    public String getClickUrl() {
        if (getStatus() != CONTEST_NONE) {
            // This needs a current user. A school with id 42 gives clickUrl + "?ds=42"; no school
            // or a non-positive id leaves the URL unchanged.
            School school = AccountController.getInstance().getCurrentUser().getSchool();
            if (school != null && school.getId() > 0) {
                return clickUrl + "?ds=" + school.getId();
            } else {
                return clickUrl;
            }

        } else {
            return null;
        }
    }

    public void onClickListner(BaseActivity activity) {
        String url = getInstance().getClickUrl();
        if (NetworkConnection.isNetworkOnline(activity)) {
            activity.startFragment(AreaPartnerWebViewFragment.newInstance("Guida Vinci e Vai", url), QuizActivityNoBanner.class);
        } else {
            activity.showToastLong(R.string.not_connected);
        }
    }

    public Observable<Long> getCountDown() {
        // Emits the milliseconds left until closeTimestamp about once a second, and the sleep
        // blocks the subscribing thread. With 5500 ms left it emits about 5500, 4500 … 500 and
        // then completes. closeTimestamp is read again on each turn, so a later load() moves the
        // target.
        return Observable.create(emitter -> {
            long timeout = closeTimestamp;
            long timeNow = System.currentTimeMillis();
            long timeLeft = timeout - timeNow;
            while (timeLeft >= 0 && !emitter.isDisposed()) {
                emitter.onNext(timeLeft);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt caused by disposal ends quietly; any other interrupt is
                    // rethrown, so create delivers it as an error.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    throw e;
                }
                timeout = closeTimestamp;
                timeNow = System.currentTimeMillis();
                timeLeft = timeout - timeNow;
            }
            emitter.onComplete();
        });
    }

    /**
     * @return the status of the competition based on the state of user will have contest or not and in which state
     */
    public int getStatus() {
        if (startTimestamp == 0 || closeTimestamp == 0 || endTimestamp == 0) {
            return CONTEST_NONE;
        }
        long timeNow = System.currentTimeMillis();
        Log.d(TAG, "getStatus: " + timeNow);
        // The window includes both ends: now equal to start counts as started, and now equal to
        // end counts as still running.
        if (endTimestamp < timeNow) {
            return CONTEST_NONE;
        } else if (timeNow < startTimestamp) {
            return CONTEST_NONE;
        }  else {
            // Between close and end only participants get a state; everyone else falls through to
            // CONTEST_NONE below.
            boolean contestParticipated = AccountController.getInstance().getCurrentUser().isParticipatingContest();
            if (timeNow < closeTimestamp) {
                if (contestParticipated) {
                    return CONTEST_JOINED;
                } else {
                    return CONTEST_ACTIVE;
                }
            } else {
                if (contestParticipated) {
                    return CONTEST_JOINED_CLOSED;
                }
            }
        }
        return CONTEST_NONE;
    }

    public void load() {
        Log.d(TAG, "load: ");
        ConfigController configController = ConfigController.getInstance();
        // Config values are in seconds, and multiplying by 1000 matches System.currentTimeMillis.
        // Because the fields are copies, load must run again before a config change takes effect.
        startTimestamp = configController.startTimestamp * 1000L;
        closeTimestamp = configController.closeTimestamp * 1000L;
        endTimestamp = configController.endTimestamp * 1000L;
        bannerUrl = configController.bannerUrl;
        cardUrl = configController.cardUrl;
        cardCountDownUrl = configController.cardCountDownUrl;
        messageClosed = configController.messageClosed;
        clickUrl = configController.clickUrl;
    }
}
