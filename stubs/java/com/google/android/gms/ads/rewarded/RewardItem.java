// Stand-in for Google Mobile Ads (com.google.android.gms.ads.rewarded.RewardItem): not served at this API.
package com.google.android.gms.ads.rewarded;

/**
 * The reward a rewarded ad grants.
 */
public interface RewardItem {
}
