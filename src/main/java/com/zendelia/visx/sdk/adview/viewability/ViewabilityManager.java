package com.zendelia.visx.sdk.adview.viewability;

import android.graphics.Rect;

import com.zendelia.visx.sdk.adview.webview.VisxAdView;

/**
 * Measures how much of the ad view is on screen, in percent, and reports changes to the view.
 */
public class ViewabilityManager {

    /**
     * Last measured exposure, 0 to 100.
     */
    public volatile double exposureChange = 0.0;
    /**
     * Last exposure reported to the view; -1 forces the next measurement to be reported.
     */
    public volatile double lastRatio = -1.0;

    public void checkViewability(VisxAdView adView) {
        double area = (double) adView.getWidth() * adView.getHeight();
        Rect visible = new Rect();
        double exposure = 0.0;
        if (area > 0 && adView.isShown() && adView.getGlobalVisibleRect(visible)) {
            exposure = Math.min(100.0, (double) visible.width() * visible.height() / area * 100.0);
        }
        exposureChange = exposure;
        if (exposure != lastRatio) {
            lastRatio = exposure;
            adView.setExposedPercentage(exposure);
        }
    }
}
