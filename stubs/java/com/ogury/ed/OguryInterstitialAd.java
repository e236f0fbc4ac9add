// Stand-in for the Ogury SDK (com.ogury.ed.OguryInterstitialAd): not served.
package com.ogury.ed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;
import com.ogury.sdk.Ogury;

/**
 * Full-screen Ogury ad. No ad server can be reached here, so a load reports no ad and the ad is
 * never loaded.
 */
public class OguryInterstitialAd {

    private OguryInterstitialAdListener mListener;

    public OguryInterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(OguryInterstitialAdListener listener) {
        mListener = listener;
    }

    /** The result arrives later on the main thread. */
    public void load() {
        OguryError error = Ogury.isStarted()
                ? new OguryError("No ad available")
                : new OguryError("Ogury.start() has not been called");
        post(error);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        post(new OguryError("No ad loaded"));
    }

    private void post(OguryError error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onAdError(error);
            }
        });
    }
}
