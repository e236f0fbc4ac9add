// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.CreativeType): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * Kind of creative being measured.
 */
public enum CreativeType {
    HTML_DISPLAY
}
