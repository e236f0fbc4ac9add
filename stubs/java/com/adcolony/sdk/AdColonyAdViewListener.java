// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyAdViewListener): not served.
package com.adcolony.sdk;

/**
 * Result and events of {@link AdColony#requestAdView}.
 */
public abstract class AdColonyAdViewListener {

    public abstract void onRequestFilled(AdColonyAdView ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onClicked(AdColonyAdView ad) {
    }
}
