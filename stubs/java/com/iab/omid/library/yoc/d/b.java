// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.d.b, display values): not served; member names
// follow the vendor build's obfuscated names (a_3 as the decompiler named it).
package com.iab.omid.library.yoc.d;

import android.view.WindowManager;

/**
 * Display density ({@link #c}) and window manager ({@link #a_3}) used to measure ad views.
 */
public final class b {

    public static float c;
    public static WindowManager a_3;

    private b() {
    }
}
