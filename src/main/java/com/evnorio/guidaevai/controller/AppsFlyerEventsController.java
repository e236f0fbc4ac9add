/*
 * Wraps the AppsFlyer SDK singleton so other code can log named events with one call. init stores
 * the given Context and must run before getInstance, which otherwise throws a
 * NullPointerException; later init calls are ignored. sendEvent logs each event with an empty
 * value map, so only the event name and context reach AppsFlyer.
 */
package com.evnorio.guidaevai.controller;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AppsFlyerEventsController {
    private static final String TAG = FirebaseAnalyticsController.class.getSimpleName();
    private static AppsFlyerEventsController instance;
    private Context context;
    private AppsFlyerLib appsFlyerLib;

    private AppsFlyerEventsController(Context context) {
        this.context = context;
        appsFlyerLib = AppsFlyerLib.getInstance();
    }


    public static void init(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required");
            }
            instance = new AppsFlyerEventsController(context);
        }
    }

    public static AppsFlyerEventsController getInstance() {
        return Objects.requireNonNull(instance, "Call before init(context)");
    }

    public void sendEvent(String event) {
        Map<String, Object> eventValue = new HashMap<>();
        appsFlyerLib.logEvent(context, event, eventValue);
    }
}
