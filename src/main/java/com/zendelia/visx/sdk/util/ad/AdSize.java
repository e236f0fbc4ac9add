package com.zendelia.visx.sdk.util.ad;

import android.util.Size;

/**
 * Requested ad size in dp together with its placement type.
 */
public class AdSize {

    public static final AdSize INTERSTITIAL_320x480 = new AdSize(new Size(320, 480), PlacementType.INTERSTITIAL);

    public final Size size;
    public final PlacementType placementType;

    public AdSize(Size size, PlacementType placementType) {
        this.size = size;
        this.placementType = placementType;
    }
}
