/*
 * Runs one process-wide advertising singleton that starts several ad SDKs, keeps launch, purchase
 * and consent flags in private SharedPreferences, and shows interstitials through an ordered
 * fallback chain. init builds the instance once from an Application. Activities then call
 * onCreate, onResume, onPause and onDestroy, so the controller holds a weak reference to the
 * current activity, creates the fullscreen AATKit placement and refreshes loaded ads.
 * loadAdvertising fills two lists of per-network Observables in the order given by configuration.
 * showIntroInterstitial and showInterstitial concatenate those lists, so each network is tried in
 * turn until one actually shows an ad.
 */
package com.evnorio.guidaevai.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.taltator.addapptr.AATKit;
import com.taltator.addapptr.AATKitConfiguration;
import com.taltator.addapptr.AATKitReward;
import com.taltator.addapptr.AdNetwork;
import com.taltator.addapptr.BannerPlacementLayout;
import com.taltator.addapptr.NonIABConsent;
import com.taltator.addapptr.PlacementSize;
import com.taltator.addapptr.VendorConsent;
import com.taltator.addapptr.ad.VASTAdData;
import com.ogury.cm.OguryChoiceManagerExternal;
import com.ogury.core.OguryError;
import com.ogury.ed.OguryInterstitialAd;
import com.ogury.ed.OguryInterstitialAdListener;
import com.ogury.sdk.Ogury;
import com.ogury.sdk.OguryConfiguration;
import com.evnorio.guidaevai.Application;
import com.evnorio.guidaevai.activities.SchoolActivity;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.fragments.school.SchoolDetailFragment;
import com.evnorio.guidaevai.utils.GResponder;
import com.evnorio.redvertising.Redvertising;
import com.evnorio.redvertising.red.RedListner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registered as the AATKit delegate in the constructor, so the aatkit callbacks below arrive here;
 * of these, only aatkitHaveAd does anything, sending an analytics event.
 */
public class AdvertisingController implements AATKit.Delegate {

    private static final String TAG = "AdvController";
    private static final String IS_PURCHASED = "IS_PURCHASED";
    private static final String IS_ADVERTISING_SCHOOL = "IS_ADVERTISING_SCHOOL";
    private static final String IS_ACCEPTED_MARKETING = "IS_ACCEPTED_MARKETING";
    private static final String IS_ZERO_PENSIERI_SCHOOL = "IS_ZERO_PENSIERI_SCHOOL";
    /**
     * Preference key for the launch counter, which the constructor increments once per
     * construction and canShowIntroIntersitial reads.
     */
    private static final String NUMBER_INIT = "NUMBER_INIT";
    private static final String SHETT_NOT_PASSED_NUMBER = "SHETT_NOT_PASSED_NUMBER";
    /**
     * Preference key for the running count of interstitials shown through showInterstitial; intro
     * interstitials do not add to it.
     */
    private static final String SHOWED_ADS_NUMBER = "SHOWED_ADS_NUMBER";
    private static final String REDVERTISING = "redvertising";
    /**
     * Marker a network Observable emits when it has nothing to show; subscribers skip it, and the
     * completion that follows it lets concat move on to the next network.
     */
    private static final String NONE = "None";

    /**
     * Set once by init and read through getInstance.
     */
    private static AdvertisingController instance;

    private boolean isPurchased;
    private boolean isAdvertisingSchool;
    private boolean isAcceptedMarketing;
    private boolean isZeroPensieriSchool;
    private int numberInit;

    /**
     * Wall-clock milliseconds of the last loadAdvertising call, set even when advertising is not
     * allowed; refreshAdvertising compares against it to reload only after an hour.
     */
    private long lastRequest = 0;
    private Context context;

    // CONFIG
    private static final String REDVERTISING_TITLE = "Redvertising";
    private static final String OGURY_TITLE = "Ogury";
    private static final String ADCOLONY_TITLE = "AdColony";
    private static final String ADDAPPTR_TITLE = "AddAppTr";
    private static final String ADMOB_TITLE = "AdMob";

