/*
 * Moves the ad view vertically for a manually driven understitial effect. The container is taken
 * from the ad view's parent when that parent is a VisxAdViewContainer. setPosition skips values
 * equal to the last one applied.
 */
package com.zendelia.visx.sdk.adview.effect;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;

import java.util.Timer;

public class ManualUnderstitialHandler {
    public VisxAdViewContainer container;
    public final VisxAdView adView;
    public final VisxAdSDKManager sdkManager;

    public Timer timer;
    public float lastY = 0;

    public ManualUnderstitialHandler(VisxAdSDKManager sdkManager) {
        this.sdkManager = sdkManager;
        adView = sdkManager.getAdView();
        if (adView != null) {
            if (adView.getParent() instanceof VisxAdViewContainer) {
                container = (VisxAdViewContainer) adView.getParent();
            }
        }
    }

    public final void setPosition(float y) {
        // adView must be non-null here. Because lastY starts at 0, a first call with 0 leaves the
        // view untouched.
        if (y != lastY) {
            lastY = y;
            adView.setY(y);
        }
    }
}
