// Stand-in for the Ogury SDK (com.ogury.sdk.OguryConfiguration): not served.
package com.ogury.sdk;

import android.content.Context;

/**
 * What {@link Ogury#start} needs: the context and the app's asset key.
 */
public final class OguryConfiguration {

    private final Context mContext;
    private final String mAssetKey;

    private OguryConfiguration(Context context, String assetKey) {
        mContext = context;
        mAssetKey = assetKey;
    }

    String getAssetKey() {
        return mAssetKey;
    }

    /**
     * Builds an {@link OguryConfiguration}.
     */
    public static final class Builder {

        private final Context mContext;
        private final String mAssetKey;

        public Builder(Context context, String assetKey) {
            mContext = context.getApplicationContext();
            mAssetKey = assetKey;
        }

        public OguryConfiguration build() {
            return new OguryConfiguration(mContext, mAssetKey);
        }
    }
}
