// Stand-in for Google Mobile Ads (com.google.android.gms.ads.ResponseInfo): not served at this API.
package com.google.android.gms.ads;

/**
 * Information about an ad server response; none is ever received here.
 */
public final class ResponseInfo {

    private ResponseInfo() {
    }
}
