package com.zendelia.visx.sdk.adview.webview;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.zendelia.visx.sdk.VisxAdSDKManager;

/**
 * Chrome client of the ad WebView: writes the creative's console output to the log with the ad
 * unit it comes from.
 */
public class CustomWebChromeClient extends WebChromeClient {

    public final VisxAdSDKManager sdkManager;

    public CustomWebChromeClient(VisxAdSDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("VISX_SDK --->", "Creative console [" + sdkManager.adUnitId + "] " + consoleMessage.message()
                + " (" + consoleMessage.sourceId() + ":" + consoleMessage.lineNumber() + ")");
        return true;
    }
}
