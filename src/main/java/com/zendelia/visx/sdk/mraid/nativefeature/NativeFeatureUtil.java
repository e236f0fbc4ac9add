package com.zendelia.visx.sdk.mraid.nativefeature;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers mraid.supports(): which native features this device and app can offer the creative.
 */
public final class NativeFeatureUtil {

    /**
     * The MRAID feature names mapped to whether they can be used here.
     */
    public static Map<String, Boolean> getSupportedFeatures(Context context) {
        Map<String, Boolean> features = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        features.put("sms", new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:")).resolveActivity(packageManager) != null);
        features.put("tel", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")).resolveActivity(packageManager) != null);
        features.put("calendar", new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI).resolveActivity(packageManager) != null);
        features.put("storePicture", canStorePicture(context));
        features.put("inlineVideo", true);
        features.put("vpaid", false);
        features.put("location", isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION));
        return features;
    }

    /**
     * Map with the single key "storePicture", as the store picture handler reads it.
     */
    public static Map<String, Boolean> isStorePictureAvailable(Context context) {
        Map<String, Boolean> result = new HashMap<>();
        result.put("storePicture", canStorePicture(context));
        return result;
    }

    /**
     * From Android 10 the media store takes pictures without a permission; before, writing to
     * shared storage needs WRITE_EXTERNAL_STORAGE.
     */
    private static boolean canStorePicture(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
