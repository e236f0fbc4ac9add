// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.ad.VASTAd): the kit's internals are not in the tree.
package com.taltator.addapptr.internal.ad;

import com.taltator.addapptr.VASTRequestParameters;
import com.taltator.addapptr.ad.VASTAdData;

/**
 * Base of VAST ads; no VAST network adapter is bundled.
 */
public abstract class VASTAd extends Ad implements VASTAdData {

    private VASTRequestParameters mGeneralParameters;
    private VASTRequestParameters mNetworkParameters;

    /** Parameters for every network and for this ad's network; either may be null. */
    public void setRequestParams(VASTRequestParameters generalParameters, VASTRequestParameters networkParameters) {
        mGeneralParameters = generalParameters;
        mNetworkParameters = networkParameters;
    }
}
