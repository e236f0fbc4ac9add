// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.ImpressionType): not served.
package com.iab.omid.library.yoc.adsession;

/**
 * When an impression counts.
 */
public enum ImpressionType {
    BEGIN_TO_RENDER
}
