// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.b.d.a): not served; member names follow the
// vendor build's obfuscated names as the app calls them.
package com.iab.omid.library.yoc.b.d;

import android.content.Context;

/**
 * Holds the application context the SDK was activated with ({@link #b}).
 */
public final class a {

    public static Context b;

    private a() {
    }
}
