package com.zendelia.visx.sdk.adview.tracker;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;

/**
 * An abstract class which implements all {@link ActionTracker} callbacks.
 *
 * It is a default implementation for all actionTracker methods.
 * By extending from this class you should implement only those methods
 * you are interested into the result.
 *
 */
public abstract class VisxCallbacks implements ActionTracker {
    /**
     * Every callback is empty, so a subclass overrides only the ones it needs.
     */
    @Override
    public void onAdClicked() {
        // do nothing
    }

    @Override
    public void onAdClosed() {
        // do nothing
    }

    @Override
    public void onAdLeftApplication() {
        // do nothing
    }

    /**
     * Called for each retried failure (wrongPlacementConfig false) and again for the final one. A
     * call does not by itself mean loading has ended.
     */
    @Override
    public void onAdLoadingFailed(String errorMessage, int errorCode, boolean wrongPlacementConfig) {
        // do nothing
    }

    @Override
    public void onAdLoadingFinished(VisxAdManager adManager, String responseBody) {
        // do nothing
    }

    /**
     * Deprecated here although the interface method is not. An override is still called, because
     * the internal tracker forwards this callback.
     */
    @Deprecated
    @Override
    public void onAdLoadingStarted(VisxAdManager adManager) {
        // do nothing
    }

    @Override
    public void onAdRequestStarted(VisxAdManager adManager) {
        // do nothing
    }

    @Override
    public void onAdResized(int x, int y, int width, int height,
                            EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
        // do nothing
    }

    /**
     * When called from the internal tracker, response is a fixed notice text, not the server body.
     */
    @Override
    public void onAdResponseReceived(VisxAdManager adManager, String response) {
        // do nothing
    }

    @Override
    public void onAdResumeApplication() {
        // do nothing
    }

    @Override
    public void onAdSizeChanged(int width, int height) {
        // do nothing
    }

    @Override
    public void onAdViewable() {
        // do nothing
    }

    @Override
    public void onEffectChange(String effect) {
        // do nothing

    }

    @Override
    public void onInterstitialClosed() {
        // do nothing
    }

    @Override
    public void onInterstitialWillBeClosed() {
        // do nothing
    }

    @Override
    public void onLandingPageClosed() {
        // do nothing
    }

    @Override
    public void onLandingPageOpened(boolean dueToUserInteraction) {
        // do nothing
    }

    @Override
    public void onResizedAdClosed() {
        // do nothing
    }

    @Override
    public void onVideoFinished() {
        // do nothing
    }
}
