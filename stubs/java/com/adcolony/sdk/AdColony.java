// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColony): not served.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the AdColony SDK. No ad server can be reached here, so every request is
 * answered "not filled".
 */
public class AdColony {

    private static String sAppId;

    public static boolean configure(Activity activity, String appId) {
        if (activity == null || appId == null || appId.isEmpty()) {
            return false;
        }
        sAppId = appId;
        return true;
    }

    /**
     * The answer arrives later on the main thread. Returns false when the SDK is not configured,
     * and the request is then answered "not filled" as well.
     */
    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize adSize) {
        if (listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        return sAppId != null;
    }
}
