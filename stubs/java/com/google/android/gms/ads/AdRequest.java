// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdRequest): not served at this API.
package com.google.android.gms.ads;

/**
 * An ad request without targeting; built with {@link Builder}.
 */
public class AdRequest {

    /** The SDK's code for a request that got no ad back. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
