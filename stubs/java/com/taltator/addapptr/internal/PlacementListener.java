// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.PlacementListener): the kit's internals are not in the tree.
package com.taltator.addapptr.internal;

import com.taltator.addapptr.ad.VASTAdData;

/**
 * Told what happens on a placement; AATKit passes it on to the app's delegate.
 */
public interface PlacementListener {

    void onHaveAd(Placement placement);

    void onNoAd(Placement placement);

    void onPauseForAd(Placement placement);

    void onResumeAfterAd(Placement placement);

    void onPlacementHaveVASTAd(Placement placement, VASTAdData vastAdData);
}
