/*
 * Reports a ScrollView's scroll position to the ad's JavaScript through mraid.visxOnScroll, with
 * all values in dp. attach computes the limit from the first child's height minus offsetDp, sends
 * an initial report with a zero delta, and registers a listener that calls onScrolled on every
 * scroll change. The previous and current positions are static, so every attached view shares one
 * scroll history.
 */
package com.zendelia.visx.sdk.adview.effect;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.zendelia.visx.sdk.adview.webview.VisxAdView;

public class ReactiveScrollingHandler {

    public static int scrollBase;
    /**
     * Rounded dp positions shared by every attached view; previousScrollDp is the baseline for the
     * next delta.
     */
    public static int previousScrollDp;
    public static int currentScrollDp;
    public static int scrollDelta;

    /**
     * Returns the scroll listener it adds, so the caller can remove it; null when nothing is added.
     */
    public static ViewTreeObserver.OnScrollChangedListener attach(final View scrollableView, final VisxAdView visxAdView, final Context context, final int offsetDp) {
        // scrollableView must be a ScrollView, or this cast throws ClassCastException.
        ScrollView scrollView = (ScrollView) scrollableView;
        if (scrollView.getChildAt(0) != null) {

            float scrollDimension = scrollView.getChildAt(0).getHeight() - offsetDp;
            // For example, a child height of 3000 px, offsetDp 100 and density 2.0 give (3000 -
            // 100) / 2 = 1450.
            final int LIMIT = Math.round(scrollDimension /context.getResources().getDisplayMetrics().density);
            // This first report sends a zero delta; later deltas are measured from the current position.
            previousScrollDp = Math.round(scrollableView.getScrollY() / context.getResources().getDisplayMetrics().density);
            currentScrollDp = previousScrollDp;
            scrollDelta = 0;
            // The arguments are the limit, the scroll base (the same value at attach), the current
            // scroll offset in dp, and the delta.
            visxAdView.executeJs("mraid.visxOnScroll(" + LIMIT + ", "
                    + Math.round(scrollDimension / context.getResources().getDisplayMetrics().density) + ", "
                    + Math.round(scrollableView.getScrollY() / context.getResources().getDisplayMetrics().density) + ", "
                    + scrollDelta + ");");

            ViewTreeObserver.OnScrollChangedListener listener =
                    () -> ReactiveScrollingHandler.onScrolled(scrollableView, context, visxAdView, LIMIT, offsetDp);
            scrollableView.getViewTreeObserver().addOnScrollChangedListener(listener);
            return listener;
        } else {
            Log.w("VISX_SDK --->", "Scroll view child at 0 position is NULL");
            return null;
        }
    }

    public static void onScrolled(View scrollableView, Context context, VisxAdView visxAdView, int LIMIT, int offsetDp) {
        currentScrollDp = Math.round(scrollableView.getScrollY() / context.getResources().getDisplayMetrics().density);

        // The delta is current minus previous; for example, previous 100 dp with scrollY 300 px at
        // density 2 gives 150 - 100 = 50.
        scrollDelta = currentScrollDp - previousScrollDp;

        if (visxAdView != null) {
            int scrollBase;
            // The base is recomputed from the child's current height on every scroll, so content
            // growth shows up here, while LIMIT keeps the value captured at attach.
            scrollBase = Math.round((((ScrollView) scrollableView).getChildAt(0).getHeight() - offsetDp) / context.getResources().getDisplayMetrics().density);
            final int OFFSET = Math.round(scrollableView.getScrollY() /context.getResources().getDisplayMetrics().density);
            visxAdView.executeJs("mraid.visxOnScroll(" + LIMIT + ", " + scrollBase + ", " + OFFSET + ", " + scrollDelta + ");");
        }

        // Stored after the report so the next delta is measured from here. It is updated even when
        // visxAdView is null.
        previousScrollDp = currentScrollDp;
    }
}
