// Stand-in for the Bluestack/MNG ads SDK (com.mngads.MNGAdsFactory): not served.
package com.mngads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mngads.listener.MNGBannerListener;
import com.mngads.listener.MNGClickListener;
import com.mngads.util.MNGAdSize;
import com.mngads.util.MNGPreference;

/**
 * Loads Bluestack ads for one placement. No ad server can be reached here, so every banner load
 * fails with "no ad".
 */
public class MNGAdsFactory {

    private static String sAppId;

    private String mPlacementId;
    private MNGBannerListener mBannerListener;
    private MNGClickListener mClickListener;
    private boolean mReleased;

    public MNGAdsFactory(Context context) {
    }

    public static void initialize(Context context, String appId) {
        sAppId = appId;
    }

    public static boolean isInitialized() {
        return sAppId != null;
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerListener(MNGBannerListener bannerListener) {
        mBannerListener = bannerListener;
    }

    public void setClickListener(MNGClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Starts a banner request; the failure arrives later on the main thread. Returns false when
     * nothing can be requested.
     */
    public boolean loadBanner(MNGAdSize size, MNGPreference preference) {
        if (mReleased || mBannerListener == null) {
            return false;
        }
        final Exception failure = !isInitialized() ? new Exception("MNGAdsFactory is not initialized")
                : mPlacementId == null ? new Exception("No placement id") : new Exception("No ad");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!mReleased && mBannerListener != null) {
                mBannerListener.bannerDidFail(failure);
            }
        });
        return true;
    }

    public void releaseMemory() {
        mReleased = true;
        mBannerListener = null;
        mClickListener = null;
    }
}
