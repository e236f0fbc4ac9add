// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.BannerPlacementLayout): the kit's facade is not in the tree.
package com.taltator.addapptr;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a banner placement; it holds the banner currently shown.
 */
public class BannerPlacementLayout extends FrameLayout {

    public BannerPlacementLayout(Context context) {
        super(context);
    }
}
