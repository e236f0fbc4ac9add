package com.zendelia.visx.sdk.util;

import android.location.Location;

/**
 * Last known device location, shared by every ad. -999.9 marks a coordinate that is not known.
 */
public final class LocationHelper {

    /**
     * MRAID location type 1: the fix comes from the device's location services.
     */
    public static final int LOCATION_SERVICES = 1;

    public static boolean permissionGranted = false;
    public static boolean isAvailable = false;
    public static double latitude = -999.9;
    public static double longitude = -999.9;
    public static int locationType = LOCATION_SERVICES;
    public static float accuracy = 0f;
    /**
     * Seconds between the fix and the moment it was stored.
     */
    public static long lastFix = 0L;

    public static void updateLocation(Location location) {
        if (location == null) {
            return;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        accuracy = location.getAccuracy();
        lastFix = Math.max(0L, (System.currentTimeMillis() - location.getTime()) / 1000L);
        locationType = LOCATION_SERVICES;
        isAvailable = true;
    }
}
