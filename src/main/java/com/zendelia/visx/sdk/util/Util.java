/*
 * Two static helpers. openInBrowser sends an ACTION_VIEW intent for a URL and returns true if
 * startActivity does not throw; any exception is logged and gives false. parseIntOrZero turns text
 * that cannot be parsed into 0.
 */
package com.zendelia.visx.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class Util {

    public static boolean openInBrowser(final Context context, final String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            return true;

        } catch (Exception e) {
            Log.i("WebView--->", "Open in browser action exception: " + e);
        }
        return false;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null too, so null, "abc" and " 12" all
     * return 0, while "12" returns 12.
     */
    public static int parseIntOrZero(String intString) {
        try {
            return Integer.parseInt(intString);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
