// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.AdConfig): the kit's internals are not in the tree.
package com.taltator.addapptr.internal.ad;

import com.taltator.addapptr.AdNetwork;

/**
 * One ad rule: the network to ask and its key (ad id).
 */
public final class AdConfig {

    private final AdNetwork mNetwork;
    private final String mAdId;

    public AdConfig(AdNetwork network, String adId) {
        mNetwork = network;
        mAdId = adId;
    }

    public AdNetwork getNetwork() {
        return mNetwork;
    }

    public String getAdId() {
        return mAdId;
    }
}
