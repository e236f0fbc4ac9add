/*
 * Looks up the device advertising ID on a new single-thread executor and records the result on the
 * SDK manager. The provider code chooses the source: 1111 uses the Google Play Services client,
 * 2222 uses the Huawei client, and any other value logs a warning. The task writes doNotTrack,
 * limitAdTracking and advertisingID from the background thread, then posts initAdView to the main
 * looper and shuts down its executor. Caught lookup failures only log, so ad setup still continues
 * without an ID.
 */
package com.zendelia.visx.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.zendelia.visx.sdk.VisxAdSDKManager;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdvertisingIDTask {

    public static void fetchAdvertisingId(VisxAdSDKManager vams, int provider) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The executor is passed in so that the task can shut down its own executor once it is
        // done.
        executor.execute(() -> lookupAdvertisingId(provider, vams, executor));
    }

    public static void lookupAdvertisingId(int provider, VisxAdSDKManager vams, ExecutorService executor) {
        // Do the blocking action in a background thread.
        switch (provider) {
            case 1111:
                try {
                    com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(vams.context);
                    if (!adInfo.isLimitAdTrackingEnabled()) {
                        vams.doNotTrack = true;
                    } else {
                        Log.d("VISX_SDK --->", "User has limited ad tracking - not using advertiser ID.");
                        vams.limitAdTracking = true;
                    }
                    // The ID is stored whichever tracking branch ran above.
                    vams.advertisingID = adInfo.getId();
                } catch (IllegalStateException e) {
                    Log.d("VISX_SDK --->", "Advertiser ID acquisition procedure called from wrong thread - not using advertiser ID.");
                } catch (IOException e) {
                    Log.d("VISX_SDK --->", "Connection to Google Play Services has failed with IOException - not using advertiser ID.");
                } catch (GooglePlayServicesRepairableException e) {
                    Log.d("VISX_SDK --->", "GooglePlayServicesRepairableException - not using advertiser ID.");
                } catch (GooglePlayServicesNotAvailableException e) {
                    Log.d("VISX_SDK --->", "GooglePlayServicesNotAvailableException - not using advertiser ID.");
                } catch (Exception e) {
                    Log.d("VISX_SDK --->", "Advertiser ID acquisition procedure fails - not using advertiser ID. Error:"+e.getMessage());
                }
                break;
            case 2222:
                // This branch catches only IOException; any other exception leaves the method
                // before initAdView is posted.
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(vams.context);
                    if (!adInfo.isLimitAdTrackingEnabled()) {
                        vams.doNotTrack = true;
                    } else {
                        Log.d("VISX_SDK --->", "User has limited ad tracking - not using advertiser ID.");
                        vams.limitAdTracking = true;
                    }
                    vams.advertisingID = adInfo.getId();
                } catch (IOException e) {
                    Log.d("VISX_SDK --->", "Connection to Huawei Services has failed with IOException " +
                            "- not using advertiser ID.");
                }
                break;
            default:
                Log.w("VISX_SDK --->", "No Advertisement Provider found");
                break;
        }
        // continue with initAdView on the main thread
        new Handler(Looper.getMainLooper()).post(vams::initAdView);
        // The executor's only task is this one, so shutting it down here lets its thread end.
        executor.shutdown();
    }
}
