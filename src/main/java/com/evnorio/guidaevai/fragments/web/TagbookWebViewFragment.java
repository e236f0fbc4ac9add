/*
 * Loads a web page in a WebView under a title passed in the arguments, or "Tagbook" when none is
 * given. An is-app=true flag is added to the page URL. Links starting with tel: or whatsapp: go to
 * external apps; all other links stay in the view. After each page finishes, injected script hides
 * the page's footer widgets and mobile menu. When opened from a notification it logs an open
 * event, and it always reports a screen view.
 */
package com.evnorio.guidaevai.fragments.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.databinding.FragmentBlogWebviewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

public class TagbookWebViewFragment extends BaseFragment {
    public static final String ACTIVITY_TITLE = "ACTIVITY_TITLE";
    public static final String IS_NOTIFICATION = "IS_NOTIFICATION";
    private static final String TAG = "TagbookWebViewFragment";
    public static final String URL = "URL";
    private FragmentBlogWebviewBinding mBinding;
    private String title;
    private String url;
    /**
     * Stays false unless the three-argument newInstance set it; it controls only the notification
     * analytics event.
     */
    private boolean isNotification = false;

    /**
     * Without a title the "ACTIVITY_TITLE" key is absent, so onCreate uses its "Tagbook" default.
     */
    public static TagbookWebViewFragment newInstance(String url) {
        Bundle args = new Bundle();
        TagbookWebViewFragment fragment = new TagbookWebViewFragment();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    public static TagbookWebViewFragment newInstance(String url, String activityTitle) {
        Bundle args = new Bundle();
        TagbookWebViewFragment fragment = new TagbookWebViewFragment();
        args.putString("URL", url);
        args.putString("ACTIVITY_TITLE", activityTitle);
        fragment.setArguments(args);
        return fragment;
    }

    public static TagbookWebViewFragment newInstance(String url, String activityTitle, boolean isNotification) {
        Bundle args = new Bundle();
        TagbookWebViewFragment fragment = new TagbookWebViewFragment();
        args.putString("URL", url);
        args.putString("ACTIVITY_TITLE", activityTitle);
        args.putBoolean("IS_NOTIFICATION", isNotification);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.url = getArguments().getString("URL");
            // The default applies both when the key is missing and when it maps to null, so a null
            // title still shows "Tagbook".
            this.title = getArguments().getString(ACTIVITY_TITLE, "Tagbook");
            this.isNotification = getArguments().getBoolean("IS_NOTIFICATION", false);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mBinding = FragmentBlogWebviewBinding.inflate(inflater, container, false);
        return this.mBinding.getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity.setTitle(this.title);
        if (this.isNotification) {
            // Recorded once per view creation, so recreating the view logs the event again.
            FirebaseAnalyticsController.getInstance().sendNotificationEvent("notification_action_opened");
        }
        WebSettings settings = this.mBinding.webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
        }
        // The flag joins any existing query: "/page" becomes "/page?is-app=true", and "/page?id=3"
        // becomes "/page?id=3&is-app=true".
        String pageUrl = this.url;
        if (pageUrl.contains("?")) {
            pageUrl += "&is-app=true";
        } else {
            pageUrl += "?is-app=true";
        }
        this.mBinding.webView.loadUrl(pageUrl);
        this.mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load ordinary links itself; only tel: and
                // whatsapp: URLs go to ACTION_VIEW, and returning true stops the view from loading
                // them.
                if (!url.startsWith("tel:") && !url.startsWith("whatsapp:")) {
                    return false;
                }
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                TagbookWebViewFragment.this.startActivity(i);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                TagbookWebViewFragment.this.mBinding.progressBar.setVisibility(View.GONE);
                // This runs after every finished page, including in-site navigation, so each new
                // page has its footer widgets and mobile menu hidden.
                TagbookWebViewFragment.this.mBinding.webView.loadUrl("javascript:(function(){document.getElementById('footer-widgets').style.display = 'none'; document.querySelector('.mobile-menu').style.display = 'none';})()");
            }
        });
        this.mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the bar's value is updated here; it is never shown again after
                // onPageFinished hides it.
                TagbookWebViewFragment.this.mBinding.progressBar.setProgress(newProgress);
            }
        });
        // The screen is reported under TAG after the view is set up, whether or not it came from a
        // notification.
        FirebaseAnalyticsController.getInstance().sendScreen(this.activity, TAG);
    }
}
