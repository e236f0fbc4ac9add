// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardedAdLoadCallback): not served at this API.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Result of {@link RewardedAd#load}.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
