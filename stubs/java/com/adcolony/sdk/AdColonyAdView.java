// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdView): not served.
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A filled banner ad; since requests are never filled here, none is made.
 */
public class AdColonyAdView extends FrameLayout {

    private boolean mDestroyed;

    AdColonyAdView(Context context) {
        super(context);
    }

    public boolean destroy() {
        if (mDestroyed) {
            return false;
        }
        mDestroyed = true;
        removeAllViews();
        return true;
    }
}
