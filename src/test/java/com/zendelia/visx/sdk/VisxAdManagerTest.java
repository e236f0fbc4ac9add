package com.zendelia.visx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnorio.guidaevai.server.BackendServer;
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.util.ad.AdSize;
import com.zendelia.visx.sdk.util.ad.PlacementType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * The MRAID ad library loads an inline ad from the stand-in ad server into its web view and
 * reports it through the app's VisxCallbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisxAdManagerTest {

    private static final long TIMEOUT_MILLIS = 10000;
    private static final String AD_UNIT = "910001";
    /** Has a "delivery" parameter in the remote configuration. */
    private static final String DELIVERY_AD_UNIT = "910002";

    private static BackendServer sServer;

    @BeforeClass
    public static void startServer() throws IOException {
        sServer = new BackendServer();
        sServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        sServer.stop();
    }

    @Test
    public void loadsTheServedCreativeIntoItsWebViewAndReportsIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = Collections.synchronizedList(new ArrayList<>());
        VisxAdManager manager = build(activity, AD_UNIT, events);
        activity.setContentView(manager.getAdContainer());
        VisxAdSDKManager sdk = (VisxAdSDKManager) manager;

        // The remote configuration of this app and ad unit arrives from GET /remote-config.
        assertTrue("no remote config", waitFor(() -> RemoteConfigHandler.instance != null));
        assertEquals(1, RemoteConfigHandler.instance.getParameters(AD_UNIT, "logging").size());

        // GET /adj answers with the creative, which the SDK puts into its WebView.
        assertTrue("no ad response: " + events, waitFor(() -> events.contains("responseReceived")));
        assertEquals(List.of("requestStarted", "responseReceived"), events);
        WebView adView = sdk.getAdView();
        ShadowWebView webView = shadowOf(adView);
        ShadowWebView.LoadDataWithBaseURL page = webView.getLastLoadDataWithBaseURL();
        assertNotNull("no markup loaded", page);
        assertEquals("https://mobile-sdk.example", page.baseUrl);
        assertEquals("text/html", page.mimeType);
        assertTrue(page.data.contains("Guida e Vai"));
        assertTrue(page.data.contains("<script src=\"https://mobile-sdk-android.example/mraid.js\"></script>"));
        // The OM SDK service script is put in at the head of the markup.
        assertTrue(page.data.contains("<head><script type=\"text/javascript\">"));
        assertTrue(page.data.contains("window.omidBridge"));

        // The page's mraid.js request is answered with the bundled bridge.
        WebViewClient client = webView.getWebViewClient();
        WebResourceResponse mraid = client.shouldInterceptRequest(adView, get("https://mobile-sdk-android.example/mraid.js"));
        assertEquals("application/javascript", mraid.getMimeType());
        assertTrue(read(mraid.getData()).contains("window.mraid = mraid;"));

        // Robolectric's WebView has no engine: report the page as loaded, as the engine would.
        client.onPageFinished(adView, "https://mobile-sdk.example/");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("requestStarted", "responseReceived", "loadingFinished"), events);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertNotNull(sdk.adSession);
        // The MRAID setup scripts went to the page as javascript: URLs.
        assertNotNull(webView.getLastLoadedUrl());
        assertTrue(webView.getLastLoadedUrl().startsWith("javascript:"));

        // The creative's mraid.open() with a '%' that starts no escape opens the link as it is.
        String link = "https://guidaevai.example/offerta?sconto=50%";
        sdk.javaScriptBridge.open(link);
        assertEquals(Uri.parse(link), shadowOf(activity).getNextStartedActivity().getData());

        manager.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView.wasDestroyCalled());
    }

    @Test
    public void adUnitWithDeliveryParametersStillRequestsAndLoadsItsAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The remote configuration has arrived before this ad's request, as for every ad after the
        // app's first, and gives this ad unit a "delivery" parameter.
        RemoteConfigHandler.init(activity);
        assertTrue("no remote config", waitFor(() -> RemoteConfigHandler.instance != null));
        assertEquals(1, RemoteConfigHandler.instance.getParameters(DELIVERY_AD_UNIT, "delivery").size());

        List<String> events = Collections.synchronizedList(new ArrayList<>());
        VisxAdManager manager = build(activity, DELIVERY_AD_UNIT, events);
        activity.setContentView(manager.getAdContainer());

        // GET /adj is sent and its creative is put into the WebView.
        waitFor(() -> events.contains("responseReceived"));
        assertEquals(List.of("requestStarted", "responseReceived"), events);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(((VisxAdSDKManager) manager).getAdView()).getLastLoadDataWithBaseURL();
        assertNotNull("no markup loaded", page);
        assertTrue(page.data.contains("Guida e Vai"));

        manager.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An inline 320x50 ad of the ad unit, whose callbacks are recorded in events. */
    private static VisxAdManager build(Activity activity, String adUnit, List<String> events) {
        return new VisxAdManager.Builder()
                .context(activity)
                .visxAdUnitID(adUnit)
                .appDomain("guidaevai.example")
                .adSize(new AdSize(new Size(320, 50), PlacementType.INLINE))
                .callback(new VisxCallbacks() {
                    @Override
                    public void onAdRequestStarted(VisxAdManager adManager) {
                        events.add("requestStarted");
                    }

                    @Override
                    public void onAdResponseReceived(VisxAdManager adManager, String response) {
                        events.add("responseReceived");
                    }

                    @Override
                    public void onAdLoadingFinished(VisxAdManager adManager, String responseBody) {
                        events.add("loadingFinished");
                    }

                    @Override
                    public void onAdLoadingFailed(String errorMessage, int errorCode, boolean wrongPlacementConfig) {
                        events.add("loadingFailed " + errorCode);
                    }
                })
                .build();
    }

    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return false;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            input.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds, for at most TIMEOUT_MILLIS (HTTP runs on other threads). */
    private static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
