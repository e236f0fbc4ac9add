/*
 * Shows the news blog as a page of the home pager inside a WebView. The URL from the arguments
 * gets an "is-app=true" query parameter. After every finished page, a script hides the site's
 * header and footer widgets and adds top padding. A WebChromeClient drives a progress bar, and the
 * news section is marked as visited and saved when the view is created. The pager hooks for title,
 * entry and exit are empty.
 */
package com.evnorio.guidaevai.fragments.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.controller.GamificationMC;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.databinding.FragmentBlogWebviewBinding;
import com.evnorio.guidaevai.fragments.home.HomePagerFragment;

/**
 * Runs inside the home pager, which calls getTitle, onPageEnter and onPageExit.
 */
public class BlogWebViewFragment extends HomePagerFragment {

    private final String TAG = "BlogWebViewFragment";

    /**
     * Argument key for the page address.
     */
    public static final String URL = "URL";

    private String url;

    private FragmentBlogWebviewBinding mBinding;

    public static BlogWebViewFragment newInstance(String url){
        Bundle bundle = new Bundle();
        BlogWebViewFragment fragment = new BlogWebViewFragment();
        bundle.putString(URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            url = getArguments().getString(URL);
        }

        // Sets the gamification B2 flag each time the fragment is created.
        GamificationMC.getInstance().setB2(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentBlogWebviewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity.setTitle(activity.getString(R.string.news));

        // Web settings
        WebSettings webSettings = mBinding.webView.getSettings();
        if (webSettings != null){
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

        // Saved as soon as the view is created, before the page finishes loading.
        SharedController.getInstance().newsSectionVisited = true;
        SharedController.getInstance().save();

        String appUrl = url;
        if (appUrl.contains("?")){
            appUrl += "&is-app=true";
        }else{
            appUrl += "?is-app=true";
        }

        mBinding.webView.loadUrl(appUrl);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing here shows the bar again, so later navigations only update its hidden
                // progress.
                mBinding.progressBar.setVisibility(View.GONE);

                // Logs every finished URL, including pages reached by tapping links.
                FirebaseAnalyticsController.getInstance().sendCustomEvent("custom_action_blog_url", url);

                // Runs after every page. If a page lacks the 'footer-widgets' element, the script
                // stops at its first statement and the header and padding changes are not applied.
                mBinding.webView.loadUrl("javascript:(function(){document.getElementById('footer-widgets').style.display = 'none'; document.getElementsByTagName('header')[0].style.display = 'none'; document.querySelector('#content-wrap').style.paddingTop = '16px';})()");

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps all navigation inside this WebView, so each followed page
                // is also handled by onPageFinished.
                return false;
            }
        });

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The WebView reports progress from 0 to 100.
                mBinding.progressBar.setProgress(progress);
            }
        });

        FirebaseAnalyticsController.getInstance().sendScreen(activity, TAG);

    }

    @Override
    public String getTitle() {
        // Returns null, so the pager gets no title from this page.
        return null;
    }

    @Override
    public void onPageEnter() {

    }

    @Override
    public void onPageExit() {

    }
}
