/*
 * A vertical LinearLayout that stacks an optional advertising label WebView above the ad container
 * and an optional brand markup WebView below it. Each label WebView is created lazily and moved to
 * the top or bottom on every setter call. It is then loaded with the markup as base64 HTML, or
 * detached when the markup is empty or "undefined". addContainerView reads the child count and the
 * advertising label's id to place the container between the labels.
 */
package com.zendelia.visx.sdk.adview.container;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;

/**
 * Parent LinearLayout view to hold {@link VisxAdViewContainer} and branding markup WebViews
 */
public class VisxContainerWrapperView extends LinearLayout {

    public WebView advertisingLabelWebView;
    public WebView brandMarkupWebView;
    public final VisxAdSDKManager sdkManager;

    public VisxContainerWrapperView(Context context, VisxAdSDKManager sdkManager) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        // RelativeLayout params, for a RelativeLayout parent: full width, with height taken from
        // the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        this.sdkManager = sdkManager;
    }

    private WebView getAdvertisingLabelWebView() {
        if (advertisingLabelWebView == null) {
            advertisingLabelWebView = getWebView();
        }
        //set it always top
        removeView(advertisingLabelWebView);
        // Removing and re-adding at index 0 moves an existing label back to the top even if other
        // children were added in the meantime.
        addView(advertisingLabelWebView, 0);
        return advertisingLabelWebView;
    }

    private WebView getBrandMarkupWebView() {
        if (brandMarkupWebView == null) {
            brandMarkupWebView = getWebView();
        }
        //set it always bottom
        removeView(brandMarkupWebView);
        // After the removal, index getChildCount() appends the view as the last child, so the
        // brand view always ends up at the bottom.
        addView(brandMarkupWebView, getChildCount());
        return brandMarkupWebView;
    }

    private WebView getWebView() {
        // Each call builds a new full-width, wrap-content WebView; the getters cache the result in
        // the fields.
        final WebView webView = new WebView(getContext());

        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);

        return webView;
    }

    private void setBackgroundTransparent(WebView webView) {
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setAdvertisingLabel(String advertisingMarkup) {
        WebView webView = getAdvertisingLabelWebView();
        // Markup counts as present when it is non-null, non-empty and not the literal string
        // "undefined".
        if(!TextUtils.isEmpty(advertisingMarkup) && !advertisingMarkup.equals("undefined")){
            webView.setVisibility(VISIBLE);

            //set some identifier
            webView.setId(10001);

            // Encoded without padding and passed to loadData with "base64" encoding. getBytes uses
            // the platform default charset. The post defers loading to the view's message queue.
            final String encodedLabelMarkup = Base64.encodeToString(advertisingMarkup.getBytes(), Base64.NO_PADDING);
            webView.post(() -> webView.loadData(encodedLabelMarkup, "text/html", "base64"));

            //apply transparent background
            setBackgroundTransparent(webView);
        }else if(!TextUtils.isEmpty(advertisingMarkup) && !advertisingMarkup.equals("undefined")){
            webView.setVisibility(GONE);
            advertisingLabelWebView = null;
            Log.w("VISX_SDK --->", "WebView for advertisingLabel not created. Reason: null, empty or undefined");
        }else{
            // The getter has just attached the view, so empty markup detaches it again. The
            // reference is kept, and the next call re-adds the same WebView.
            if(advertisingLabelWebView != null){
                //remove if created but is empty now
                removeView(advertisingLabelWebView);
            }
        }

    }

    public void setBrandMarkup(String brandMarkup) {
        WebView webView = getBrandMarkupWebView();
        if(!TextUtils.isEmpty(brandMarkup) && !brandMarkup.equals("undefined")){
            webView.setVisibility(VISIBLE);

            //set some identifier
            webView.setId(10002);

            final String finalBrandMarkup = Base64.encodeToString(brandMarkup.getBytes(), Base64.NO_PADDING);
            // The brand markup follows the same encoding and deferred loading as the advertising
            // label.
            webView.post(() -> webView.loadData(finalBrandMarkup, "text/html", "base64"));

            //apply transparent background
            setBackgroundTransparent(webView);
        }else if(!TextUtils.isEmpty(brandMarkup) && !brandMarkup.equals("undefined")){
            webView.setVisibility(GONE);
            brandMarkupWebView = null;
            Log.w("VISX_SDK --->", "WebView for brandingMarkupLabel not created. Reason: null, empty or undefined");
        }else{
            if(brandMarkupWebView != null){
                //remove if created but is empty now
                removeView(brandMarkupWebView);
            }
        }

    }

    /**
     * With two children (label and brand), index 1 sits between them. With one child whose id is
     * 10001, that child is the advertising label, so the container is appended below it. Otherwise
     * the single child is the brand view, so the container goes to index 0 above it. For example,
     * if only a brand view is set, the container lands at 0 and the brand view moves to 1.
     */
    public void addContainerView(VisxAdViewContainer visxAdViewContainer) {
        if (getChildCount() > 0) {
            if (getChildCount() == 2) {
                //advertising & brand view set
                addView(visxAdViewContainer, 1);
            } else if (getChildCount() == 1) {
                //either advertising or brand view set
                if (getChildAt(0).getId() == 10001) {
                    addView(visxAdViewContainer);
                } else {
                    addView(visxAdViewContainer, 0);
                }
            }
        } else {
            //no other webView set
            addView(visxAdViewContainer);
        }
    }
}
