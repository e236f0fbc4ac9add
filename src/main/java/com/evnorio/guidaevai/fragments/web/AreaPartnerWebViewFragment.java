/*
 * Shows one page in a full-screen WebView built in code, using the name, URL and link flag passed
 * through newInstance. onCreate reads the arguments, onCreateView creates the WebView, and
 * onViewCreated sets the title, configures and loads the page, and logs the opening. When the flag
 * is set, any http or https navigation goes to an external app with two analytics events, instead
 * of loading in the WebView.
 */
package com.evnorio.guidaevai.fragments.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.fragments.BaseFragment;

/**
 * Display a web view page. Not use DataBinding
 */

public class AreaPartnerWebViewFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static final String NAME = "NAME";
    public static final String URL = "URL";
    public static final String OPEN_LINK_IN_BROWSER = "OPEN_LINK_IN_BROWSER";

    /**
     * An empty string means the activity title is left unchanged.
     */
    private String name;
    private String url;
    private WebView webView;
    private boolean openLinkInBrowser;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; the state
     * comes from arguments.
     */
    public AreaPartnerWebViewFragment() {
    }

    /**
     * Defaults to keeping links inside the WebView.
     */
    public static AreaPartnerWebViewFragment newInstance(String name, String url){
        return newInstance(name, url, false);
    }

    public static AreaPartnerWebViewFragment newInstance(String name, String url, boolean openLinkInBrowser){
        Bundle bundle = new Bundle();
        AreaPartnerWebViewFragment fragment = new AreaPartnerWebViewFragment();
        bundle.putString(NAME, name);
        bundle.putString(URL, url);
        bundle.putBoolean(OPEN_LINK_IN_BROWSER, openLinkInBrowser);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            name = getArguments().getString(NAME, "");
            url = getArguments().getString(URL);
            openLinkInBrowser = getArguments().getBoolean(OPEN_LINK_IN_BROWSER);
        }

    }

    /**
     * The view is a WebView that fills its parent in both dimensions, so no layout file is
     * inflated.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Web view filling the parent
        webView = new WebView(activity);
        ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewParams);
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!name.equals(""))
            activity.setTitle(name);

        // JavaScript, DOM storage, database storage, geolocation and playback without a user
        // gesture are turned on before the URL loads.
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
        }

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Do nothing
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadedUrl) {
                if (openLinkInBrowser && loadedUrl != null && (loadedUrl.startsWith("http://") || loadedUrl.startsWith("https://"))) {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadedUrl));
                    view.getContext().startActivity(browseIntent);
                    FirebaseAnalyticsController.getInstance().sendEvent("GOOGLE_PARTNER", "partner_click_link", loadedUrl);
                    FirebaseAnalyticsController.getInstance().sendGoogleEvent("GOOGLE_PARTNER_STORE", "open_external_link", loadedUrl);
                    return true;
                }

                return false;
            }

        });

        // Logs the opening once per created view, using the partner name as the action.
        FirebaseAnalyticsController.getInstance().sendEvent("PARTNER", name, "open_webview");
    }

}
