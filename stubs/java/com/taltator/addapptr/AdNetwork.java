// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.AdNetwork): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Ad networks whose adapters are bundled with the app.
 */
public enum AdNetwork {
    ADCOLONY,
    BLUESTACK
}