    /**
     * Configuration names that loadAdv recognises; entries in the configured arrays must match
     * these strings exactly, because the switch is case-sensitive.
     */
    private static final String OGURY = "ogury";
    private static final String ADCOLONY = "adcolony";
    private static final String ADMOB = "admob";
    private static final String ADDAPPTR = "addapptr";
    /**
     * Position label last passed to addPlacementView, reused as the position of banner analytics
     * events in aatkitHaveAd.
     */
    private String currentPosition = "";

    /**
     * Default order for the intro chain, used only when the configuration supplies no array;
     * earlier names are tried first.
     */
    private String[] advHomeInterstitials = {OGURY, ADMOB};
    /**
     * Default order for the regular interstitial chain, replaced by the configuration array when
     * it is non-null.
     */
    private String[] advInterstitials = {REDVERTISING, OGURY, ADDAPPTR, ADCOLONY, ADMOB};
    /**
     * Rebuilt by loadAdvertising only when the launch rule allows an intro ad; until then it is
     * empty, and concat over an empty list completes without showing anything.
     */
    private List<Observable<String>> showIntroInterstitialMode;
    private List<Observable<String>> showInterstitialMode;

    /**
     * Counters copied from ConfigController in the constructor; a negative configured value is
     * replaced by a default, while zero is kept as zero.
     */
    public int advFreeCount;
    public int advMiddleCount;
    public int advMiddleTimes;
    public int advStandardTimes;
    public int advIntroFreeCount;
    public int advIntroMiddleCount;
    public int advIntroMiddleTimes;
    public int advIntroStandardTimes;
    /**
     * Runtime-only switch: setDisableAdvertising does not persist it, and each construction resets
     * it to false.
     */
    private boolean disableAdvertising;

