/*
 * Implements the container callbacks by updating the shared VisxAdSDKManager. Closing hides the
 * soft keyboard, while size initialization and rotation refit the ad through SizeManager. Closing
 * an expanded ad returns the MRAID state to DEFAULT, and destroy hides interstitials and then
 * stops the manager. Each method does nothing when the manager is null.
 */
package com.zendelia.visx.sdk.adview.container;

import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.display.SizeManager;

public class VisxAdViewContainerCallbackImpl implements VisxAdViewContainer.Callback {

    public final VisxAdSDKManager sdkManager;

    public VisxAdViewContainerCallbackImpl(VisxAdSDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void onClosed() {
        if (sdkManager != null) {
            Context context = sdkManager.context;
            View view = sdkManager.adView;
            // Hides any soft keyboard attached to the ad view's window token when the container
            // collapses to zero size.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                Log.d("VISX_SDK --->", "InputMethodManager is null");
            }
        }
    }

    @Override
    public void onSizeInitialized(int width, int height) {
        if (sdkManager != null) {
            // The measured size is stored on the manager first, so fitAdToScreen is called with
            // the manager already holding it.
            sdkManager.viewSize = new Size(width, height);
            SizeManager.fitAdToScreen(sdkManager);
        }
    }

    @Override
    public void onCloseExpandedAd() {
        MraidProperties.State localState = MraidProperties.State.DEFAULT;

        if (sdkManager != null) {
            VisxAdView adView = sdkManager.adView;
            if (adView != null) {
                // The manager's state and the ad view's state are set together so they agree. Both
                // are skipped when there is no ad view.
                sdkManager.mraidState = localState;
                adView.setState(localState);
            }
        }

        // Resume is reported only for non-interstitial ads, and it is reported even when adView is
        // null.
        if (sdkManager != null && !sdkManager.isInterstitial) {
            sdkManager.actionTracker.onAdResumeApplication();
        }
    }

    @Override
    public void onDestroy() {
        if (sdkManager != null) {
            // Interstitials are moved to HIDDEN before stop; inline ads go straight to stop.
            if (sdkManager.isInterstitial) {
                MraidProperties.State localState = MraidProperties.State.HIDDEN;
                VisxAdView adView = sdkManager.adView;
                if (adView != null) {
                    sdkManager.mraidState = localState;
                    adView.setState(localState);
                }
            }
            sdkManager.stop();
        }
    }

    @Override
    public void onRotate() {
        if (sdkManager != null) {
            SizeManager.fitAdToScreen(sdkManager);
        }
    }
}
