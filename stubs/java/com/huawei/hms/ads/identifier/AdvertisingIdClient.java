// Stand-in for Huawei HMS ads identifier (com.huawei.hms.ads.identifier.AdvertisingIdClient): not served.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/**
 * Reads the advertising id from HMS Core, which is not installed here, so every lookup fails as
 * the library does when the service cannot be bound.
 */
public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core service not available");
    }

    /**
     * An advertising id and the user's tracking choice.
     */
    public static final class Info {

        private final String mId;
        private final boolean mLimitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            mId = id;
            mLimitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return mId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return mLimitAdTrackingEnabled;
        }
    }
}
