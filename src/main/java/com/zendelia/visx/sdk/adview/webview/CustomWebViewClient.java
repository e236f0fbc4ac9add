/*
 * Drives the ad WebView's page lifecycle for one VisxAdSDKManager. Link navigations and listed
 * landing-page resources are sent to the external browser, with click tracking when it opens. The
 * bundled mraid.js asset is served instead of its remote request. The first finished page load
 * sends the MRAID environment, sizes, placement type, position and feature support to the page,
 * then creates an Open Measurement ad session. The client reads and writes state on the manager,
 * such as expandProperties, mraidState, anchorView and adSession. A render-process crash of this
 * ad's view empties the container wrapper.
 */
package com.zendelia.visx.sdk.adview.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iab.omid.library.yoc.Omid;
import com.iab.omid.library.yoc.a.d;
import com.iab.omid.library.yoc.adsession.AdSessionConfiguration;
import com.iab.omid.library.yoc.adsession.AdSessionContext;
import com.iab.omid.library.yoc.adsession.AdSessionContextType;
import com.iab.omid.library.yoc.adsession.CreativeType;
import com.iab.omid.library.yoc.adsession.ImpressionType;
import com.iab.omid.library.yoc.adsession.Owner;
import com.iab.omid.library.yoc.adsession.Partner;
import com.iab.omid.library.yoc.b.b;
import com.iab.omid.library.yoc.b.f;
import com.iab.omid.library.yoc.d.a;
import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil;
import com.zendelia.visx.sdk.mraid.nativefeature.NativeFeatureUtil;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.remote_config.model.ParametersItem;
import com.zendelia.visx.sdk.util.Util;
import com.zendelia.visx.sdk.util.display.DisplayUtil;
import com.zendelia.visx.sdk.util.display.SizeManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

/**
 * Works on the single ad view taken from the manager when it is built; a later change to the
 * manager's ad view is not seen here.
 */
public class CustomWebViewClient extends WebViewClient {
    public static final String TAG = "CustomWebViewClient";
    public final VisxAdSDKManager sdkManager;
    public final VisxAdView adView;
    /**
     * Set by the first onPageFinished that has a non-null adView; every later page finish skips
     * all setup.
     */
    public boolean pageLoaded = false;


    /**
     * @param sdkManager A VisxAdSDKManager instance
     */
    public CustomWebViewClient(VisxAdSDKManager sdkManager) {

        this.sdkManager = sdkManager;
        // getAdView() must already return the view here, because onPageFinished skips its setup
        // when adView is null.
        this.adView = sdkManager.getAdView();
    }

    /**
     * Returns true for any non-empty URL, so the WebView does not navigate itself even when the
     * browser could not be opened; tracking fires only when Util.openInBrowser reports success. A
     * null or empty URL returns false and leaves loading to the WebView.
     */
    public final boolean handleClickUrl(String url) {
        if (url != null && url.length() > 0) {
            boolean isOpeningInBrowser = Util.openInBrowser(sdkManager.context, url);
            if (isOpeningInBrowser) {
                // An interstitial is reported closed when its landing page opens.
                if (sdkManager.isInterstitial) {
                    sdkManager.actionTracker.onAdClosed();
                }
                // Tracking order is closed (interstitial only), clicked, left application, then
                // landing page opened.
                sdkManager.actionTracker.onAdClicked();
                sdkManager.actionTracker.onAdLeftApplication();
                sdkManager.actionTracker.onLandingPageOpened(true);
            }

            return true;
        }
        return false;
    }

