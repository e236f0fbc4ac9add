// Stand-in for the IAB Open Measurement SDK, vendor build (com.iab.omid.library.yoc.adsession.AdSessionContext): not served.
package com.iab.omid.library.yoc.adsession;

import android.webkit.WebView;

import java.util.List;

/**
 * Where a session's ad is: the partner and, for HTML ads, the web view showing it.
 */
public final class AdSessionContext {

    private final Partner mPartner;
    private final WebView mWebView;
    private final AdSessionContextType mType;

    public AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent, List<?> injectedResources,
                            String contentUrl, String customReferenceData, AdSessionContextType type) {
        mPartner = partner;
        mWebView = webView;
        mType = type;
    }

    WebView getWebView() {
        return mWebView;
    }
}
