// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.Ad): the kit's internals are not in the tree;
// the bundled network adapters (internal/ad/banners/*.kt) extend it.
package com.taltator.addapptr.internal.ad;

import android.app.Activity;
import android.view.View;

import com.taltator.addapptr.BannerSize;

import java.util.List;
import java.util.Map;

/**
 * One ad of one network, loaded by a network adapter. The adapter reports its outcome through the
 * notifyListener methods; after {@link #unload()} nothing it reports is passed on.
 */
public abstract class Ad {

    private AdConfig mConfig;
    private Listener mListener;

    public AdConfig getConfig() {
        return mConfig;
    }

    public void setConfig(AdConfig config) {
        mConfig = config;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Keywords to target the ad with; the app sets none. */
    public Map<String, List<String>> getTargetingInformation() {
        return null;
    }

    /**
     * Starts loading. Returns false when the load failed at once (already reported); otherwise
     * the outcome is reported later.
     */
    public boolean load(Activity activity, String adId, BannerSize size) {
        return true;
    }

    /** The view to show, for ads that have one. */
    public View getAdView() {
        return null;
    }

    public final void unload() {
        mListener = null;
        unloadInternal();
    }

    protected void unloadInternal() {
    }

    protected void notifyListenerThatAdWasLoaded() {
        if (mListener != null) {
            mListener.onAdLoaded(this);
        }
    }

    protected void notifyListenerThatAdFailedToLoad(String reason) {
        if (mListener != null) {
            mListener.onAdFailedToLoad(this, reason);
        }
    }

    protected void notifyListenerPauseForAd() {
        if (mListener != null) {
            mListener.onPauseForAd(this);
        }
    }

    protected void notifyListenerThatAdWasClicked() {
        if (mListener != null) {
            mListener.onAdClicked(this);
        }
    }

    /**
     * Told what happens to an ad.
     */
    public interface Listener {

        void onAdLoaded(Ad ad);

        void onAdFailedToLoad(Ad ad, String reason);

        void onPauseForAd(Ad ad);

        void onAdClicked(Ad ad);
    }
}
