/*
 * Moves an ad between its inline MRAID state and an expanded modal activity. doExpand lets the
 * container wrap its content, brings it to the front, applies the orientation properties and shows
 * the close region. It then marks EXPANDED on both the ad view and the manager, stores the
 * container under the ad unit id, and starts the modal activity for that same id with no
 * transition animation. expandFromResize first undoes an active resize and then runs doExpand on
 * the UI thread. expand and restoreDefaultState set the state back to DEFAULT and notify the
 * manager that the modal closed.
 */
package com.zendelia.visx.sdk.mraid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.modal.VisxExpandAdModalActivity;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.mraid.close.CloseHandler;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;

public final class ExpandHandler {

    /**
     * Does nothing when adView is null; otherwise it stops the viewable thread on the calling
     * thread and then runs restoreDefaultState on the UI thread, which needs manager.context to be
     * an Activity.
     */
    public static void expand(final VisxAdSDKManager manager, final VisxAdView adView) {
        if (adView != null) {
            adView.stopViewableThread();
            ((Activity) manager.context).runOnUiThread(() -> restoreDefaultState(adView, manager));
        }
    }

    public static void doExpand(final VisxAdSDKManager manager, final VisxAdView adView) {

        // Both the container and the ad view are used below, so if either is missing nothing
        // changes, no activity starts and no tracker event fires.
        if (manager.getVisxAdViewContainer() != null && adView != null) {

            // Prepare modal and call into new activity
            manager.getVisxAdViewContainer().getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            manager.getVisxAdViewContainer().getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;

            manager.getVisxAdViewContainer().bringToFront();

            adView.setClickable(true);
            adView.setLongClickable(true);

            manager.orientationHandler.applyOrientationProperties();
            manager.orientationHandler.orientationForced = true;

            CloseHandler.updateCloseRegion(true, manager);

            adView.setState(MraidProperties.State.EXPANDED);
            manager.mraidState = MraidProperties.State.EXPANDED;

            // The container is put in the static shared map under adUnitId, the same id passed to
            // createIntent, before the activity is started.
            VisxAdSDKManager.sharedContainers.put(manager.adUnitId, manager.adViewContainer);

            Context myActivity = manager.context;
            Intent intent = VisxExpandAdModalActivity.createIntent(myActivity, manager.adUnitId);

            // A failed start is only logged: the state is already EXPANDED and onAdLeftApplication
            // still fires after it.
            try {
                myActivity.startActivity(intent);
                ((Activity) myActivity).overridePendingTransition(0, 0);
            } catch (Exception e) {
                Log.d("VISX_SDK --->", "VisxExpandAdModalActivity start failed. ", e);
            }

            manager.actionTracker.onAdLeftApplication();
        }
    }

    /**
     * Keeps the ad view state and manager.mraidState in step, hides the close region and then
     * notifies the manager that the modal closed.
     */
    public static void restoreDefaultState(final VisxAdView adView, VisxAdSDKManager manager) {
        adView.setState(MraidProperties.State.DEFAULT);
        manager.mraidState = MraidProperties.State.DEFAULT;

        CloseHandler.updateCloseRegion(false, manager);

        manager.notifyModalClosed();
    }

    /**
     * restoreOnUiThread and runOnUiThread both run at once when called on the UI thread, and both
     * post in call order from any other thread, so the resize is always undone before doExpand
     * runs.
     */
    public static void expandFromResize(final VisxAdSDKManager manager, final VisxAdView adView, ResizeHandler resizeHandler) {
        if (resizeHandler != null && resizeHandler.isResized) {
            resizeHandler.restoreOnUiThread();
        }

        // Expand on the UI thread
        ((Activity) manager.context).runOnUiThread(() -> doExpand(manager, adView));
    }
}
