/*
 * Positions the ad view inside its container from visibility values reported by a host layer.
 * updatePosition reads the container's local visible rect, its visible rect and its window
 * position. From these it pins, resets or offsets the ad view's Y.
 */
package com.zendelia.visx.sdk.adview.effect;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;

import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.util.display.DisplayUtil;

public class ManualUnderstitialHandlerCrossPlatform {
    public final VisxAdViewContainer container;
    public final VisxAdView adView;
    public final Context context;

    public ManualUnderstitialHandlerCrossPlatform(VisxAdView view, Context context) {
        adView = view;
        // The ad view's parent must be a VisxAdViewContainer, or this cast throws
        // ClassCastException.
        container = (VisxAdViewContainer) adView.getParent();
        this.context = context;
    }

    public void updatePosition(double visiblePercent, double nativeContentY) {
        if (container != null && adView != null) {
            Rect containerLocation = new Rect();
            container.getLocalVisibleRect(containerLocation);

            Rect adLocation = DisplayUtil.getVisibleRect(container);

            // The top bound is the bottom of the container's local visible rect plus 2 px.
            int containerLocTop = containerLocation.bottom + 2; //-- small offset
            int containerLocBottom = adLocation.bottom;

            int[] positionInWindow = new int[2];
            container.getLocationInWindow(positionInWindow);
            int adViewTop = positionInWindow[1];

            // Nothing moves at 0 percent visible. A non-positive nativeContentY shifts the ad down
            // by its negation in dp times density; for example, -10 at density 2 gives Y = 20. At
            // exactly 100 percent, Y is reset to 0. Otherwise, when the container's top in the
            // window is at or above the visible bottom, the ad shifts up; for example, height 250
            // with containerLocTop 102 gives Y = -148.
            if (visiblePercent > 0.0) {
                if (nativeContentY <= 0.0) {
                    adView.setY(-((float) nativeContentY) * DisplayUtil.getDensity(context));
                } else if (visiblePercent == 100.0) {
                    adView.setY(0);
                } else {
                    if (adViewTop <= containerLocBottom) {
                        adView.setY(-(adView.getHeight() - containerLocTop));
                    }
                }
            }

        } else {
            Log.w("VISX_SDK --->", "Understitial Handler for View Values - VisxAdViewContainer and/or VisxAdView is null");
        }
    }
}
