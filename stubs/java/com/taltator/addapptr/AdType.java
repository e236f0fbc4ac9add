// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.AdType): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Kind of ad a placement shows.
 */
public enum AdType {
    VAST
}
