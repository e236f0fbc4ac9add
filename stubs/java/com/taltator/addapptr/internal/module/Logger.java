// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.module.Logger): the kit's internals are not in the tree.
package com.taltator.addapptr.internal.module;

import android.util.Log;

/**
 * The kit's log, under the tag "AATKit", prefixed with the caller's class name.
 */
public final class Logger {

    private static final String TAG = "AATKit";

    private Logger() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public static void e(Object caller, String message) {
        Log.e(TAG, prefix(caller) + message);
    }

    public static void w(Object caller, String message) {
        Log.w(TAG, prefix(caller) + message);
    }

    private static String prefix(Object caller) {
        Class<?> type = caller instanceof Class ? (Class<?>) caller : caller.getClass();
        return "[" + type.getSimpleName() + "] ";
    }
}
