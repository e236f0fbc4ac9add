// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization.InitializationStatus): not served at this API.
package com.google.android.gms.ads.initialization;

/**
 * Status handed to the initialization listener; no adapter states are kept here.
 */
public interface InitializationStatus {
}
