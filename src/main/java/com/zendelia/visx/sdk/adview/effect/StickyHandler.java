/*
 * Moves the ad container out of its wrapper into a full-width overlay laid on the activity's decor
 * view, keeps it pinned to the overlay's bottom and centred, and moves it back when the ad is
 * closed. scheduleAttach posts attachOverlay to the main thread. attachOverlay builds the overlay,
 * registers the layout listener, reparents the container and adds a close button. Each global
 * layout then calls updateStickyPosition. A close click runs restoreAdView, which calls
 * moveToWrapper, and then unloads the ad state. The fields overlayLayout, decorView and
 * isMovedToWrapper carry this state between the steps.
 */
package com.zendelia.visx.sdk.adview.effect;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion;
import com.zendelia.visx.sdk.util.display.DisplayUtil;
import com.zendelia.visx.sdk.util.display.SizeManager;

/**
 * This Class handle situation for making overlay picture static during scrolling
 *
 */
public class StickyHandler {

    public final VisxAdSDKManager manager;
    public final VisxAdView adView;
    public final VisxAdViewContainer adViewContainer;
    public final VisxContainerWrapperView containerWrapper;
    public int containerHeightPx;
    public int containerWidthPx;
    public boolean anchorToWindow;
    public int closeButtonHeightPx;
    public int closeButtonWidthPx;
    public ViewGroup decorView;
    public boolean isMovedToWrapper = false;
    public RelativeLayout overlayLayout;
    /**
     * Held in a field so the very same instance can be removed in moveToWrapper; a fresh method
     * reference would not match the registered one.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener stickyLayoutListener = this::updateStickyPosition;

    public StickyHandler(VisxAdSDKManager visxAdSDKManager, int adHeight,
                         int adWidth, int closeButtonHeight, int closeButtonWidth, boolean anchorToWindow) {

        this.manager = visxAdSDKManager;
        this.adView = manager.getAdView();
        this.adViewContainer = manager.getVisxAdViewContainer();
        this.containerWrapper = manager.getContainerWrapper();
        // Sizes arrive in dp and are converted to pixels once here; all later positioning works in
        // pixels.
        this.containerHeightPx = DisplayUtil.dpToPx(adHeight, manager.getAppContext());
        this.containerWidthPx = DisplayUtil.dpToPx(adWidth, manager.getAppContext());
        this.closeButtonHeightPx = DisplayUtil.dpToPx(closeButtonHeight, manager.getAppContext());
        this.closeButtonWidthPx = DisplayUtil.dpToPx(closeButtonWidth, manager.getAppContext());
        this.anchorToWindow = anchorToWindow;
    }

    /**
     * Click Method for close sticky Ad
     *
     * @view - button close view
     */
    private void onCloseClicked(View view) {
        // The click arrives on the UI thread, so runOnUiThread inside restoreAdView runs
        // moveToWrapper at once, before the state is unloaded.
        restoreAdView();
        manager.unloadAdState();
    }

    /**
     * Move VisxAd to wrapper view
     */
    private void moveToWrapper() {
        // Set first so the updateStickyPosition call below takes the wrapper branch and resets Y
        // to 0.
        isMovedToWrapper = true;
        overlayLayout.removeView(adViewContainer);
        // The overlay is hidden, emptied and then detached from the decor view.
        overlayLayout.setVisibility(View.GONE);
        overlayLayout.invalidate();
        containerWrapper.addView(adViewContainer);
        containerWrapper.invalidate();
        updateStickyPosition();
        // Removed only after the final position update, so later layout passes no longer move the
        // container.
        overlayLayout.getViewTreeObserver().removeOnGlobalLayoutListener(stickyLayoutListener);
        if (decorView != null) {
            decorView.removeView(overlayLayout);
        }
    }

