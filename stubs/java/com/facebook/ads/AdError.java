// Stand-in for Facebook Audience Network (com.facebook.ads.AdError): the served AAR's code is a DEX loaded at run time.
package com.facebook.ads;

/**
 * Why ads could not be loaded.
 */
public class AdError {

    private AdError() {
    }
}
