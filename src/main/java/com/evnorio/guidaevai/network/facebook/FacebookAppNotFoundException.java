/*
 * Checked exception reporting that the Facebook app is not installed; its message is fixed and
 * names the Facebook attribution provider.
 */
package com.evnorio.guidaevai.network.facebook;

public class FacebookAppNotFoundException extends Exception {
    private static final String FACEBOOK_KATANA_ERROR = "com.facebook.katana.provider.AttributionIdProvider";
    public String getMessage(){
        return "Failed to find provider info for "+ FACEBOOK_KATANA_ERROR +"; No Application found for Facebook, install one before use this function";
    }
}
