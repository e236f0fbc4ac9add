// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.NonIABConsent): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * The user's consent answer for a network.
 */
public enum NonIABConsent {
    OBTAINED,
    WITHHELD
}
