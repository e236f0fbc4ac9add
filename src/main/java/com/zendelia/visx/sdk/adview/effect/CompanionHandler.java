/*
 * Shows a companion HTML creative in a full-width RelativeLayout laid over the activity's decor
 * view. The layout is positioned at the anchor view, or, without an anchor, over the part of the
 * decor view outside the visible display area. requestShow builds the views on the UI thread the
 * first time and only re-animates later. show registers a global layout listener, and on that pass
 * onLayoutChanged measures the container, computes offsetY, and either slides the companion in or,
 * in RESIZED or EXPANDED state, slides it out. animateIn removes the listener so the entrance runs
 * once, and the close button slides the companion out and fires a JavaScript event.
 */
package com.zendelia.visx.sdk.adview.effect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quanorel.sdk.HorizontalSlideListener;
import com.quanorel.sdk.VerticalSlideListener;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.display.DisplayUtil;

public class CompanionHandler {
    public final VisxAdSDKManager sdkManager;

    /**
     * The companion's target Y in pixels: the container height minus the companion's pixel height,
     * which aligns the companion's bottom with the container's bottom.
     */
    public float offsetY = 0;

    public RelativeLayout companionLayout;
    public WebView webView;

    /** Parent container added to the decor view, holding the companion */
    public RelativeLayout containerLayout;

    public final String markup;
    /**
     * Sizes in dp held as strings and read with Integer.parseInt, so non-integer text throws
     * NumberFormatException.
     */
    public final String widthDp;
    public final String heightDp;

    /**
     * The container's measured height in px, refreshed on each layout pass and used by animateIn
     * as the bottom edge.
     */
    public int anchorBottom;

    /**
     * Set after the first layout pass; from then on requestShow only re-animates the companion.
     */
    public boolean shown = false;

    /** Animates in only on the first layout pass */
    public boolean firstLayout = true;