    /**
     * Order matters here: prefs must exist before the stored flags are read, and the network
     * Observables are built last because they call the show helpers that use the SDK objects
     * created above.
     */
    private AdvertisingController(Application context) throws PackageManager.NameNotFoundException {
        //----- Sharedpreferences ------//

        prefs = context.getSharedPreferences("SharedAdvController", Context.MODE_PRIVATE);
        this.context = context;

        ConfigController configController = ConfigController.getInstance();

        // Example: a configured advMiddleTimes of -1 becomes 1, and advIntroMiddleCount of -1
        // becomes 50, while a configured 0 passes the >= 0 test and stays 0.
        advFreeCount = configController.advFreeCount >= 0 ? configController.advFreeCount : 0;
        advMiddleCount = configController.advMiddleCount >= 0 ? configController.advMiddleCount : 0;
        advMiddleTimes = configController.advMiddleTimes >= 0 ? configController.advMiddleTimes : 1;
        advStandardTimes = configController.advStandardTimes >= 0 ? configController.advStandardTimes : 1;
        advIntroFreeCount = configController.advIntroFreeCount >= 0 ? configController.advIntroFreeCount : 0;
        advIntroMiddleCount = configController.advIntroMiddleCount >= 0 ? configController.advIntroMiddleCount : 50;
        advIntroMiddleTimes = configController.advIntroMiddleTimes >= 0 ? configController.advIntroMiddleTimes : 3;
        advIntroStandardTimes = configController.advIntroStandardTimes >= 0 ? configController.advIntroStandardTimes : 1;
        // The arrays are cloned, so later writes to the configuration's arrays cannot reorder the
        // chains built here.
        if (configController.advInterstitials != null)
            this.advInterstitials = configController.advInterstitials.clone();
        if (configController.advHomeInterstitials != null)
            this.advHomeInterstitials = configController.advHomeInterstitials.clone();

        Log.d(TAG, "AdvertisingController: CONFIG -> START");
        Log.d(TAG, "AdvertisingController: advInterstitials -> " + Arrays.toString(advInterstitials));
        Log.d(TAG, "AdvertisingController: advHomeInterstitials -> " + Arrays.toString(advHomeInterstitials));
        Log.d(TAG, "AdvertisingController: advFreeCount " + advFreeCount);
        Log.d(TAG, "AdvertisingController: advMiddleCount " + advMiddleCount);
        Log.d(TAG, "AdvertisingController: advMiddleTimes " + advMiddleTimes);
        Log.d(TAG, "AdvertisingController: advStandardTimes " + advStandardTimes);
        Log.d(TAG, "AdvertisingController: advIntroFreeCount " + advIntroFreeCount);
        Log.d(TAG, "AdvertisingController: advIntroMiddleCount " + advIntroMiddleCount);
        Log.d(TAG, "AdvertisingController: advIntroMiddleTimes " + advIntroMiddleTimes);
        Log.d(TAG, "AdvertisingController: advIntroStandardTimes " + advIntroStandardTimes);
        Log.d(TAG, "AdvertisingController: CONFIG -> END");

        // Count app launches
        this.numberInit = prefs.getInt(NUMBER_INIT, 0);
       // Incremented before saving, so the very first launch stores 1; for example a stored 8
       // becomes 9, which allows the intro interstitial because 9 % 3 == 0.
       this.numberInit++;

        Log.d(TAG, "AdvertisingController: numberInit " + this.numberInit);
        prefs.edit().putInt(NUMBER_INIT, numberInit).apply();

        // Each flag defaults to false, so advertising stays off until setAdvertisingSchool(true)
        // has been saved, because canShowAdvertising requires isAdvertisingSchool.
        this.isPurchased = prefs.getBoolean(IS_PURCHASED, false);
        this.isAdvertisingSchool = prefs.getBoolean(IS_ADVERTISING_SCHOOL, false);
        this.isAcceptedMarketing = prefs.getBoolean(IS_ACCEPTED_MARKETING, false);
        this.isZeroPensieriSchool = prefs.getBoolean(IS_ZERO_PENSIERI_SCHOOL, false);

        this.disableAdvertising = false;

        // The school may be null; it is only used below to fill the Redvertising school details
        // and info map.
        School school = AccountController.getInstance().getCurrentUser().getSchool();

        // ADMOB
        MobileAds.initialize(context, initializationStatus ->  Log.v(TAG, "Mobile Ads initialized"));

        // One AdRequest is built here and reused for every AdMob interstitial, rewarded and banner
        // load.
        adRequest = new AdRequest.Builder().build();

        // Clearing the field on dismiss lets loadAdvertising fetch a fresh interstitial, since it
        // only loads while interstitialAd is null.
        fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
            }
        };

        // This first load runs whatever canShowAdvertising says; later loads go through
        // loadAdvertising, which checks it.
        InterstitialAd.load(context, ADMOB_ID_INTERSTITIAL, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AdvertisingController.this.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                });

        // OGURY
        OguryConfiguration oguryConfiguration = new OguryConfiguration.Builder(context, OGURY_ASSET_ID).build();
        Ogury.start(oguryConfiguration);
        // Ogury consent is taken from the marketing flag stored at construction time.
        OguryChoiceManagerExternal.setConsent(this.isAcceptedMarketing, "CUSTOM");

        // REDVERTISING
        String schoolCode = isZeroPensieriSchool ? "zeropensieri" : null;

        Redvertising.init(context, "YOUR_REDVERTISING_API_KEY", schoolCode, "YOUR_REDVERTISING_PLACEMENT_ID");
        HashMap<String, String> info = new HashMap<>();
        // The school image, name and id are sent only when a school exists; otherwise setInfo
        // receives an empty map.
        if (school != null) {
            Redvertising.getInstance().setDrivingSchool(school.getImage(), school.getName());
            info.put("ds", String.valueOf(school.getId()));
        }

        Redvertising.getInstance().setInfo(info);
        Redvertising.getInstance().setPosition(LocationController.getInstance().getCurrentLocation());

        Redvertising.getInstance().setCallbak(new RedListner() {
            @Override
            public void onRedDisplayed() {
                super.onRedDisplayed();
                // Loading again as soon as an ad is displayed means canShow can be true the next
                // time the chain reaches Redvertising.
                Redvertising.getInstance().load();
            }

            @Override
            public void onRedNotAvailable(String error) {
                super.onRedNotAvailable(error);
                Log.e(AdvertisingController.TAG, error);
            }

            @Override
            public void onRedButtonCLicked(Activity caller) {
                super.onRedButtonCLicked(caller);

                // Besides the superclass behaviour, a click opens the school detail only for
                // ZeroPensieri users who have a caller activity and a current school; in any other
                // case nothing more happens.
                if (AdvertisingController.this.isZeroPensieriSchool && caller != null) {

                    School school = AccountController.getInstance().getCurrentUser().getSchool();
                    Fragment schoolDetailfragment;
                    if (school != null) {
                        schoolDetailfragment = SchoolDetailFragment.newInstance(school.getId());

                        // The intent carries the fragment's arguments, when there are any, and the
                        // fragment class name under FRAGMENT_NAME.
                        Bundle args = schoolDetailfragment.getArguments();

                        Intent intent = new Intent(caller, SchoolActivity.class);
                        if (args != null) {
                            intent.putExtras(args);
                        }
                        intent.putExtra("FRAGMENT_NAME", schoolDetailfragment.getClass().getName());
                        caller.startActivity(intent);
                    }
                }
            }
        });

        // ADDAPPTR
        AATKitConfiguration aatKitConfiguration = new AATKitConfiguration(context);

        // Both methods read isAcceptedMarketing each time they are called, so every network and
        // AATKit itself get the same answer, OBTAINED or WITHHELD.
        VendorConsent vendorConsent = new VendorConsent(new VendorConsent.VendorConsentDelegate() {
            @Override
            public NonIABConsent getConsentForNetwork(AdNetwork adNetwork) {
                if (AdvertisingController.this.isAcceptedMarketing)
                    return NonIABConsent.OBTAINED;
                return NonIABConsent.WITHHELD;

            }

            @Override
            public NonIABConsent getConsentForAddapptr() {
                if (AdvertisingController.this.isAcceptedMarketing) {
                    return NonIABConsent.OBTAINED;
                }
                return NonIABConsent.WITHHELD;
            }
        });

        aatKitConfiguration.setConsent(vendorConsent);
        aatKitConfiguration.setDelegate(this);
        AATKit.init(aatKitConfiguration);
        // The banner placement is created once here; the fullscreen placement is created in
        // onCreate, and its field starts at -1 because field initializers run before this
        // constructor body.
        bannerPlacementId = AATKit.createPlacement("Banner", PlacementSize.Banner320x53);

        // FACEBOOK
        nativeAdsManager = new NativeAdsManager(context, FACEBOOK_ID_AD_NATIVE, 7);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
            }

            @Override
            public void onAdError(AdError adError) {
            }
        });
        nativeAdsManager.loadAds();

        showIntroInterstitialMode = new ArrayList<>();
        showInterstitialMode = new ArrayList<>();

        // Each network Observable is cold: the show call runs at subscription time. On success it
        // emits a title and never completes, so concat stops at this network. On failure it emits
        // NONE and then completes, so concat subscribes to the next network.
        ogury = Observable.create(e -> {
            boolean isAvailable = showOguryInterstitial();
            if (isAvailable)
                e.onNext(OGURY_TITLE);
            else {
                e.onNext(NONE);
                e.onComplete();
            }
        });

        redvertsing = Observable.create(e -> {
            boolean isAvailable = showRedInterstitial();
            if (isAvailable)
                e.onNext(REDVERTISING_TITLE);
            else {
                e.onNext(NONE);
                e.onComplete();
            }
        });

        addapptr = Observable.create(e -> {
            boolean isAvailable = showAddAppTrInterstitial();
            if (isAvailable)
                e.onNext(ADDAPPTR_TITLE);
            else {
                e.onNext(NONE);
                e.onComplete();
            }
        });

        // Emits NONE and completes at once, so an adcolony entry is passed over in every chain.
        adcolony = Observable.just(NONE);

        admob = Observable.create(e -> {
            boolean isAvailable = showAdMobInterstitial();
            if (isAvailable)
                e.onNext(ADMOB_TITLE);
            else {
                e.onNext(NONE);
                e.onComplete();
            }
        });

    }

    //----- Adapontr -----//
    private int fullscreenPlacementId = -1, bannerPlacementId = -1;

    //----- Adcolony -----//
    private static final String ADCOLONY_ID_APP = "YOUR_ADCOLONY_APP_ID";
    private static final String ADCOLONY_ZONE_ID_INTERSTITIAL = "YOUR_ADCOLONY_ZONE_ID";
    private Observable<String> adcolony;

    private void initAdcolony(Activity activity) {
    }

    private void refreshAdcolonyAd() {
    }

    //----- Redvertising -----//
    private Observable<String> redvertsing;

    //----- Facebook -----//
    private NativeAdsManager nativeAdsManager;
    private static final String FACEBOOK_ID_AD_NATIVE = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

    //----- Ogury -----//
    private static final String OGURY_ASSET_ID = "YOUR_OGURY_ASSET_ID";
    private static final String OGURY_ID_APP = "YOUR_OGURY_ASSET_ID";
    private static final String OGURY_ID_INTERSTITIAL = "YOUR_OGURY_INTERSTITIAL_AD_UNIT_ID";

    private OguryInterstitialAd oguryInterstitial;
    private Observable<String> ogury;

    /**
     * Runs on every onCreate, replacing the previous ad object with one bound to the new activity,
     * and starts loading it right away.
     */
    private void initOguryInterstitial(Activity activity) {
        oguryInterstitial = new OguryInterstitialAd(activity, OGURY_ID_INTERSTITIAL);
        oguryInterstitial.setListener(new OguryInterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // Interstitial loaded
            }

            @Override
            public void onAdDisplayed() {
                // Interstitial successfully displayed
            }

            @Override
            public void onAdClosed() {
                // Reloading after each close means showOguryInterstitial can find a loaded ad the
                // next time the chain reaches Ogury.
                oguryInterstitial.load();
            }

            @Override
            public void onAdClicked() {
                // Interstitial successfully clicked
            }

            @Override
            public void onAdError(OguryError e) {
                // Interstitial loading error
            }
        });
        oguryInterstitial.load();
    }

    /**
     * Only the first call builds the instance; later calls, including ones with a null or
     * different context, do nothing.
     */
    public static void init(Application context) throws PackageManager.NameNotFoundException {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new AdvertisingController(context);

        }
    }

    /**
     * Throws NullPointerException with this message if init has not yet been called.
     */
    public static AdvertisingController getInstance() {
        return Objects.requireNonNull(instance, "AdvController Call before : init(context)");
    }

    //----- ADMOB -------//
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private FullScreenContentCallback fullScreenContentCallback;
    /**
     * A weak reference, so the process-long singleton does not keep a finished activity alive;
     * showAdMobInterstitial needs the activity it points to.
     */
    private WeakReference<Activity> currentActivity;
    private Observable<String> admob;
    private static final String ADMOB_ID_APP = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_ID_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    private static final String ADMOB_ID_VIDEO_REWARDED = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

    private SharedPreferences prefs;

    /**
     * All three conditions must hold: for example not purchased, advertising school true and not
     * disabled gives true, while a purchase alone gives false.
     */
    public boolean canShowAdvertising() {
        return !this.isPurchased && this.isAdvertisingSchool && !this.disableAdvertising;
    }

    // Intro interstitial from the 50th launch on, before that every third launch
    private boolean canShowIntroIntersitial() {
        // Example: launches 3, 6, …, 48 allow the intro ad, launches 7 or 49 do not, and every
        // launch from 50 on does.
        boolean canShow = numberInit >= 50 || numberInit % 3 == 0;
        Log.d(TAG, "canShowIntroIntersitial: canShow " + canShow);
        return canShow;
    }

    /**
     * Order matters: the activity reference and the Ogury ad are set up first, then the fullscreen
     * placement, so loadAdvertising and later shows find them ready.
     */
    public void onCreate(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        initOguryInterstitial(activity);
        try {
            fullscreenPlacementId = AATKit.createPlacement("Fullscreen", PlacementSize.Fullscreen);
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        initAdcolony(activity);
        loadAdvertising();
    }

    /**
     * Does nothing but update the timestamp when advertising is not allowed; otherwise it reloads
     * the AdMob ads and rebuilds the chains from the configured orders.
     */
    private void loadAdvertising() {
        if (canShowAdvertising()) {
            // ADMOB
            if (interstitialAd == null) {
                InterstitialAd.load(context, ADMOB_ID_INTERSTITIAL, adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                AdvertisingController.this.interstitialAd = interstitialAd;
                                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                            }
                        });
            }
            refreshAdcolonyAd();
            refreshRewardedVideoAd();

            // The intro chain is rebuilt only when the launch rule allows it; the regular chain is
            // rebuilt on every load.
            if (canShowIntroIntersitial()) {
                loadAdv(showIntroInterstitialMode, advHomeInterstitials);
            }
            loadAdv(showInterstitialMode, advInterstitials);
        }

        // Updated even when nothing was loaded, so refreshAdvertising waits a full hour from this
        // call.
        this.lastRequest = System.currentTimeMillis();
    }

    /**
     * Clears the target list and then adds one Observable per recognised name, in array order;
     * unknown names are ignored, and a repeated name is added twice. Example: {"ogury","admob"}
     * gives [ogury, admob], so Ogury is tried before AdMob.
     */
    private void loadAdv(List<Observable<String>> showInterstitialMode, String[] advHomeInterstitials) {
        // OGURY, ADCOLONY, ADMOB, ADDAPPTR, REDVERTISING
        showInterstitialMode.clear();
        for (String adv : advHomeInterstitials) {
            Log.d(TAG, "Load Adv Interstitial: " + adv);
            switch (adv) {
                case OGURY:
                    showInterstitialMode.add(ogury);
                    break;
                case ADMOB:
                    showInterstitialMode.add(admob);
                    break;
                case REDVERTISING:
                    showInterstitialMode.add(redvertsing);
                    break;
                case ADCOLONY:
                    showInterstitialMode.add(adcolony);
                    break;
                case ADDAPPTR:
                    showInterstitialMode.add(addapptr);
                    break;
            }
        }

    }

    //----- ADMOB -------//
    private RewardedAd mRewardedAd;

    /**
     * Stores the loaded ad in mRewardedAd; showRewardedVideoAd makes its own load and does not
     * read this field.
     */
    public void refreshRewardedVideoAd() {
        RewardedAd.load(context, ADMOB_ID_VIDEO_REWARDED,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });
    }

    //----- Adapontr -----//
    private Observable<String> addapptr;

    /**
     * Reloads only when advertising is allowed and at least 3,600,000 ms have passed; for example
     * a resume 59 minutes after the last load does nothing, while one 61 minutes after it reloads.
     */
    private void refreshAdvertising() {
        if (canShowAdvertising()) {
            long diff = System.currentTimeMillis() - this.lastRequest;
            long hour = 3600 * 1000; // 1 hours in milli seconds.
            if (diff >= hour) {
                loadAdvertising();
            }
        }
    }

    /**
     * The activity reference is refreshed even when ads are off, so AdMob later shows on the
     * foreground activity.
     */
    public void onResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        if (canShowAdvertising()) {
            AATKit.onActivityResume(activity);
            // Fullscreen auto-reload runs only while an activity is resumed; onPause stops it.
            AATKit.startPlacementAutoReload(fullscreenPlacementId);

            refreshAdvertising();
        }
    }

    public void onPause(Activity activity) {
        if (canShowAdvertising()) {
            AATKit.onActivityPause(activity);
            AATKit.stopPlacementAutoReload(fullscreenPlacementId);
        }
    }

    /**
     * Destroys the Redvertising instance whenever any activity reports onDestroy.
     */
    public void onDestroy(Activity activity) {
        Redvertising.getInstance().destroy();
    }

    /**
     * Clearing isAdvertisingSchool alone is enough to make canShowAdvertising false; both flags
     * are also saved to prefs.
     */
    void invalidateAdvertising() {
        this.setPurchased(false);
        this.setAdvertisingSchool(false);
    }

    public int getNumberInit() {
        return this.numberInit;
    }

    /**
     * Writes to prefs only when the value changes; apply saves asynchronously, and the in-memory
     * field is already updated.
     */
    public void setPurchased(boolean purchased) {
        if (this.isPurchased != purchased) {
            this.isPurchased = purchased;
            this.prefs.edit().putBoolean(IS_PURCHASED, purchased).apply();
        }
    }

    public boolean isPurchased() {
        return this.isPurchased;
    }

    void setAdvertisingSchool(boolean advertisingSchool) {
        if (this.isAdvertisingSchool != advertisingSchool) {
            this.isAdvertisingSchool = advertisingSchool;
            this.prefs.edit().putBoolean(IS_ADVERTISING_SCHOOL, this.isAdvertisingSchool).apply();
        }
    }

    /**
     * The AATKit consent delegate reads this field at each call; Ogury's consent was set from the
     * stored value at construction.
     */
    void setAcceptedMarketing(boolean acceptedMarketing) {
        if (this.isAcceptedMarketing != acceptedMarketing) {
            this.isAcceptedMarketing = acceptedMarketing;
            this.prefs.edit().putBoolean(IS_ACCEPTED_MARKETING, this.isAcceptedMarketing).apply();
        }
    }

    void setZeroPensieriSchool(boolean isZeroPensieriSchool) {
        if (this.isZeroPensieriSchool != isZeroPensieriSchool) {
            this.isZeroPensieriSchool = isZeroPensieriSchool;
            this.prefs.edit().putBoolean(IS_ZERO_PENSIERI_SCHOOL, this.isZeroPensieriSchool).apply();
        }
    }

    /**
     * Not saved; it lasts only for the lifetime of this instance.
     */
    void setDisableAdvertising(boolean disableAdvertising) {
        this.disableAdvertising = disableAdvertising;
    }

    //------- ADMOB -------//
    public void showBanner(AdView banner) {
        // Loads without checking canShowAdvertising; the listener is attached after loadAd and
        // only reads the error's response info on failure.
        banner.loadAd(adRequest);
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                adError.getResponseInfo();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Calls the responder with the loaded ad, or with null when advertising is not allowed or the
     * load fails, so callers must handle null.
     */
    public void showRewardedVideoAd(GResponder<RewardedAd> responderAd) {

        if (canShowAdvertising())
            RewardedAd.load(context, ADMOB_ID_VIDEO_REWARDED,
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            responderAd.onResponse(rewardedAd);
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            responderAd.onResponse(null);
                        }
                    });
        else
            responderAd.onResponse(null);


    }

    /**
     * Returns the subscription; a non-NONE emission is logged as an intro interstitial, and the
     * empty error handler means a failing source ends the chain with no further effect.
     */
    public Disposable showIntroInterstitial() {
        return Observable.concat(showIntroInterstitialMode)
                .subscribe(str -> {
                    if (!str.equals(NONE)) {
                        Log.d(TAG, "showIntroInterstitial: " + str);
                        FirebaseAnalyticsController.getInstance().sendAdvEvent(str, "interstitial", "intro");
                    }
                }, e -> {

                });
    }

    /**
     * Tries the regular chain in configured order; each non-NONE emission raises the stored show
     * counter and sends an analytics event tagged with the given position.
     */
    public Disposable showInterstitial(String position) {
        return Observable.concat(showInterstitialMode)
                .subscribe(str -> {
                    if (!str.equals(NONE)) {
                        Log.d(TAG, "showInterstitial: " + str);
                        int showedAdsNumber = prefs.getInt(SHOWED_ADS_NUMBER, 0);
                        // Pre-increment, so the stored value is the old count plus one, for
                        // example 4 becomes 5.
                        prefs.edit().putInt(SHOWED_ADS_NUMBER, ++showedAdsNumber).apply();
                        FirebaseAnalyticsController.getInstance().sendAdvEvent(str, "interstitial", position);
                    }
                }, e-> {

                });
    }

    public int getShowedAdsNumber() {
        return this.prefs.getInt(SHOWED_ADS_NUMBER, 0);
    }

    /**
     * Same read-increment-write pattern as the show counter; 0 before the first call, 1 after it.
     */
    public void incrementSheetNotPassedNumber() {
        int sheetNotPassedNumber = getSheetNotPassedNumber();
        this.prefs.edit().putInt(SHETT_NOT_PASSED_NUMBER, ++sheetNotPassedNumber).apply();
    }

    public int getSheetNotPassedNumber() {
        return this.prefs.getInt(SHETT_NOT_PASSED_NUMBER, 0);
    }

    /**
     * The null check covers the time before the first onCreate, when no Ogury ad exists yet.
     */
    private boolean showOguryInterstitial() {
        boolean available = oguryInterstitial != null && oguryInterstitial.isLoaded();
        if (available)
            oguryInterstitial.show();
        return available;
    }

    private boolean showRedInterstitial() {
        // Shows only when Redvertising reports an ad is ready; the onRedDisplayed callback then
        // loads the next one.
        boolean available = Redvertising.getInstance().canShow();
        if (available)
            Redvertising.getInstance().show();
        return available;
    }

    private boolean showAddAppTrInterstitial() {
        // Availability is whatever AATKit reports for the fullscreen placement created in
        // onCreate.
        return AATKit.showPlacement(fullscreenPlacementId);
    }

    private boolean showAdMobInterstitial() {
        // AdMob needs a live activity; when the weak reference has been cleared, this network
        // reports unavailable and the chain moves on.
        Activity activity = currentActivity != null ? currentActivity.get() : null;
        boolean available = interstitialAd != null && activity != null;
        if (available)
            interstitialAd.show(activity);
        return available;
    }

    @Override
    public void aatkitUnknownBundleId() {

    }

    @Override
    public void aatkitObtainedAdRules(boolean b) {

    }

    @Override
    public void aatkitUserEarnedIncentive(int i, AATKitReward aatKitReward) {

    }

    @Override
    public void aatkitHaveAd(int i) {
        // Fires for any AATKit placement id and is logged as a banner, using the position last set
        // by addPlacementView, empty until the first call.
        FirebaseAnalyticsController.getInstance().sendAdvEvent(ADDAPPTR_TITLE, "banner", currentPosition);
    }

    @Override
    public void aatkitNoAd(int i) {

    }

    @Override
    public void aatkitHaveAdForPlacementWithBannerView(int i, BannerPlacementLayout bannerPlacementLayout) {

    }

    @Override
    public void aatkitPauseForAd(int i) {

    }

    @Override
    public void aatkitResumeAfterAd(int i) {

    }

    @Override
    public void aatkitShowingEmpty(int i) {

    }

    @Override
    public void aatkitHaveVASTAd(int i, VASTAdData vastAdData) {

    }

    public boolean nativeAppIsAvailable() {
        // True only when the manager exists and has loaded its ads; callers should check this
        // before showNative.
        return this.nativeAdsManager != null && this.nativeAdsManager.isLoaded();
    }

    public NativeAd showNative() {
        // The analytics event is sent before asking the manager for the next ad.
        FirebaseAnalyticsController.getInstance().sendEvent("ADVERTISING", "Facebook", "native");
        return nativeAdsManager.nextNativeAd();
    }

    public void addPlacementView(FrameLayout placementLayout, String currentPosition) {
        // The single banner view is detached from any previous container first, because Android
        // does not let a view be added while it still has a parent.
        View bannerView = AATKit.getPlacementView(bannerPlacementId);
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-content size, anchored at the bottom centre of the given layout.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        placementLayout.addView(bannerView, layoutParams);

        // Auto-reload starts once the view is attached; removePlacementView stops it again.
        AATKit.startPlacementAutoReload(bannerPlacementId);
        this.currentPosition = currentPosition;
    }

    public void removePlacementView() {
        // Detaches the shared banner view from wherever it is and stops its reload; the stored
        // position stays unchanged for later analytics events.
        View bannerView = AATKit.getPlacementView(bannerPlacementId);
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }

        AATKit.stopPlacementAutoReload(bannerPlacementId);
    }
}
