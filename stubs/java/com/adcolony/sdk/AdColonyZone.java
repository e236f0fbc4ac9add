// Stand-in for the AdColony SDK (com.adcolony.sdk.AdColonyZone): not served.
package com.adcolony.sdk;

/**
 * An ad zone of the app.
 */
public class AdColonyZone {

    private final String mZoneId;

    AdColonyZone(String zoneId) {
        mZoneId = zoneId;
    }

    public String getZoneID() {
        return mZoneId;
    }
}
