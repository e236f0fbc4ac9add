// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.OnInitializationCompleteListener): not served at this API.
package com.google.android.gms.ads.initialization;

/**
 * Told when MobileAds.initialize has finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