    public ViewTreeObserver viewTreeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public CompanionHandler(VisxAdSDKManager sdkManager, String markup, String widthDp, String heightDp) {
        this.sdkManager = sdkManager;
        this.markup = markup;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void requestShow(final String offset, final String transition) {
        // Both paths cast the context to Activity to reach runOnUiThread, so a non-Activity
        // context throws ClassCastException.
        if (!shown) {
            ((Activity) sdkManager.context).runOnUiThread(() -> showDeferred(offset, transition));
        } else if (companionLayout != null) {
            ((Activity) sdkManager.context).runOnUiThread(() -> animateInDeferred(transition));
        }
    }

    private void animateInDeferred(String transition) {
        animateIn(transition);
    }

    private void showDeferred(String offset, final String transition) {
        // containerLayout is created in show, so repeated requests made before the first layout
        // pass build the views only once.
        if (containerLayout == null) {
            show(transition);
        }
    }

    private void onLayoutChanged(String transition) {
        anchorBottom = containerLayout.getMeasuredHeight();
        // For example, a measured height of 300 px, heightDp "50" and density 2.0 give offsetY =
        // 300 - 100 = 200.
        offsetY = anchorBottom - (Integer.parseInt(heightDp) * sdkManager.getDensity());
        if (
        ((sdkManager.mraidState.equals(MraidProperties.State.RESIZED)) || (sdkManager.mraidState.equals(MraidProperties.State.EXPANDED)))
                //-- when mraidState == expanded or resized -> remove companion
        ) {
            Log.i("VISX_SDK --->", "CompanionHandler dismissed, state resize or expand");
            if (companionLayout != null) {
                animateOut(companionLayout, "rising-up");
            }
        } else {
            // Later layout passes reach this point only while the listener is still attached, as
            // after a slide-out. They refresh anchorBottom and offsetY without animating in again.
            if (firstLayout) {
                animateIn(transition);
            }
        }
        shown = true;
        firstLayout = false;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void show(final String transition) {
        // Web view output
        if (webView == null) {
            // The WebView and companionLayout are reused across calls, but a new containerLayout
            // is built on every show.
            webView = new WebView(sdkManager.context);
            final LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(wvParams);
        }
        webView.setId(51);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.getSettings().setJavaScriptEnabled(true);

        if (companionLayout == null) {
            companionLayout = new RelativeLayout(sdkManager.context);
        }

        // Both views start INVISIBLE, and nothing in this class sets them VISIBLE again.
        webView.setVisibility(View.INVISIBLE);
        companionLayout.setVisibility(View.INVISIBLE);

        // Determine desired sizes
        float heightPx = Integer.parseInt(heightDp) * sdkManager.getDensity();
        float widthPx = Integer.parseInt(widthDp) * sdkManager.getDensity();
        // For example, "320" by "50" at density 2.0 gives a companion of 640 by 100 px.
        final LinearLayout.LayoutParams companionParams = new LinearLayout.LayoutParams(Math.round(widthPx), Math.round(heightPx));
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        companionLayout.setLayoutParams(companionParams);

        webView.setLayoutParams(webViewParams);

        // Define the layout structure, add companion container into the state machine container
        View decorView = ((Activity) sdkManager.context).getWindow().getDecorView();
        containerLayout = new RelativeLayout(sdkManager.context);

        // Relate the height of the layout to the anchor

        int[] xy = new int[2];

        int containerLayoutHeight;
        // With an anchor, the container takes the anchor's height and window position. Without
        // one, its height is the decor view height minus the visible display height, positioned at
        // the decor view's window location.
        if (sdkManager.anchorView != null) {
            containerLayoutHeight = sdkManager.anchorView.getHeight();
            sdkManager.anchorView.getLocationInWindow(xy);
        } else {
            int visibleDisplayHeight = DisplayUtil.getVisibleDisplaySize(sdkManager.context).getHeight();
            int decorViewHeight = decorView.getHeight();
            containerLayoutHeight = decorViewHeight - visibleDisplayHeight;
            decorView.getLocationInWindow(xy);
        }

        // RecyclerView anchors and all other cases use the height computed above as is.
        // Example without an anchor: 2000 - 1800 = 200 px.
        if (sdkManager.anchorView instanceof RecyclerView) {
            containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containerLayoutHeight));
        } else {
            containerLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, containerLayoutHeight));
        }

        ((ViewGroup) decorView).addView(containerLayout);

        // Places the container at the top edge of the anchor, or of the decor view, in window
        // coordinates.
        containerLayout.setY(xy[1]);

        // Initialize the graphical structure of the component
        viewTreeObserver = containerLayout.getViewTreeObserver();

        // The listener and its observer are kept in fields so animateIn can remove them after the
        // entrance starts.
        layoutListener = () -> onLayoutChanged(transition);

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);

        // Loading is posted, so it runs from the WebView's queue after the views below have been
        // added.
        postMarkup();

        companionLayout.addView(webView);

        containerLayout.addView(companionLayout);
        //Create close region
        companionLayout.addView(createCloseButton());

    }

    public final void postMarkup() {
        // Encoded without padding while the mime type declares utf-8; getBytes uses the platform
        // default charset.
        final String finalMarkup = Base64.encodeToString(markup.getBytes(), Base64.NO_PADDING);
        webView.post(() -> loadMarkup(finalMarkup));
    }

    private void loadMarkup(String finalMarkup) {
        webView.loadData(finalMarkup, "text/html; charset=utf-8", "base64");
    }

    public void hide() {
        // Runs only once show has created all three views. The views are set GONE, not removed
        // from the decor view.
        if (companionLayout != null && webView != null && containerLayout != null) {
            ((Activity) sdkManager.context).runOnUiThread(() -> hideViews());
        }
    }

    private void hideViews() {
        companionLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the close region and adds its click listener.
     */
    public final Button createCloseButton() {
        final Button closeButton = CloseEventRegion.createCloseButton(sdkManager, webView);
        closeButton.setOnClickListener(this::onCloseClicked);
        return closeButton;
    }

    private void onCloseClicked(View view) {
        if (companionLayout != null) {
            // The exit always uses "rising-up", whatever transition brought the companion in, and
            // the JavaScript event is fired even when there is no companion layout.
            animateOut(companionLayout, "rising-up");
        }

        // Notify JS the companion was closed
        if (sdkManager.adView != null) {
            sdkManager.adView.fireEvent("visxCompanionClosed");
        }
    }

    /**
     * Animation out of the companion layout
     *
     * @param transition type of transition
     */
    public final void animateOut(View companionToBeRemoved, String transition) {
        // "rising-up" moves the view one own height below offsetY; for example, 200 + 100 gives a
        // translationY of 300. The horizontal transitions shift it by its width to the named side.
        // Any other value does nothing, and the view is never removed.
        if (transition.equals("rising-up")) {
            companionToBeRemoved.animate().
                    translationY(offsetY + companionToBeRemoved.getHeight()).
                    setDuration(500);
        } else if (transition.equals("left-to-right") || transition.equals("right-to-left")) {
            companionToBeRemoved.animate().
                    translationX(transition.equals("left-to-right") ? companionToBeRemoved.getWidth() : -companionToBeRemoved.getWidth()).
                    setDuration(500);
        }
    }

    public final void animateIn(String transition) {

        // remove any listener present
        if (viewTreeObserver != null && layoutListener != null) { // Remove the listener to avoid executing twice
            // Removal happens only while the observer is alive; a dead observer leaves both fields
            // set.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
                viewTreeObserver = null;
            }
        }
        // The resting position is Y = anchorBottom minus the companion's pixel height, which
        // equals offsetY, with X reset to 0.
        companionLayout.setY(anchorBottom - (Integer.parseInt(heightDp) * sdkManager.getDensity()));
        companionLayout.setX(0);

        // The horizontal entrances start one width off-screen on the named side and slide
        // translationX back to 0.
        if (transition.equals("left-to-right")) {
            companionLayout.setX(-companionLayout.getWidth());
            companionLayout.animate().
                    translationX(0).
                    setListener(new HorizontalSlideListener(this)).
                    setDuration(500);
        } else if (transition.equals("right-to-left")) {
            companionLayout.setX(companionLayout.getWidth());
            companionLayout.animate().
                    translationX(0).
                    setListener(new HorizontalSlideListener(this)).
                    setDuration(500);
        } else {
            // The default entrance starts one companion height lower and animates translationY up
            // to offsetY.
            companionLayout.setY(anchorBottom - (Integer.parseInt(heightDp) * sdkManager.getDensity()) + companionLayout.getHeight());
            companionLayout.animate().
                    translationY(offsetY).
                    setListener(new VerticalSlideListener(this)).
                    setDuration(500);
        }
    }

    public static boolean canShow(VisxAdSDKManager sdkManager) {
        // Companions are allowed only when the state is not RESIZED, EXPANDED or HIDDEN, and never
        // for interstitials.
        return !(sdkManager.mraidState.equals(MraidProperties.State.RESIZED)) &&
                !(sdkManager.mraidState.equals(MraidProperties.State.EXPANDED)) &&
                !(sdkManager.mraidState.equals(MraidProperties.State.HIDDEN)) && !sdkManager.isInterstitial;
    }
}
