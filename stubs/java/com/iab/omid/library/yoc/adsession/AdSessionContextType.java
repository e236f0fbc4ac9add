// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.AdSessionContextType): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * How the ad is rendered.
 */
public enum AdSessionContextType {
    HTML
}
