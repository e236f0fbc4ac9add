/*
 * Routes server responses and ad events between the SDK manager and the app's listener.
 * handleResponse picks a path by content type: JSON is parsed for backfilling mediation, HTML is
 * rendered through renderAd, and any other type or a null or empty body is reported as a failure.
 * onAdLoadingFailed counts down the manager's remaining tries and either gives up or posts a new
 * ServerRequestTask after one second, telling the listener in every case. Most other callbacks
 * either forward to the listener, only log, or do nothing. onEffectChange drops repeated effects.
 */
package com.zendelia.visx.sdk.adview.tracker;

import android.text.TextUtils;
import android.util.Log;

import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.connection.ServerRequestTask;
import com.zendelia.visx.sdk.mediation.adapter.model.BackfillingResponse;
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler;
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingResponseParser;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.util.display.SizeManager;

import org.json.JSONException;

/**
 * Internal implementation of {@link ActionTracker} interface.
 *
 * It is used to handle different actions of an ad and forwards them to the
 * developer's {@link ActionTracker} instance.
 */
public class InternalActionTrackerImpl implements ActionTracker {

    /**
     * Log's LOG_TAG.
     */
    private static final String LOG_TAG = "InternalActionTrackerImpl";

    /**
     * Shared SDK state: the container, the ad view, the retry handler and task, and the listener
     * stored as actionTracker.
     */
    public final VisxAdSDKManager adManager;

    /**
     * Last effect passed to the listener. It starts empty, which onEffectChange never forwards, so
     * the first real effect always passes.
     */
    public String lastEffect = "";

    public InternalActionTrackerImpl(VisxAdSDKManager visxAdSDKManager) {
        adManager = visxAdSDKManager;
    }

    /**
     * Handles the response of the server.
     *
     * @param responseBody
     * @param contentType
     */
    public void handleResponse(String responseBody, String contentType) {
        // A null body is reported with code 102 and no wrong placement config, so it can be
        // retried.
        if (responseBody == null) {
            onAdLoadingFailed(
                    "VIS.X: Ad was requested, but server has responded with HTTP Status Code 5xx. Try again later.", 102, false);
            return;
        }

        // An empty body is reported with code 202, which can also be retried.
        if (responseBody.length() <= 0) {
            onAdLoadingFailed(
                    "VIS.X: There is no ad to show. If available, mediation will be initiated.", 202, false);
            return;
        }

        // contentType is only read once the body is non-empty, and it must not be null then,
        // because equals is called on it.
        if (contentType.equals("application/json")) {
            try {
                BackfillingResponse backfillingResponse = BackfillingResponseParser.parse(responseBody);
                if (backfillingResponse.mediations != null && !backfillingResponse.mediations.isEmpty()) {
                    // The old views and JavaScript bridge are cleared before the backfilling
                    // handler is built, and only when the JSON lists at least one mediation.
                    adManager.adViewContainer.removeAllViews();
                    if (adManager.javaScriptBridge != null) {
                        adManager.javaScriptBridge.destroy();
                    }
                    adManager.backfillingHandler = new BackfillingMediationHandler(backfillingResponse, adManager, adManager.internalTracker, adManager.actionTracker);
                }

            } catch (JSONException e) {
                // A parse failure is printed and reported as a failed try.
                e.printStackTrace();
                onAdLoadingFailed(
                        "VIS.X: Ad response has failed due to an exception. See stack trace for additional information.", 200, false);
            }
        } else if (contentType.equals("text/html")) {
            adManager.headerBiddingHandler.isDeliveryEnabled();
            adManager.actionTracker.onAdResponseReceived(adManager, "Received an ad to render.");
            renderAd(responseBody);
        } else {
            // An unknown content type is flagged as wrong placement config, so onAdLoadingFailed
            // will not schedule a retry for it.
            onAdLoadingFailed(
                    "VIS.X: Ad response has failed due to an exception. See stack trace for additional information.", 200, true);

            Log.v(LOG_TAG, "VIS.X SDK Content type of the response not recognized");
        }
    }

