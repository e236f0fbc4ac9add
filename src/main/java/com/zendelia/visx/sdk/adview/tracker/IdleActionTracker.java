package com.zendelia.visx.sdk.adview.tracker;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;

/**
 * Default {@link ActionTracker} that takes no action at all.
 */
public class IdleActionTracker implements ActionTracker {
    /**
     * Every callback is empty, so any call on this tracker, in any order or count, has no effect.
     */
    @Override
    public void onAdClicked() {
        // no action
    }

    @Override
    public void onAdClosed() {
        // no action
    }

    @Override
    public void onAdLeftApplication() {
        // no action
    }

    /**
     * Failures are dropped here, including ones the SDK retries and the final one after the last
     * try, so nothing reports that loading gave up.
     */
    @Override
    public void onAdLoadingFailed(String errorMessage, int errorCode, boolean wrongPlacementConfig) {
        // no action
    }

    @Override
    public void onAdLoadingFinished(VisxAdManager adManager, String response) {
        // no action
    }

    @Override
    public void onAdLoadingStarted(VisxAdManager adManager) {
        // no action
    }

    @Override
    public void onAdRequestStarted(VisxAdManager adManager) {
        // no action
    }

    @Override
    public void onAdResized(int x, int y, int width, int height,
                            EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
        // no action
    }

    @Override
    public void onAdResponseReceived(VisxAdManager adManager, final String response) {
        // no action
    }

    @Override
    public void onAdResumeApplication() {
        // no action
    }

    @Override
    public void onAdSizeChanged(int width, int height) {
        // no action
    }

    @Override
    public void onAdViewable() {
        // no action
    }

    @Override
    public void onEffectChange(String effect) {
        // no action
    }

    @Override
    public void onInterstitialClosed() {
        // no action
    }

    @Override
    public void onInterstitialWillBeClosed() {
        // no action
    }

    /**
     * Deprecated in the interface but still required here, since the interface still declares it.
     */
    @Override
    public void onLandingPageClosed() {
        // no action
    }

    @Override
    public void onLandingPageOpened(boolean dueToUserInteraction) {
        // no action
    }

    @Override
    public void onResizedAdClosed() {
        // no action
    }

    @Override
    public void onVideoFinished() {
        // no action
    }
}
