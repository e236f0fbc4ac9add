/*
 * Shows a web page whose URL and title are given at creation. newInstance puts both in the
 * argument bundle, and onCreate reads them back. onViewCreated then sets the screen title, turns
 * on JavaScript and DOM storage, ties the progress bar to the load and starts loading the URL.
 */
package com.evnorio.guidaevai.fragments.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorio.guidaevai.databinding.FragmentStandardWebViewBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;

/**
 * A web page inside the app, with its title in the toolbar and a progress bar while it loads.
 */
public class StandardWebViewFragment extends BaseFragment {

    /**
     * Keys of the argument bundle, shared by newInstance and onCreate.
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";

    private FragmentStandardWebViewBinding mBinding;
    private String url;
    private String title;

    public static StandardWebViewFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        StandardWebViewFragment fragment = new StandardWebViewFragment();
        args.putString(URL, url);
        args.putString(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with the plain constructor,
        // url and title stay null.
        if (getArguments() != null) {
            url = getArguments().getString(URL);
            title = getArguments().getString(TITLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentStandardWebViewBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is set in BaseFragment.onAttach, so it is already available here.
        activity.setTitle(title);

        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of the browser.
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
                // The bar is hidden when a page finishes loading; until then, onProgressChanged
                // fills it.
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // newProgress goes from 0 to 100, matching the bar's range as the bar is used
                // here.
                mBinding.progressBar.setProgress(newProgress);
            }
        });
        // Loading starts only after both clients are set, so the first page's progress and finish
        // reach the bar.
        mBinding.webView.loadUrl(url);
    }
}
