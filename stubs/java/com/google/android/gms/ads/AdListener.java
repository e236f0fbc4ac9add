// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdListener): not served at this API.
package com.google.android.gms.ads;

/**
 * Banner ad events; every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
