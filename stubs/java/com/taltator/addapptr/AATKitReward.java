// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.AATKitReward): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * The reward of a rewarded ad; no rewarded ads are bundled, so none is granted.
 */
public final class AATKitReward {

    private AATKitReward() {
    }
}
