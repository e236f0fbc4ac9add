// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.AdSession): not served; member names
// follow the vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.adsession;

/**
 * A measurement session for one ad; {@link #a()} finishes it.
 */
public abstract class AdSession {

    public abstract void a();
}