    @Override
    public void onAdClicked() {
        Log.i("VISX_SDK --->" , "InternalActionTrackerImpl onAdClicked()");
    }

    @Override
    public void onAdClosed() {
        // Internal implementation: no action
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("VISX_SDK --->" , "InternalActionTrackerImpl onAdLeftApplication()");
    }

    @Override
    public void onAdLoadingFailed(final String errorMessage, final int errorCode, final boolean wrongPlacementConfig) {
        // The listener gets this prefixed text, not the raw argument: "timeout" becomes " Error
        // message: timeout", and a null message becomes "".
        String message = "";
        // This local tag shadows the class LOG_TAG, so the logs in this method use "VISX-SDK".
        final String LOG_TAG = "VISX-SDK";
        if (errorMessage != null) {
            message = " Error message: " + errorMessage;
        }

        // Any pending request is removed before a new one may be posted, so at most one queued
        // request exists from this path.
        adManager.mainHandler.removeCallbacks(adManager.requestTask);
        // A failure whose message contains "Fallback response empty" shrinks the wrapper to 0 by
        // 0, whatever happens next.
        if (errorMessage != null && errorMessage.contains("Fallback response empty")) {
            SizeManager.setViewSize(adManager.containerWrapper, 0, 0);
        }

        // remainingRequestTries holds the count of remaining tries, and each failure uses one. This check
        // runs before the wrongPlacementConfig check. Starting from 3, the third failure brings it
        // to 0 and is reported as final, with no retry.
        adManager.remainingRequestTries--;
        if (adManager.remainingRequestTries <= 0) {
            Log.e(LOG_TAG, "Maximum number of request tries exceeded, aborting.");
            adManager.actionTracker.onAdLoadingFailed(message, errorCode, wrongPlacementConfig);
            return;
        }

        // a wrong placement configuration is not retried
        if (wrongPlacementConfig) {
            adManager.actionTracker.onAdLoadingFailed(message, errorCode, true);
            return;
        }

        Log.e(LOG_TAG, "Failed to load ad, waiting to start next try in 1 seconds." + message);
        // A new task is built for each retry rather than posting the one that was just removed.
        adManager.requestTask = new ServerRequestTask(adManager);
        adManager.mainHandler.postDelayed(adManager.requestTask, 1000);
        // The listener is told of every failure, including those that will be retried.
        adManager.actionTracker.onAdLoadingFailed(message, errorCode, false);
    }

    /**
     * Notifies the listener and passes the placement dimensions to mraid.
     */
    @Override
    public void onAdLoadingFinished(final VisxAdManager adManager, String responseBody) {
        // The listener is notified before the placement size is passed to mraid.
        this.adManager.actionTracker.onAdLoadingFinished(adManager, responseBody);
        if (this.adManager.adViewContainer != null && this.adManager.adView != null) {
            final String widthString = String.valueOf(this.adManager.adWidth);
            final String heightString = String.valueOf(this.adManager.adHeight);
            final String widthContainerString = String.valueOf(this.adManager.adViewContainer.getWidth());
            final String heightContainerString = String.valueOf(this.adManager.adViewContainer.getHeight());
            // for a placement with width or height 1 or less, the container size is used instead of the configured one
            if (Integer.parseInt(heightString) <= 1 || Integer.parseInt(widthString) <= 1) {
                // With adWidth 320, adHeight 1 and a 360 by 640 container, this runs
                // mraid.initPlacementDimensions(320, 1, 360, 640).
                this.adManager.adView.executeJs("mraid.initPlacementDimensions("
                        + widthString + ", "
                        + heightString + ", "
                        + widthContainerString + ", "
                        + heightContainerString + ");");
            } else {
                // With adWidth 320 and adHeight 50, the configured size is sent twice:
                // mraid.initPlacementDimensions(320, 50, 320, 50).
                this.adManager.adView.executeJs("mraid.initPlacementDimensions("
                        + widthString + ", "
                        + heightString + ", "
                        + widthString + ", "
                        + heightString + ");");
            }
        }
        // Runs even when the container or the ad view is null and the mraid call was skipped.
        this.adManager.initPlacementEffect();
    }

