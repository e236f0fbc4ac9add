// Stand-in for the Ogury SDK (com.ogury.ed.OguryInterstitialAdListener): not served.
package com.ogury.ed;

import com.ogury.core.OguryError;

/**
 * Events of an {@link OguryInterstitialAd}.
 */
public interface OguryInterstitialAdListener {

    void onAdLoaded();

    void onAdDisplayed();

    void onAdClosed();

    void onAdClicked();

    void onAdError(OguryError error);
}
