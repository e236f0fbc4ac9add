package com.zendelia.visx.sdk.mraid.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.zendelia.visx.sdk.VisxAdSDKManager;

/**
 * Applies the MRAID orientation properties (allowOrientationChange, forceOrientation) to the
 * activity showing the ad, and remembers its orientation so it can be restored. -999 means no
 * orientation stored.
 */
public class OrientationPropertyHandler {

    public final VisxAdSDKManager manager;
    public boolean isInterstitial = false;
    public boolean allowOrientationChange = true;
    /**
     * "portrait", "landscape" or "none".
     */
    public String forceOrientation = "none";
    public int requestedOrientation = -999;
    public int originalOrientation = -999;
    /**
     * True once the ad is shown modally; properties set before that are only stored.
     */
    public boolean isActive = false;
    public boolean orientationForced = false;

    public OrientationPropertyHandler(VisxAdSDKManager manager) {
        this.manager = manager;
    }

    /**
     * Stores the activity's current orientation, then activates and applies the properties.
     */
    public void applyOrientationProperties() {
        if (!(manager.context instanceof Activity)) {
            return;
        }
        if (originalOrientation == -999) {
            originalOrientation = ((Activity) manager.context).getRequestedOrientation();
        }
        isActive = true;
        applyOrientation();
    }

    public void applyOrientation() {
        if (!(manager.context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) manager.context;
        if ("portrait".equals(forceOrientation)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if ("landscape".equals(forceOrientation)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (!allowOrientationChange) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        } else {
            requestedOrientation = originalOrientation != -999 ? originalOrientation : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }
}