    @Override
    public void onAdLoadingStarted(final VisxAdManager adManager) {
        // Passes the caller's manager on to the listener.
        this.adManager.actionTracker.onAdLoadingStarted(adManager);
    }

    @Override
    public void onAdRequestStarted(VisxAdManager adManager) {
        // Passes this tracker's own manager to the listener and ignores the argument.
        this.adManager.actionTracker.onAdRequestStarted(this.adManager);
    }

    @Override
    public void onAdResized(int x, int y, int width, int height, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
        // Internal implementation: no action
    }

    @Override
    public void onAdResponseReceived(VisxAdManager sdkManager, String response) {
        // Only logs. The listener's onAdResponseReceived is reached from handleResponse instead.
        Log.i("InternalActionTrackerImpl", "ext onAdResponse received called, should NOT HAPPEN");
    }

    @Override
    public void onAdResumeApplication() {
        // Forwarded without any internal handling.
        this.adManager.actionTracker.onAdResumeApplication();
    }

    @Override
    public void onAdSizeChanged(int width, int height) {
        Log.i("VISX_SDK --->" , "InternalActionTrackerImpl onAdSizeChanged()");
    }

    @Override
    public void onAdViewable() {
        // Forwarded without any internal handling.
        this.adManager.actionTracker.onAdViewable();
    }

    @Override
    public void onEffectChange(String effect) {
        // Null, empty and repeated effects are dropped: the sequence "a", "a", "b" reaches the
        // listener as "a", "b".
        if (!TextUtils.isEmpty(effect) && !effect.equals(lastEffect)) {
            lastEffect = effect;
            adManager.actionTracker.onEffectChange(effect);
        }
    }

    @Override
    public void onInterstitialClosed() {
        // Internal implementation: no action
    }

    @Override
    public void onInterstitialWillBeClosed() {
        // Internal implementation: no action
    }

    @Override
    public void onLandingPageClosed() {
        // Internal implementation: no action
    }

    @Override
    public void onLandingPageOpened(boolean dueToUserInteraction) {
        // Internal implementation: no action
    }

    @Override
    public void onResizedAdClosed() {
        // Internal implementation: no action
    }

    @Override
    public void onVideoFinished() {
        Log.i("VISX_SDK --->" , "InternalActionTrackerImpl onVideoFinished()");
    }

    /**
     * Load the ad with the html response from the server.
     *
     */
    public final void renderAd(String htmlResponse) {
                // The HTML is stored before the size check, so it is kept even when rendering has
                // to wait.
                adManager.html = htmlResponse;
                final boolean viewSizeNotSet = adManager.viewSize == null;
                if (viewSizeNotSet) {
                    // render only once the view size is known
                    return;
                }

                // Failures while loading, including Errors, are logged and not rethrown. They are
                // reported through onAdLoadingFailed.
                try {
                    // Failures here are reported with code 200 and no wrong placement config, so a
                    // retry is scheduled unless no tries remain.
                    adManager.loadAdHtml();
                } catch (RuntimeException e) {
                    Log.e(LOG_TAG, "VIS.X SDK failed : RuntimeException.", e);
                    onAdLoadingFailed("VIS.X: Ad response has failed due to an exception. See stack trace for additional information.", 200, false);
                } catch (Exception e) {
                    Log.e(LOG_TAG, "VIS.X SDK failed : Caught Exception.", e);
                    onAdLoadingFailed("VIS.X: Ad response has failed due to an exception. See stack trace for additional information.", 200, false);
                } catch (Error e) {
                    Log.e(LOG_TAG, "VIS.X SDK failed : Uncaught Error.", e);
                    onAdLoadingFailed("VIS.X: Ad response has failed due to an exception. See stack trace for additional information.", 200, false);
                }
    }

}
