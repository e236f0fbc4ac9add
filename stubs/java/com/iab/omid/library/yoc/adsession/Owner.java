// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.Owner): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * Which side reports a kind of event.
 */
public enum Owner {
    JAVASCRIPT, NONE
}
