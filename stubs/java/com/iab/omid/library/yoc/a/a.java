// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.a.a, the device volume calculator): not served;
// the name is the vendor build's obfuscated one, as the app calls it.
package com.iab.omid.library.yoc.a;

/**
 * Calculates the device's media volume for measurement events.
 */
public final class a {

    public a() {
    }
}
