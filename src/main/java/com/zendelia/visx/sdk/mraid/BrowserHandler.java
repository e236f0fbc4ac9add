package com.zendelia.visx.sdk.mraid;

import android.app.AlertDialog;
import android.content.Context;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class BrowserHandler {

    public static void showAlertDialog(EnhancedMraidProperties.AlertData alertData, final VisxAdSDKManager manager, final
    String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
        builder.setTitle(alertData.title);
        builder.setMessage(alertData.message);
        // Only the positive button opens the link. The negative one just dismisses, so no tracking
        // event fires on cancel.
        builder.setPositiveButton(alertData.positiveText, (dialogInterface, i) -> openLink(manager, url));
        builder.setNegativeButton(alertData.negativeText, (dialogInterface, i) -> dialogInterface.dismiss());
        builder.show();
    }

    public static void openLink(VisxAdSDKManager manager, String url) {

        if (manager.isInterstitial) {
            manager.actionTracker.onInterstitialWillBeClosed();
        }

        Context context = manager.context;

        try {
            // Decodes percent-escapes (for example "%2F" becomes "/") before the browser receives
            // the url. If the charset is rejected, or a '%' is not followed by two hex digits, the
            // undecoded string is used.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // Fall back to the undecoded url
        }

        // Left-application and landing-page events fire only when the browser actually opened.
        if (Util.openInBrowser(context, url)) {
            manager.actionTracker.onAdLeftApplication();
            manager.actionTracker.onLandingPageOpened(true);
        }

        // Runs whether or not the browser opened, so a modal interstitial or expanded ad is always
        // reported closed here.
        if (manager.isInterstitial || manager.mraidState.equals(MraidProperties.State.EXPANDED)) {
            manager.notifyModalClosed();
        }
    }

}
