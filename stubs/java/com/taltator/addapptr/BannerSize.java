// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.BannerSize): the kit's facade is not in the tree.
package com.taltator.addapptr;

/**
 * Banner sizes an ad network can be asked for.
 */
public enum BannerSize {
    Banner320x53,
    Banner300x250,
    Banner768x90,
    Banner320x100,
    Banner468x60
}
