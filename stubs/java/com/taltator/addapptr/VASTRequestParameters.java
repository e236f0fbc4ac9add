// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.VASTRequestParameters): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Extra parameters of a VAST request, for one network or (network null) for all.
 */
public class VASTRequestParameters {

    private final AdNetwork mAdNetwork;

    public VASTRequestParameters(AdNetwork adNetwork) {
        mAdNetwork = adNetwork;
    }

    public AdNetwork getAdNetwork() {
        return mAdNetwork;
    }
}
