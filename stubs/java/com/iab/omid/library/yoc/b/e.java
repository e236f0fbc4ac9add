// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.b.e, an ad session's handle): not served; the
// name is the vendor build's obfuscated one, as the app calls it.
package com.iab.omid.library.yoc.b;

/**
 * An open measurement session, as handed to code that loads the ad.
 */
public final class e {

    private e() {
    }
}
