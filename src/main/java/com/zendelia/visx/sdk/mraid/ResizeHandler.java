/*
 * Lifts the ad container out of its wrapper into a full-window overlay on the activity's decor
 * view, places it at a target frame, and later puts it back. applyResize posts resizeAd to the UI
 * thread. The first call builds the overlay, detaches the container and adds a close button; calls
 * made while already resized only move and resize the container. The close button and
 * restoreOnUiThread post restoreOriginalLayout, which reverses each step, resets the MRAID state
 * to DEFAULT and clears isResized. The caller sets posX, posY, width and height before
 * applyResize.
 */
package com.zendelia.visx.sdk.mraid;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion;
import com.zendelia.visx.sdk.mraid.close.CloseHandler;
import com.zendelia.visx.sdk.mraid.orientation.OrientationPropertyHandler;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.display.SizeManager;

public class ResizeHandler {

    public final VisxAdSDKManager manager;
    public final VisxAdView adView;
    public final VisxAdViewContainer container;
    public final VisxContainerWrapperView wrapperView;

    /**
     * Assigned by the first resizeAd only; while resizeContainer is still null, restoreOnUiThread
     * returns without doing anything.
     */
    public ViewGroup decorView;

    public MraidProperties.ResizeProperties resizeProperties;

    public RelativeLayout resizeContainer;

    /**
     * Gates both directions: resizeAd builds the overlay only while this is false, and
     * restoreOriginalLayout acts only while it is true.
     */
    public boolean isResized = false;

    /**
     * Target frame applied by resizeAd. It must be set before applyResize is called.
     */
    public int posX;
    public int posY;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int screenWidth;
    public int screenHeight;

    public int minY;

    public final int[] location = {0, 0};
    /**
     * Used both as the overlay's top margin and subtracted from posY, so the container still lands
     * at posY in window coordinates: with a value of 24 and posY 100, the margin is 24 and the
     * container's y is 76.
     */
    public int statusBarHeight = 0;

    /**
     * The ad view, container and wrapper are taken from the manager once, here; views the manager
     * swaps in later are not seen by this handler.
     */
    public ResizeHandler(VisxAdSDKManager manager, MraidProperties.ResizeProperties properties) {
        this.manager = manager;
        this.adView = manager.getAdView();
        this.container = manager.getVisxAdViewContainer();
        this.wrapperView = manager.getContainerWrapper();
        this.resizeProperties = properties;
    }

    private void onCloseClicked(View view) {
        restoreOnUiThread();
    }

    private void restoreOriginalLayout() {
        if (!isResized) {
            return;
        }
        OrientationPropertyHandler orientationHandler = manager.orientationHandler;
        orientationHandler.orientationForced = false;
        // -999 marks that no original orientation was stored
        int originalOrientation = orientationHandler.originalOrientation;
        if (originalOrientation != -999) {
            ((Activity) orientationHandler.manager.context).setRequestedOrientation(originalOrientation);
        }

        CloseHandler.updateCloseRegion(false, manager);

        // The container must leave the overlay before it is added back to the wrapper, because an
        // Android view with a parent cannot be added to another parent.
        resizeContainer.removeView(container);
        decorView.removeView(resizeContainer);

        SizeManager.setViewSize(container, 0, 0);
        // Removes the close button together with the ad view, and then only the ad view is added
        // back.
        container.removeAllViews();

        // Clears the offsets set by resizeAd, so the container sits at its layout position inside
        // the wrapper again.
        container.setY(0);
        container.setX(0);
        container.addView(adView);
        wrapperView.addContainerView(container);

        adView.setState(MraidProperties.State.DEFAULT);
        manager.mraidState = MraidProperties.State.DEFAULT;

        manager.actionTracker.onResizedAdClosed();

        isResized = false;
    }

    private void resizeAd() {

        if (!isResized) {
            decorView = (ViewGroup) ((Activity) manager.context).getWindow().getDecorView();

            resizeContainer = new RelativeLayout(manager.context);
            RelativeLayout.LayoutParams resizeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                    .LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            // Only when the status bar is visible does the overlay start below it, by
            // statusBarHeight.
            if (hasStatusBar()) {
                resizeLayoutParams.setMargins(0, statusBarHeight, 0, 0);
            }
            resizeContainer.setLayoutParams(resizeLayoutParams);

            decorView.addView(resizeContainer);

            wrapperView.removeView(container);
        }

        // size it
        container.setX(posX);
        // The overlay is already shifted down by statusBarHeight, so that amount is taken off here
        // to keep posY measured from the window top.
        container.setY(posY - statusBarHeight);

        SizeManager.setViewSize(container, width, height);

        // The close button is added only on the first resize, so repeated resizes do not stack
        // buttons.
        if (!isResized) {
            resizeContainer.addView(container);
            Button closeButton = createCloseButton();
            container.addView(closeButton);
        }

        isResized = true;
    }

    public final Button createCloseButton() {
        Button closeButton = CloseEventRegion.createCloseButton(manager, adView);
        closeButton.setOnClickListener(this::onCloseClicked);
        return closeButton;
    }

    /**
     * True when the top of the visible display frame is non-zero; for example, a top of 63 returns
     * true, while a window drawn over a hidden status bar reports 0 and returns false.
     */
    public boolean hasStatusBar() {
        Rect rect = new Rect();
        final Window win = ((Activity) manager.context).getWindow();
        win.getDecorView().getWindowVisibleDisplayFrame(rect);

        return rect.top != 0;
    }

    public final void applyResize() {
        // If either view is missing, the call is ignored and isResized stays unchanged.
        if (wrapperView == null || container == null) {
            return;
        }

        ((Activity) manager.context).runOnUiThread(this::resizeAd);
    }

    public void restoreOnUiThread() {
        // Each of these references is used by restoreOriginalLayout, so the restore is skipped if
        // any of them is null, for example before the first resize has created resizeContainer.
        if (manager.orientationHandler == null || container == null || resizeContainer == null || adView == null
                || wrapperView == null) {
            return;
        }

        ((Activity) manager.context).runOnUiThread(this::restoreOriginalLayout);
    }

}
