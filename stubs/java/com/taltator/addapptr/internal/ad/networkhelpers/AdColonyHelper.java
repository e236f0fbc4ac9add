// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.networkhelpers.AdColonyHelper): the kit's
// internals are not in the tree.
package com.taltator.addapptr.internal.ad.networkhelpers;

import android.app.Activity;

import com.adcolony.sdk.AdColony;

/**
 * Configures AdColony once per app id and reads AdColony keys.
 */
public final class AdColonyHelper {

    private static String sConfiguredAppId;

    private AdColonyHelper() {
    }

    public static void configure(Activity activity, String appId) {
        if (!appId.equals(sConfiguredAppId) && AdColony.configure(activity, appId)) {
            sConfiguredAppId = appId;
        }
    }

    /**
     * A key of the form "appId:zoneId"; either part may be empty, and "appId" alone has no zone.
     */
    public static final class ParsedKey {

        private final String mAppId;
        private final String mZoneId;

        public ParsedKey(String key) {
            String[] parts = key.split(":", -1);
            if (key.trim().isEmpty() || parts.length > 2) {
                throw new IllegalArgumentException("Invalid AdColony key: " + key);
            }
            mAppId = parts[0].isEmpty() ? null : parts[0];
            mZoneId = parts.length > 1 && !parts[1].isEmpty() ? parts[1] : null;
        }

        public String getAppId() {
            return mAppId;
        }

        public String getZoneId() {
            return mZoneId;
        }
    }
}
