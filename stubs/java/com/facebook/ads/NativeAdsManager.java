// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAdsManager): the served AAR's code is a DEX loaded at run time.
package com.facebook.ads;

import android.content.Context;

/**
 * Loads a batch of native ads for one placement. No ad server can be reached here, so the
 * manager never holds an ad.
 */
public class NativeAdsManager {

    private Listener mListener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Asks for the ads; with no ad server reachable none arrive. */
    public void loadAds() {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Null: no ad was loaded. */
    public NativeAd nextNativeAd() {
        return null;
    }

    /**
     * Result of a load.
     */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
