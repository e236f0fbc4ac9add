package com.zendelia.visx.sdk.mediation;

import android.util.Log;
import android.view.ViewGroup;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.tracker.ActionTracker;
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl;
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler;

/**
 this class serves as an event bus between the mediation adapter (instance of VisxMediationAdapter)
 and the core SDK.
 */
public class VISXMediationEventListener{
    public final VisxAdViewContainer adViewContainer;
    public final VisxAdSDKManager sdkManager;
    public final ActionTracker actionTracker;
    public final InternalActionTrackerImpl internalTracker;

    public VISXMediationEventListener(InternalActionTrackerImpl internalTrackerImpl, ActionTracker tracker, VisxAdSDKManager sdkManager) {
        actionTracker = tracker;
        // The container is read once here; the final field does not follow later changes in the
        // manager.
        adViewContainer = sdkManager.getVisxAdViewContainer();
        internalTracker = internalTrackerImpl;
        this.sdkManager = sdkManager;
    }

    /**
     * Show the ad, when an implementing mediation adapter calls this method, the core SDK will add the passed view to the view hierarchy.
     * @param mediationContainer is of instance {ViewGroup} and is not expected to be null;
     *                           if it is null, nothing is added.
     */
    public void showAd(ViewGroup mediationContainer) {
        // If either value is null, this returns without adding anything or logging.
        if (adViewContainer == null || mediationContainer == null) {
            return;
        }
        adViewContainer.addCustomView(mediationContainer);
    }
    /**
     * Will be called by the implementing adapter whenever an ad is successfully loaded.
     */
    public void onAdLoaded() {
        if(internalTracker != null) {
            internalTracker.onAdLoadingFinished(sdkManager, "Ad successfully loaded through the GoogleAds Manager SDK.");
        }
    }
    /**
     * Will be called by the implementing adapter if an ad fails to load.
     */
    public void onAdLoadingFailed(String errorMessage, String adapterInstance) {
        if(internalTracker != null) {
            // Reported with code 303 and false as the last argument, while the backfilling handler
            // reports its failures with 302 and true.
            internalTracker.onAdLoadingFailed("VIS.X: Mediation was activated, but there is no ad to show." +
                    "Mediation from : "+adapterInstance + " Error Message : "+ errorMessage, 303, false);
        }
    }

    /**
     * Whenever an implementing mediation adapter fails to load an ad, this method will be called to trigger a request for the next mediation partner within your project.
     */
    public void mediationFailWithNoAd() {
        // If the manager is null, nothing happens and nothing is logged.
        if(sdkManager != null){
            if(sdkManager.backfillingHandler != null){
                // Advances the shared static index before loading; loadNextAdapter resets it to 0
                // once it runs past the valid list.
                BackfillingMediationHandler.attemptIndex++;
                sdkManager.backfillingHandler.loadNextAdapter(sdkManager.context);
            }else {
                Log.w("VISX_SDK --->", " backfillingMediationHandler object is null, cannot call next mediation adapter from backfilling response");
            }
        }
    }

    /**
     * This should be called whenever the user presses on an ad, and he should be redirected to a web view via an intent.
     */
    public void onAdLeftApplication() {
        // Requires a non-null actionTracker; unlike internalTracker in the other callbacks, it is
        // not checked.
        actionTracker.onLandingPageOpened(true);
    }
}
