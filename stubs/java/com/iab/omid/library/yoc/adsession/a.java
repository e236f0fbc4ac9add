// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.a, the session implementation): not
// served; member names follow the vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.adsession;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A session for one ad view: {@link #c()} starts it, {@link #a()} finishes it. Nothing here
 * verifies the ad, so no measurement events leave the device.
 */
public final class a extends AdSession {

    private final AdSessionConfiguration mConfiguration;
    private final AdSessionContext mContext;
    private WeakReference<View> mAdView;
    private boolean mStarted;
    private boolean mFinished;

    public a(AdSessionConfiguration configuration, AdSessionContext context) {
        mConfiguration = configuration;
        mContext = context;
        mAdView = new WeakReference<>(context.getWebView());
    }

    /** Ignored once the session has finished. */
    public void registerAdView(View adView) {
        if (!mFinished) {
            mAdView = new WeakReference<>(adView);
        }
    }

    /** Starts the session once; ignored once it has finished. */
    public void c() {
        if (!mFinished) {
            mStarted = true;
        }
    }

    @Override
    public void a() {
        if (!mFinished) {
            mFinished = true;
            mAdView.clear();
        }
    }
}
