// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.FullscreenPlacement): the kit's internals are not in the tree.
package com.taltator.addapptr.internal;

import com.taltator.addapptr.PlacementSize;

/**
 * An interstitial placement. No full-screen network adapter is bundled with the app, so no
 * network can fill it and there is never an ad to show.
 */
public class FullscreenPlacement extends Placement {

    public FullscreenPlacement(String name) {
        super(name, PlacementSize.Fullscreen);
    }

    /** Shows the loaded ad; returns false when there is none, which is always the case here. */
    public boolean show() {
        return false;
    }
}
