// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.ad.VASTAdData): the kit's facade is not in the tree.
package com.taltator.addapptr.ad;

/**
 * A loaded VAST ad, handed to the delegate for the app to play.
 */
public interface VASTAdData {
}
