/*
 * Tears down a loaded ad. requestUnload fires the interstitial-closing event when needed and
 * releases the companion handler. It then runs unloadAd on the main thread, which empties and
 * hides the wrapper and the container, blanks and destroys the web view, fires the closed
 * callbacks, and marks the manager as unloaded.
 */
package com.zendelia.visx.sdk.mraid;

import android.view.View;

import com.zendelia.visx.sdk.VisxAdSDKManager;

public final class UnloadHandler {

    /**
     * Nothing happens, including the callbacks and the unloaded flag, unless the ad view, the
     * container and the wrapper all exist; because adView is cleared at the end, a second call
     * does nothing.
     */
    public static void unloadAd(final VisxAdSDKManager manager) {
        if (manager.adView != null && manager.getVisxAdViewContainer() != null) {

            if (manager.containerWrapper != null) {

                if (manager.containerWrapper.getChildCount() > 0) {
                    manager.containerWrapper.removeAllViews();

                }
                manager.containerWrapper.setVisibility(View.GONE);

                if (manager.getVisxAdViewContainer().getChildCount() > 0) {
                    manager.getVisxAdViewContainer().removeAllViews();
                }

                manager.getVisxAdViewContainer().setVisibility(View.GONE);

                if (manager.adView != null) {
                    // Loads a blank page before destroy so that the ad content stops before the
                    // view is released.
                    manager.adView.loadUrl("about:blank");
                    manager.adView.setVisibility(View.GONE);
                    manager.adView.destroy();

                }

                manager.actionTracker.onAdClosed();
                manager.notifyModalClosed();

                manager.adView = null;
                manager.unloaded = true;
            }
        }
    }

    public static void requestUnload(VisxAdSDKManager manager) {

        if (manager.isInterstitial) {
            manager.actionTracker.onInterstitialWillBeClosed();
        }

        manager.releaseCompanionHandler();

        manager.runOnMainThread(() -> unloadAd(manager));

    }
}
