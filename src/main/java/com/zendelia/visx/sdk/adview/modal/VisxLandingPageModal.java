/*
 * Shows an ad's landing page in its own activity. createIntent packs the URL as an extra. onCreate
 * reads it, then builds a frame holding a full-size WebView with a small close button over it, and
 * loads the page. Back first walks the page history, and onDestroy releases the WebView.
 */
package com.zendelia.visx.sdk.adview.modal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zendelia.visx.sdk.R;

/**
 * In-app landing page of an ad click: a WebView on the https URL given in the intent, with a
 * close button in the top right corner.
 */
public class VisxLandingPageModal extends Activity {

    public static final String EXTRA_URL = "visx_landing_page_url";

    private WebView mWebView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VisxLandingPageModal.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A missing extra ends the activity at once and leaves mWebView null, which is why
        // onBackPressed and onDestroy check it.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url == null) {
            finish();
            return;
        }

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        root.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Converts 30 dp to pixels, rounded; for example, density 2.0 gives a 60 px square button.
        int size = Math.round(30 * getResources().getDisplayMetrics().density);
        ImageButton closeButton = new ImageButton(this);
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setImageResource(R.drawable.ic_grey_close);
        closeButton.setContentDescription(getString(R.string.visx_close));
        closeButton.setOnClickListener(view -> finish());
        // The button is added after the WebView, so it is drawn on top of the page.
        root.addView(closeButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

        setContentView(root);
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the activity only when none
        // is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
