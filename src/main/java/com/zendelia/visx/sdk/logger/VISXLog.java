/*
 * Static wrappers over android.util.Log: errors always use the fixed VISX_SDK tag, while info
 * messages use the caller's tag.
 */
package com.zendelia.visx.sdk.logger;

import android.util.Log;

public final class VISXLog {
    public VISXLog() {}
    public static void logError(String message) { Log.e("VISX_SDK --->", message); }
    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
