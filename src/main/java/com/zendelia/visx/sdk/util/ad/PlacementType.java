package com.zendelia.visx.sdk.util.ad;

/**
 * Where an ad is placed: inline in the content, or full screen.
 */
public enum PlacementType {
    INLINE,
    INTERSTITIAL
}
