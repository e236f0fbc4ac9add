package com.zendelia.visx.sdk.adview.tracker;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;

/**
 * All callbacks an app developer can make use of.
 */
public interface ActionTracker {
    /**
     * Called when the user clicked the ad.
     */
    void onAdClicked();

    /**
     * Called when an ad closes.
     */
    void onAdClosed();

    /**
     * Called when an ad redirects the user away from the application.
     */
    void onAdLeftApplication();

    /**
     * Called when ad loading failed.
     *
     * @param errorMessage  A clarifying error message
     * @param errorCode     The error code
     */
    void onAdLoadingFailed(String errorMessage, int errorCode, boolean wrongPlacementConfig);

    /**
     * Called when ad has finished loading.
     *
     * @param adManager     {@link VisxAdManager} instance holding the ad data.
     */
    void onAdLoadingFinished(VisxAdManager adManager, String responseBody);

    /**
     * Called when ad loading starts. The internal tracker forwards the manager it is given
     * unchanged, whereas onAdRequestStarted always passes the SDK's own manager.
     */
    void onAdLoadingStarted(VisxAdManager adManager);

    /**
     * Called when an ad is requested.
     *
     * @param adManager     {@link VisxAdManager} instance holding the ad data.
     */
    void onAdRequestStarted(VisxAdManager adManager);

    /**
     * Called when the ad has been resized.
     *
     * @param x X-position of the resized ad.
     * @param y Y-position of the resized ad.
     * @param width The width of the resized ad.
     * @param height The height of the resized ad.
     * @param closeButtonPosition The position of the Close Button.
     */
    void onAdResized(int x, int y, int width, int height, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition);

    /**
     * Called when an ad response has been received.
     *
     * @param adManager     {@link VisxAdManager} instance holding the ad data.
     * @param response      The server response
     */
    void onAdResponseReceived(VisxAdManager adManager, String response);

    /**
     * Called when application resumes
     */
    void onAdResumeApplication();

    /**
     * Called when ad size has changed.
     *
     * @param width
     * @param height
     */
    void onAdSizeChanged(int width, int height);

    /**
     * Called when the ad is visible
     */
    void onAdViewable();

    /**
     * Called with the name of an ad effect. The internal tracker passes it on only when it is
     * non-empty and differs from the previous one, so the same effect never arrives twice in a
     * row.
     */
    void onEffectChange(String effect);

    /**
     * Called when an interstitial ad has been closed.
     */
    void onInterstitialClosed();

    /**
     * Companion to onInterstitialClosed. No implementation in this package acts on it, so any
     * handling lives in the developer's tracker.
     */
    void onInterstitialWillBeClosed();

    /**
     * Called when a landing page has been closed.
     */
    @Deprecated
    void onLandingPageClosed();

    /**
     * Called when a landing page is being opened.
     */
    void onLandingPageOpened(boolean dueToUserInteraction);

    /**
     * Called when a resized ad has been closed.
     */
    void onResizedAdClosed();

    /**
     * Called when a video has finished playing. */
    void onVideoFinished();
}
