// Stand-in for Google Mobile Ads (com.google.android.gms.ads.FullScreenContentCallback): not served at this API.
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad while it is shown.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
