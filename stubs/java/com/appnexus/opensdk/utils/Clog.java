// Stand-in for the AppNexus SDK's logger (com.appnexus.opensdk.utils.Clog): not served.
package com.appnexus.opensdk.utils;

import android.content.Context;

/**
 * The SDK's log helper. Like the library, it reads strings from the context the SDK was given
 * ({@link #error_context}), and answers null until one is set.
 */
public class Clog {

    public static Context error_context;

    public static String getString(int id) {
        if (error_context == null) {
            return null;
        }
        return error_context.getString(id);
    }
}
