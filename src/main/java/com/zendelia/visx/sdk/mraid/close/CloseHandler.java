/*
 * Static helpers that drive the SDK manager's close region and the ad's MRAID state. hide turns
 * the region off, marks the ad HIDDEN, shrinks the container to zero and, for interstitials,
 * reports that the modal closed. hideDeferred runs hide on the main thread. showCloseRegion and
 * setCloseVisible configure the region, call applyLayout, and then resize it from the WebView's
 * current height; that order keeps the resize from being overwritten by applyLayout.
 */
package com.zendelia.visx.sdk.mraid.close;

import android.util.Log;
import android.view.View;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.display.SizeManager;

public final class CloseHandler {

    /**
     * The region is turned off before the null check, so this happens even when there is no
     * adView.
     */
    public static void hide(VisxAdSDKManager visxSDKManager) {

        // remove close region / close button
        updateCloseRegion(false, visxSDKManager);

        if (visxSDKManager.adView == null) {
            return;
        }

        // The state is stored on the manager and pushed to the ad view before the container is
        // shrunk.
        visxSDKManager.mraidState = MraidProperties.State.HIDDEN;
        visxSDKManager.adView.setState(visxSDKManager.mraidState);

        // set the whole ad container to zero size
        SizeManager.setViewSize(visxSDKManager.containerWrapper, 0, 0);

        // notify that the modal has been closed
        if (visxSDKManager.isInterstitial) {
            visxSDKManager.notifyModalClosed();
        }
    }

    public static void hideDeferred(final VisxAdSDKManager visxSDKManager) {
        visxSDKManager.runOnMainThread(() -> hide(visxSDKManager));
    }

    /**
     * Only the region's own visibility changes here; the cross button's visibility is left
     * untouched.
     */
    public static void updateCloseRegion(boolean b, VisxAdSDKManager visxSDKManager) {
        visxSDKManager.closeRegion.setCloseRegionActive(b);
        if (visxSDKManager.adView != null) {
            // resize should depend on size of WebView
            visxSDKManager.closeRegion.resizeRegion(visxSDKManager.adView.getHeight(), visxSDKManager.getDensity());
        }
    }

    public static void showCloseRegion(EnhancedMraidProperties.CloseButtonPosition closeButtonPosition, VisxAdSDKManager visxSDKManager) {
        // If any of these is missing, it logs a warning and leaves the region unchanged.
        if ((visxSDKManager.closeRegion == null)
                || (visxSDKManager.adView == null)
                || (visxSDKManager.adPosition == null)) {
            Log.w("VISX_SDK --->", "closeEventRegion and/or visxAdView and/or adPosition is NULL");
            return;
        }

        int anchorId = visxSDKManager.adView.getId();
        CloseEventRegion closeRegion = visxSDKManager.closeRegion;
        closeRegion.closeButtonPosition = closeButtonPosition;
        closeRegion.anchorId = anchorId;
        closeRegion.adPosition = visxSDKManager.adPosition;
        // With margins off, applyLayout on this path only sets corner alignment.
        closeRegion.useMargins = false;
        closeRegion.density = visxSDKManager.getDensity();
        closeRegion.applyLayout();
        visxSDKManager.closeRegion.resizeRegion(visxSDKManager.adView.getHeight(), visxSDKManager.getDensity());
    }

    // Shows or hides the close region together with its close button.
    public static void setCloseVisible(boolean b, VisxAdSDKManager visxSDKManager) {
        // For false, the region becomes GONE and the cross INVISIBLE; for true,
        // setCloseButtonVisible also sets the region VISIBLE and brings it to the front.
        visxSDKManager.closeRegion.setVisibility(b ? View.VISIBLE : View.GONE);
        visxSDKManager.closeRegion.setCloseButtonVisible(b);
        // Has an effect only when showCloseRegion has already set closeButtonPosition and
        // adPosition.
        visxSDKManager.closeRegion.applyLayout();
        // resize should depend on size of WebView
        if (visxSDKManager.adView != null) {
            visxSDKManager.closeRegion.resizeRegion(visxSDKManager.adView.getHeight(), visxSDKManager.getDensity());
        }
    }
}
