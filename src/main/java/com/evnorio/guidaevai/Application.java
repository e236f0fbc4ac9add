package com.evnorio.guidaevai;

import android.content.pm.PackageManager;

import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.AdvertisingController;
import com.evnorio.guidaevai.controller.AlarmReceiverController;
import com.evnorio.guidaevai.controller.AppsFlyerEventsController;
import com.evnorio.guidaevai.controller.ConfigController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.controller.InAppModalController;
import com.evnorio.guidaevai.controller.LocationController;
import com.evnorio.guidaevai.controller.NotificationBuilderController;
import com.evnorio.guidaevai.controller.PollController;
import com.evnorio.guidaevai.controller.PurchaseController;
import com.evnorio.guidaevai.controller.PurchaseV2Controller;
import com.evnorio.guidaevai.controller.RealmConfigController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.network.facebook.FacebookController;
import com.evnorio.guidaevai.network.retroController.ContestController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

/**
 * Sets up the app's controllers at process start, each after the ones it reads: Firebase first
 * (Crashlytics, Analytics and Remote Config are read from the controllers), then preferences and
 * account, the licence database, the REST client, and the controllers built on them.
 */
public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        // Pushes; the app's controllers and screens send tags and triggers to it.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));

        SharedController.init(this);
        AccountController.init(this);
        RealmConfigController.init(this, SharedController.getInstance().licenseType,
                SharedController.getInstance().languageCode);
        RetrofitClient.init(this, getString(R.string.client_id), getString(R.string.client_secret),
                getString(R.string.api_base_url));

        ConfigController.init(this);
        LocationController.init(this);
        FirebaseAnalyticsController.init(this);
        AppsFlyerEventsController.init(this);
        // Reads the config, account and location controllers.
        try {
            AdvertisingController.init(this);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Own package not found", e);
        }
        // Switches advertising off after a recent poll, so it comes after AdvertisingController.
        PollController.init(this);
        ContestController.init(this);
        GamificationMC.init(this);
        InAppModalController.init(this);
        NotificationBuilderController.init();
        AlarmReceiverController.init(this);
        FacebookController.init(this);
        PurchaseV2Controller.init();
        PurchaseController.init(getString(R.string.billing_public_key));
    }
}
