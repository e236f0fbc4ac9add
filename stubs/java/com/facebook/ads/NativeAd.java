// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd): the served AAR's code is a DEX loaded at run time.
package com.facebook.ads;

/**
 * A native ad handed out by {@link NativeAdsManager}; none is ever loaded here.
 */
public class NativeAd {

    private NativeAd() {
    }
}
