/*
 * Runnable that loads a fixed URL into a WebView when run, so the load can be posted to run later,
 * for example on the WebView's UI thread.
 */
package com.quanorel.sdk;

import android.webkit.WebView;

public class UrlLoadRunnable implements Runnable {
    public final WebView webView;
    public final String url;
    public UrlLoadRunnable(com.iab.omid.library.yoc.b.e omSession, WebView webView, String url) {
        this.webView = webView;
        this.url = url;

    }

    @Override
    public void run() {
        this.webView.loadUrl(this.url);
    }
}
