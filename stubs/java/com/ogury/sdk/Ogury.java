// Stand-in for the Ogury SDK (com.ogury.sdk.Ogury): not served.
package com.ogury.sdk;

/**
 * Starts the Ogury SDK for an asset key.
 */
public final class Ogury {

    private static String sAssetKey;

    private Ogury() {
    }

    public static void start(OguryConfiguration configuration) {
        sAssetKey = configuration.getAssetKey();
    }

    /** Whether {@link #start} has run. */
    public static boolean isStarted() {
        return sAssetKey != null;
    }
}