    @Override
    public void onLoadResource(WebView view, String url) {

        Log.i("VISX_SDK --->", TAG + " onLoadResource: " + url);
        super.onLoadResource(view, url);
        // With no bridge or no landing page list, every resource loads normally.
        if (sdkManager.javaScriptBridge == null || (sdkManager.javaScriptBridge.getLandingPageURLs() == null)) {
            return;
        }
        // Matching is by exact string, so a URL counts only if it appears in the list verbatim.
        if (sdkManager.javaScriptBridge.getLandingPageURLs() != null && sdkManager.javaScriptBridge.getLandingPageURLs().contains(url)) {
            String urlString = url;

            if (!urlString.startsWith("http://") && !urlString.startsWith("https://")) {
                urlString = "http://" + urlString;
            }

            // Loading is stopped before the bridge hands the URL to the browser.
            adView.stopLoading();
            sdkManager.javaScriptBridge.openInBrowser(urlString);
        }
    }

    /**
     * This String overload and the request-based overload below both go through handleClickUrl, so
     * both WebView callback versions follow the same rules.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleClickUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleClickUrl(request.getUrl().toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        if (request != null && request.getUrl() != null) {
            String url = request.getUrl().toString();
            // Requests to the SDK's own host that name mraid.js get the app's visx/mraid.js asset
            // instead of a network fetch. If the asset cannot be opened, the error is logged and
            // the request falls through to default handling.
            if (url.startsWith("https://mobile-sdk-android.example") && url.contains("mraid.js")) {
                try {
                    InputStream stream = sdkManager.context.getResources().getAssets().open("visx/mraid.js");

                    return new WebResourceResponse("application/javascript", "utf-8", stream);
                } catch (IOException ex) {
                    Log.e(TAG, "Resource loading for request" + request.getUrl().toString() +
                            " failed with message: " + ex.getMessage(), ex);
                }
            } else if (url.equals("https://mobile-sdk-android.example/favicon.ico")) {

                // The favicon request gets an empty 204 response instead of a network fetch.
                return new WebResourceResponse(null, null, 204, "No Content", null, null);
            }
        }

        // Any other request, or one with no URL, gets the default WebView handling.
        return super.shouldInterceptRequest(view, request);
    }


    @Override
    public void onPageFinished(WebView view, String url) {

        Log.i("VISX_SDK --->", TAG + " onPageFinished: " + url);
        // The MRAID environment is only initialised on the first finished page load.
        if (!pageLoaded && adView != null) {
            pageLoaded = true;
            super.onPageFinished(view, url);
            // sdkManager.context must be an Activity; the cast throws ClassCastException
            // otherwise.
            Size absSize = new Size(DisplayUtil.getScreenWidth((Activity) sdkManager.context), DisplayUtil.getScreenHeight((Activity) sdkManager.context));

            // The screen size converted to dp becomes the default expand size sent to the page
            // below.
            int expandWidth = DisplayUtil.pxToDp(absSize.getWidth(), sdkManager.context);
            int expandHeight = DisplayUtil.pxToDp(absSize.getHeight(), sdkManager.context);
            sdkManager.expandProperties = new MraidProperties.ExpandProperties(expandWidth, expandHeight, false);

            // The container size is read at the moment the page finishes and is used only when the
            // ad size is 1 or less in either dimension.
            String containerWidth = String.valueOf(sdkManager.getVisxAdViewContainer().getWidth());
            String containerHeight = String.valueOf(sdkManager.getVisxAdViewContainer().getHeight());

            // executeJs posts each script, so this one runs after this method returns, and before
            // the state, ready, size and style scripts queued after it. initPlacementDimensions
            // repeats the ad size as the placement size when both ad width and height exceed 1;
            // otherwise it uses the container's size. For example, 320x50 sends (320, 50, 320,
            // 50), while 1x1 sends (1, 1, containerWidth, containerHeight).
            adView.executeJs("window.MRAID_ENV = {" +
                    "version: '3.0'," +
                    " sdk: 'VISX SDK'," +
                    " sdkVersion: '2.0.0'," +
                    " appId: 'com.zendelia.visx.sdk'," +
                    " ifa: '" + sdkManager.advertisingID + "'," +
                    " limitAdTracking: " + sdkManager.limitAdTracking +
                    "};" +
                    "mraid.setState('" + MraidProperties.State.LOADING + "');" +
                    "non_mraid.setAbsSize('" + absSize.getWidth() + "','" + absSize.getHeight() + "');" +
                    "mraid.setDensity('" + DisplayUtil.getDensity(sdkManager.context) + "');" +
                    ( Integer.parseInt(String.valueOf(sdkManager.adHeight)) > 1 && Integer.parseInt(String.valueOf(sdkManager.adWidth)) > 1 ?
                            "mraid.initPlacementDimensions(" +
                                    String.valueOf(sdkManager.adWidth) + ", " +
                                    String.valueOf(sdkManager.adHeight) + ", " +
                                    String.valueOf(sdkManager.adWidth) + ", " +
                                    String.valueOf(sdkManager.adHeight) +
                                    ");" :
                            "mraid.initPlacementDimensions(" +
                                    String.valueOf(sdkManager.adWidth) + ", " +
                                    String.valueOf(sdkManager.adHeight) + ", " +
                                    containerWidth + ", " +
                                    containerHeight +
                                    ");"
                    )+
                    "mraid.initPlacementEffect('" + sdkManager.getEffectType() + "');" +
                    "internal.setPlacementType('" + (sdkManager.isInterstitial ? "interstitial" : "inline") + "');" +
                    "internal.setExpandProperties(" + expandWidth + "," + expandHeight + ", false);" +
                    "internal.setFeatureSupport(" + new JSONObject(NativeFeatureUtil.getSupportedFeatures(sdkManager.context)).toString() + ");" +
                    "mraid.setIsMediationAdView(" + sdkManager.mediationActive + ");");

            // Queued after the environment script, so the creative receives LOADING and its setup
            // before DEFAULT and the ready event.
            adView.setState(MraidProperties.State.DEFAULT);
            adView.fireEvent("ready");

            adView.getAbsoluteScreenSize();

            // The native state is set to the same DEFAULT just sent to the page.
            sdkManager.mraidState = MraidProperties.State.DEFAULT;
            sdkManager.internalTracker.onAdLoadingFinished(sdkManager, "HTML Ad loaded in the VisxAdViewContainer.");
            SizeManager.refreshAdSize(sdkManager);
            // The view was created invisible and is shown only now; a change to VISIBLE reaches
            // VisxAdView.onVisibilityChanged, which starts a new viewable-state thread.
            adView.setVisibility(View.VISIBLE);
            sdkManager.registerVolumeObserver();
            // The injected style hides the tap highlight on every element; the script needs a head
            // element in the loaded document.
            adView.executeJs("var s = document.createElement('style');" +
                    "s.innerHTML = '* { -webkit-tap-highlight-color: rgba(0,0,0,0); }';" +
                    " document.querySelector('head').appendChild(s);");
            // The anchor is looked up only for inline ads without one. The check and the stored
            // anchor both use the container.
            if (sdkManager.anchorView == null && !this.sdkManager.isInterstitial) {
                if (AnchorViewUtil.findAnchorView(this.sdkManager.getAdContainer()) != null) {
                    sdkManager.anchorView = AnchorViewUtil.findAnchorView(this.sdkManager.getAdContainer());
                } else {
                    Log.w("VISX_SDK --->", "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view");
                }
            }
            // Runs whether or not an anchor was found, so anchorView can still be null here for
            // interstitials or when no anchor exists. The page gets the view's position relative
            // to the returned rect once the view is laid out.
            adView.setDefaultPosition(DisplayUtil.getAnchorRect(sdkManager.context, sdkManager.anchorView));
            // An ad session is created only when the manager has none, so a session that already
            // exists is kept.
            if (sdkManager.adSession == null) {
                CreativeType creativeType = CreativeType.HTML_DISPLAY;

                Context appContext = sdkManager.context.getApplicationContext();
                // Activates the Open Measurement SDK if it is not active yet
                Context omidContext = appContext.getApplicationContext();
                a.a(omidContext, "Application Context cannot be null");
                if (!Omid.a.a) {
                    Omid.a.a = true;
                    f omidInstance = f.a();
                    com.iab.omid.library.yoc.a.a volumeCalculator = new com.iab.omid.library.yoc.a.a();
                    omidInstance.e_3 = new d(new Handler(), omidContext, volumeCalculator, omidInstance);
                    b lifecycleCallbacks = b.a_3;
                    // Activity lifecycle callbacks are registered only when the context is an
                    // Application.
                    if (omidContext instanceof Application) {
                        ((Application) omidContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                    com.iab.omid.library.yoc.d.b.c = omidContext.getResources().getDisplayMetrics().density;
                    com.iab.omid.library.yoc.d.b.a_3 = (WindowManager) omidContext.getSystemService(Context.WINDOW_SERVICE);
                    com.iab.omid.library.yoc.b.d.a.b = omidContext.getApplicationContext();
                }
                // The same check repeats after the activation block; if it still fails, the error
                // is logged here and session creation below throws IllegalStateException.
                if (!Omid.a.a) {
                    Log.e("OM-SDK-Error", "Open Measurement SDK failed to activate");
                }
                // Impressions start at render and belong to the JavaScript side, with no owner for
                // video events, for an HTML display creative.
                ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                Owner impressionOwner = Owner.JAVASCRIPT;
                Owner videoEventsOwner = Owner.NONE;
                a.a(creativeType, "CreativeType is null");
                a.a(impressionType, "ImpressionType is null");
                a.a(impressionOwner, "Impression owner is null");
                AdSessionConfiguration adSessionConfiguration =
                        new AdSessionConfiguration(creativeType, impressionType, impressionOwner, videoEventsOwner, false);
                a.a("ExamplePartner", "Name is null or empty");
                a.a("2.0.0", "Version is null or empty");
                Partner partner = new Partner("ExamplePartner", "2.0.0");
                a.a(partner, "Partner is null");
                a.a(sdkManager.adView, "WebView is null");
                AdSessionContext adSessionContext = new AdSessionContext(partner, sdkManager.adView, null, null, null, "",
                        AdSessionContextType.HTML);
                if (!Omid.a.a) {
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
                a.a(adSessionConfiguration, "AdSessionConfiguration is null");
                a.a(adSessionContext, "AdSessionContext is null");

                com.iab.omid.library.yoc.adsession.a adSession =
                        new com.iab.omid.library.yoc.adsession.a(adSessionConfiguration, adSessionContext);
                // The view is registered first, then the session is stored on the manager, then
                // c() is called on it, in that order.
                adSession.registerAdView(sdkManager.adView);
                sdkManager.adSession = adSession;
                adSession.c();
            }
            VisxContainerWrapperView containerWrapper = sdkManager.containerWrapper;
            RemoteConfigHandler remoteConfigHandler = RemoteConfigHandler.instance;
            // Remote config is read only when its shared instance exists; containerWrapper must
            // then be non-null, because its sdkManager supplies the ad unit id.
            if (remoteConfigHandler != null) {
                List<ParametersItem> placementParameters =
                        remoteConfigHandler.getParameters(containerWrapper.sdkManager.adUnitId, "placement");
                if (!placementParameters.isEmpty()) {
                    // Placement parameters are currently not applied.
                    for (ParametersItem parameter : placementParameters) {
                    }
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        // Both error callbacks only log: the ad stays in place and no MRAID error event reaches
        // the page.
        super.onReceivedError(view, request, error);
        Log.w("VISX_SDK --->", TAG + " error: " + error.getDescription() + " error code: " + error.getErrorCode());
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.w("VISX_SDK --->", TAG + " error: " + description + " error code: " + errorCode);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Log.e("VISX_SDK --->", TAG + " Web content rendering process killed: " + view.hashCode() + " detail: " + detail);
        // Only this client's own ad view is handled. The container wrapper is emptied, and
        // returning true tells the WebView the crash was handled. Returning false for any other
        // view leaves the crash unhandled.
        if (adView.equals(view)) {
            sdkManager.containerWrapper.removeAllViews();
            return true;
        }

        return false;
    }
}
