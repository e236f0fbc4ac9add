// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.b.b, the activity lifecycle tracker): not served;
// member names follow the vendor build's obfuscated names (a_3 as the decompiler named it).
package com.iab.omid.library.yoc.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether an activity of the app is on screen.
 */
public final class b implements Application.ActivityLifecycleCallbacks {

    public static final b a_3 = new b();

    private int mStartedActivities;

    private b() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedActivities = Math.max(0, mStartedActivities - 1);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
