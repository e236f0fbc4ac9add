// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.PlacementSize): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Kind of placement created with {@link AATKit#createPlacement}.
 */
public enum PlacementSize {
    Banner320x53,
    Fullscreen
}
