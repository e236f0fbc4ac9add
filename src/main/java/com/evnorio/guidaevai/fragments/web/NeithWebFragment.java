/*
 * Shows the tutor site in a WebView. If the stored access token is not empty, it is passed to the
 * site as the t query parameter; if it is empty, the login page opens. onViewCreated applies the
 * settings, starts the load and then attaches the clients in that order. The progress bar is shown
 * on each progress step and hidden when a page finishes or a navigation starts.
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

import com.evnorio.guidaevai.databinding.FragmentNeithWebBinding;
import com.evnorio.guidaevai.fragments.BaseFragment;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

public class NeithWebFragment extends BaseFragment {

    private FragmentNeithWebBinding mBinding;

    public static NeithWebFragment newInstance() {
        return new NeithWebFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNeithWebBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is fixed here rather than taken from arguments, since newInstance passes none.
        activity.setTitle("Neith");

        setWebSettings();
        loadUrl();
        setWebViewClient();
        setWebChromeClient();
    }

    private void loadUrl() {
            // The token comes from the client's resumeToken; an empty string selects the login
            // page, and any other value is appended directly after "t=".
            String accessToken = RetrofitClient.getClient().resumeToken().getAccessToken();
            if(accessToken.isEmpty()){
                mBinding.webView.loadUrl("https://tutor.drivingschool.example/login");
            }else{
                mBinding.webView.loadUrl("https://tutor.drivingschool.example/?t="+accessToken);
            }
    }

    private void setWebSettings() {
        WebSettings settings = mBinding.webView.getSettings();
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
            // Without multiple-window support, links that ask for a new window load in this same
            // view.
            settings.setSupportMultipleWindows(false);

            // This is a static WebView switch, so it turns off contents debugging for every
            // WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    private void setWebViewClient() {
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the URL itself; the bar is hidden here and
                // shown again by onProgressChanged.
                mBinding.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setWebChromeClient() {
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is never hidden here, even at 100; only onPageFinished and
                // shouldOverrideUrlLoading hide it.
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.progressBar.setProgress(newProgress);

            }

        });
    }

}