    /**
     * Method for attach overlay
     */
    private void attachOverlay() {

        int overlayHeight;
        // The manager's context must be an Activity, otherwise this cast throws.
        decorView = (ViewGroup) ((Activity) manager.context).getWindow().getDecorView();

        // new layout
        overlayLayout = new RelativeLayout(manager.context);

        if (manager.anchorView != null) {
            overlayHeight = manager.anchorView.getHeight();
        } else {
            // Without an anchor, the overlay spans the decor height minus the navigation bar, for
            // example 2400 - 126 = 2274 px.
            overlayHeight = decorView.getHeight() - DisplayUtil.getNavigationBarSize(((Activity) manager.context)).getHeight();
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, overlayHeight);
        overlayLayout.setLayoutParams(params);

        decorView.addView(overlayLayout);

        // Set the location of the overlay
        int[] location = new int[2];
        if (manager.anchorView != null) {
            manager.anchorView.getLocationInWindow(location);
        } else {
            decorView.getLocationInWindow(location);
        }
        // Aligns the overlay's top with the anchor's top (or the decor's) in window coordinates.
        overlayLayout.setY(location[1]);

        overlayLayout.getViewTreeObserver().addOnGlobalLayoutListener(stickyLayoutListener);

        if (containerWrapper != null && adViewContainer != null && overlayLayout != null && adView != null) {
            containerWrapper.removeView(adViewContainer);

            // A view that still has a parent cannot be added to another one, so any remaining
            // parent is detached first.
            if (adViewContainer.getParent() != null) {
                ((ViewGroup) adViewContainer.getParent()).removeView(adViewContainer);
            }

            overlayLayout.addView(adViewContainer);

            adViewContainer.addView(createCloseButton());

            SizeManager.setViewSize(adViewContainer, containerWidthPx, containerHeightPx);
            SizeManager.setViewSize(adView, closeButtonWidthPx, closeButtonHeightPx);
        }

        if (manager != null && manager.anchorView != null) {
            View view = manager.anchorView;
            // RecyclerView does not support absolute scrollTo, so it is nudged with a relative
            // scrollBy; other views scroll one pixel past their current offset.
            if (view instanceof RecyclerView) {
                view.scrollBy(0, 1);
            } else {
                view.scrollTo(0, view.getScrollY() + 1);
            }
        }
    }

    /**
     * Method for create close button
     *
     * @return - return close button for overlay view
     */
    public final Button createCloseButton() {
        Button closeButton = CloseEventRegion.createCloseButton(manager, adView);
        // Replaces the button's listener so a close always restores the container before the state
        // is unloaded.
        closeButton.setOnClickListener(this::onCloseClicked);
        return closeButton;
    }

    /**
     * Method for updating position of overlay
     */
    public final void updateStickyPosition() {

        if (overlayLayout != null && adViewContainer != null) {

            if (!isMovedToWrapper) {
                int recyclerHeight = overlayLayout.getMeasuredHeight();

                // Bottom-aligns the container, for example a 2274 px overlay with a 150 px
                // container gives Y = 2124, or 1998 when a 126 px navigation bar is also
                // subtracted in the root-view case.
                if (!anchorToWindow && !(manager.anchorView instanceof RecyclerView)) {
                    //current flow when we anchor to root view
                    adViewContainer.setY(recyclerHeight - containerHeightPx - DisplayUtil.getNavigationBarSize(manager.context).getHeight());
                } else {
                    //flow when we anchor to recyclerView
                    adViewContainer.setY(recyclerHeight - containerHeightPx);
                }

            } else {
                adViewContainer.setY(0);
            }

            if (decorView != null && adViewContainer != null) {
                // Centres horizontally, for example (1080 - 320) / 2 = 380.
                int xPosition = (decorView.getWidth() - adViewContainer.getWidth()) / 2;
                adViewContainer.setX(xPosition);
            }
        }
    }

    /**
     * Method for schedule attach overlay
     */
    public final void scheduleAttach() {
        // If any required view or the manager is missing, nothing is attached and no error is
        // raised.
        if (manager == null ||
                adView == null ||
                containerWrapper == null ||
                adViewContainer == null) {
            return;
        }

        // attachOverlay creates and reparents views, so it must run on the main thread.
        manager.runOnMainThread(this::attachOverlay);

    }

    /**
     * Method for restoring view/returning back from overlay to VisxContainerWrapper
     */
    public void restoreAdView() {

        // Nothing to restore unless an overlay was built by attachOverlay.
        if (overlayLayout != null && containerWrapper != null && adViewContainer != null) {
            // Remove from the overlay layout and add back to the original parent
            ((Activity) manager.context).runOnUiThread(this::moveToWrapper);
        }
    }


}
