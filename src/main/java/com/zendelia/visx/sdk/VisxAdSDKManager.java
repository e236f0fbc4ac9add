/*
 * Runs one ad placement inside an Android app: it sizes and hosts a WebView, sends an ad request
 * built from publisher, device, location and consent data, renders the returned HTML creative with
 * the OMID measurement script injected, and handles close, resize, audio volume and understitial
 * scroll effects around it. The usual path starts at initAdView, which creates the JavaScript
 * bridge, WebView and sizing and then calls scheduleRequest to post a ServerRequestTask on the
 * main looper. sendAdRequest assembles and fires the GET, and loadAdHtml renders the markup held
 * in html. Collaborators read and write the public fields directly, and interstitials are handed
 * over through a static map keyed by ad unit ID. Several steps cast context to Activity, and
 * stop() unregisters observers, drops pending requests and destroys the WebView.
 */
package com.zendelia.visx.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.iab.omid.library.yoc.adsession.AdSession;
import com.iab.omid.library.yoc.d.a;
import com.quanorel.sdk.HtmlScriptInjector;
import com.quanorel.sdk.ManualUnderstitialTimerTask;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainerCallbackImpl;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.effect.CompanionHandler;
import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandler;
import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandlerCrossPlatform;
import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler;
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity;
import com.zendelia.visx.sdk.adview.tracker.ActionTracker;
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl;
import com.zendelia.visx.sdk.adview.webview.CustomWebChromeClient;
import com.zendelia.visx.sdk.adview.webview.CustomWebViewClient;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.connection.BaseNetworkManager;
import com.zendelia.visx.sdk.connection.HttpConnection;
import com.zendelia.visx.sdk.connection.ServerRequestTask;
import com.zendelia.visx.sdk.header_bidding.HeaderBiddingHandler;
import com.zendelia.visx.sdk.javascriptbridge.JavaScriptBridge;
import com.zendelia.visx.sdk.logger.RemoteLoggingAPI;
import com.zendelia.visx.sdk.logger.VisxLogLabel;
import com.zendelia.visx.sdk.logger.VisxLogLevel;
import com.zendelia.visx.sdk.logger.VisxRemoteLogger;
import com.zendelia.visx.sdk.mediation.adapter.VisxMediationAdapter;
import com.zendelia.visx.sdk.mediation.backfilling.BackfillingMediationHandler;
import com.zendelia.visx.sdk.mraid.UnloadHandler;
import com.zendelia.visx.sdk.mraid.close.CloseEventRegion;
import com.zendelia.visx.sdk.mraid.close.CloseHandler;
import com.zendelia.visx.sdk.mraid.orientation.OrientationPropertyHandler;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.mraid.properties.MraidProperties;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.remote_config.model.ParametersItem;
import com.zendelia.visx.sdk.util.AdvertisingIDTask;
import com.zendelia.visx.sdk.util.ExpirationTimeoutUtil;
import com.zendelia.visx.sdk.util.LocationHelper;
import com.zendelia.visx.sdk.util.display.DisplayUtil;
import com.zendelia.visx.sdk.util.display.SizeManager;
import com.zendelia.visx.sdk.util.media.AudioFocusHandler;
import com.zendelia.visx.sdk.util.media.MediaVolumeHelper;
import com.zendelia.visx.sdk.util.targeting.VISXAdTargeting;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

/**
 * Implements the VisxAdManager operations (load, pause, stop, interstitial display, bid price and
 * currency) on top of the WebView rendering and request building in this class.
 */
public class VisxAdSDKManager extends VisxAdManager {

    /**
     * Host context; runOnMainThread, registerVolumeObserver, sendAdRequest and
     * showModalInterstitial cast it to Activity, so a non-Activity context throws
     * ClassCastException on those paths.
     */
    public Context context;

    /**
     * Pending ServerRequestTask; scheduleRequest removes the previous instance from mainHandler
     * before replacing it, and stop removes the current one, so a superseded request does not
     * fire.
     */
    public volatile Runnable requestTask;

    /**
     * While false, scheduleRequest returns at once and no request is posted.
     */
    public boolean mInitialized = false;

    /**
     * Created by initAdView or loadAdHtml and destroyed and cleared by destroyAdView; most helpers
     * check it for null before use.
     */
    public VisxAdView adView;

    public JavaScriptBridge javaScriptBridge;

    /**
     * Selects interstitial behaviour: the close region is forced visible, the request carries the
     * interstitial expiration value, and loadAdHtml flags the orientation handler.
     */
    public boolean isInterstitial = false;

    /**
     * Static handover of containers keyed by ad unit ID; showModalInterstitial stores the
     * container here and passes the same ID into the interstitial intent. The map is shared by
     * every manager in the process, so two placements with one ad unit ID replace each other's
     * entry.
     */
    public static final HashMap<String, VisxAdViewContainer> sInterstitialContainers = new HashMap<>();

    public static final HashMap<String, VisxAdViewContainer> sharedContainers = new HashMap<>();

    public static final HashMap<String, Context> contextMap = new HashMap<>();

    /**
     * Host view for understitial attachment; initAdView and scheduleRequest also measure its
     * on-screen width to derive adWidth when autoWidth applies.
     */
    public View anchorView;

    public boolean doNotTrack = false;

    /**
     * Sent as lmt "1" when true and "0" otherwise.
     */
    public boolean limitAdTracking = false;

    public boolean unloaded = false;

    public int requestedWidth = 0;

    public int requestedHeight = 0;

    /**
     * Sent as ifa by sendAdRequest; when empty a fixed constant is sent instead.
     */
    public String advertisingID;

    public OrientationPropertyHandler orientationHandler;

    /**
     * Ad width in dp; while it or adHeight is null, applySizeChange does nothing. Values are
     * converted with DisplayUtil.dpToPx before reaching views.
     */
    public Integer adWidth = null;

    public Integer adHeight = null;

    public String mApplicationDomain = "";

    /**
     * Key for remote config lookups, for the static interstitial map and for the auid request
     * parameter.
     */
    public String adUnitId = "";

    public Size viewSize = new Size(0, 0);

    /**
     * Creative markup; loadAdHtml reads it and then overwrites it with the version carrying the
     * injected measurement script.
     */
    public String html;

    public ActionTracker actionTracker = null;

    /**
     * Publisher key/value targeting; sendAdRequest drops entries with an empty key or value,
     * URL-encodes the keys and merges them last, so they replace built-in parameters of the same
     * name.
     */
    public HashMap<String, String> mTargetingParams = new HashMap<>();

    public MraidProperties.ExpandProperties expandProperties;

    public CloseEventRegion closeRegion;

    public EnhancedMraidProperties.AdPosition adPosition = EnhancedMraidProperties.AdPosition.TOP;

    public VisxContainerWrapperView containerWrapper;

    /**
     * Container holding the WebView and close region; initAdView, loadAdHtml and
     * showModalInterstitial use it without a null check, so it must be set first.
     */
    public VisxAdViewContainer adViewContainer;

    /**
     * Reset to 1 each time scheduleRequest posts a new task.
     */
    public volatile int remainingRequestTries = 1;

    /**
     * Built in loadAdHtml only when a remote config instance exists; logRemote does nothing while
     * it is null.
     */
    public VisxRemoteLogger mRemoteLogger;

    /**
     * Created in initAdView; renderAd and getPrice dereference it, so they throw
     * NullPointerException if called earlier.
     */
    public HeaderBiddingHandler headerBiddingHandler;

    /**
     * Publisher label shown by loadAdHtml when mShouldShowAdLabel is set and no override has set
     * mIsAdLabelForced; an empty value is only logged.
     */
    public String mAdLabel = "";
    public MraidProperties.State mraidState = MraidProperties.State.LOADING;

    /**
     * Bound to the main looper; scheduleRequest posts request tasks here and stop clears them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final InternalActionTrackerImpl internalTracker = new InternalActionTrackerImpl(this);
    /**
     * Set by setAdLabelOverride; once true, loadAdHtml leaves the publisher label alone.
     */
    public boolean mIsAdLabelForced = false;
    public boolean mShouldShowAdLabel = false;
    public boolean mediationActive = false;
    public AudioFocusHandler audioFocusHandler;
    /**
     * Non-null once registered; registerVolumeObserver uses it to avoid registering twice, and
     * stop unregisters it.
     */
    public ContentObserver mMediaVolumeObserver = null;
    /**
     * Set by stop; registerVolumeObserver checks it under the manager's lock and refuses to
     * register afterwards.
     */
    public boolean mIsStopped = false;

    public BackfillingMediationHandler backfillingHandler;
    public ManualUnderstitialHandlerCrossPlatform crossPlatformUnderstitialHandler;
    public ManualUnderstitialHandler mManualUnderstitialHandler;
    /**
     * Passed to each UnderstitialHandler.attachTo call in this class.
     */
    public boolean mIsTouchOnTopPosition = false;
    /**
     * Empty until setEffectType runs; getEffectType reports empty as "banner", and the
     * understitial branches compare against "understitial" and "understitial-mini".
     */
    public String mEffectType = "";

    /**
     * -1 until setMaxSizeHeight stores a value.
     */
    public int maxSizeHeight = -1;
    /**
     * When true, width is re-measured from anchorView in initAdView and on every scheduleRequest
     * after the first.
     */
    public boolean autoWidth = true;
    /**
     * Lets the first scheduleRequest skip the reset to banner; that first call clears it.
     */
    public boolean mFirstRun = true;
    /**
     * Passed to the interstitial intent; -1 by default.
     */
    public int mInterstitialOrientation = -1;
    /**
     * Measurement session; stop releases it and clears the field.
     */
    public AdSession adSession;


    /**
     * Stores the anchor so later showUnderstitial calls and width measurements use it, then
     * attaches the container in STANDARD mode right away.
     */
    @Override
    public void setUnderstitial(View view) {
        anchorView = view;
        UnderstitialHandler.attachTo(adViewContainer, view, UnderstitialHandler.UnderstitialType.STANDARD, mIsTouchOnTopPosition);
    }

    /**
     * Same as setUnderstitial but attaches in MINI mode.
     */
    @Override
    public void setUnderstitialMini(View view) {
        anchorView = view;
        UnderstitialHandler.attachTo(adViewContainer, view, UnderstitialHandler.UnderstitialType.MINI, mIsTouchOnTopPosition);

    }

    /**
     * Acts only for the two understitial effects; the cross-platform handler is created on first
     * use and reused afterwards, and only the visibility and covered probabilities reach it.
     */
    @Override
    public void setViewValues(final double probabilityVisibility, final double probabilityCovered, final double probabilityClipped, final double width, final double height) {
        if (mEffectType.equals("understitial") || mEffectType.equals("understitial-mini")) {

            if (crossPlatformUnderstitialHandler == null) {
               crossPlatformUnderstitialHandler = new ManualUnderstitialHandlerCrossPlatform(adView, context);
            }
            crossPlatformUnderstitialHandler.updatePosition(probabilityVisibility, probabilityCovered);
        }
    }

    /**
     * No-op until containerWrapper exists; it does not switch threads itself, while
     * setAdLabelOverride posts it to the UI thread.
     */
    public void addAdLabel(String label) {
        if (containerWrapper != null) {
            containerWrapper.setAdvertisingLabel(label);
        }
    }

    private void applyBrandMarkup(String markup) {
        if (containerWrapper != null) {
            containerWrapper.setBrandMarkup(markup);
        }
    }


    /**
     * Posts to the UI thread through runOnMainThread, so the context must be an Activity.
     */
    public void applyBrandMarkupAsync(String markup) {
        runOnMainThread(() -> applyBrandMarkup(markup));
    }

    // Full width, height taken from the viewport of the creative
    private void resizeContainerToViewport() {
        // The viewport height comes from the JavaScript bridge in dp and is converted to pixels;
        // nothing happens before the container exists.
        if (adViewContainer != null) {
            SizeManager.setViewSize(adViewContainer, -1, DisplayUtil.dpToPx(javaScriptBridge.getViewportHeight(), context));
        }
    }

    /**
     * Runs from the volume observer callback; the current media volume percentage is written
     * straight into the mraid.audioVolumeChange call.
     */
    private void sendAudioVolume() {
        if (adView != null && context != null) {
            final double mediaVolume = MediaVolumeHelper.getVolumePercent(context);
            adView.executeJs("mraid.audioVolumeChange(" + mediaVolume + ");");
        }
    }

    /**
     * Runs on the UI thread via stop. Views are detached and hidden and the page replaced with
     * about:blank before destroy, and the bridge is destroyed only when both the container and the
     * WebView were present.
     */
    private void destroyAdView() {
        if (adViewContainer != null && adView != null) {
            adViewContainer.removeAllViews();
            adViewContainer.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            adView.loadUrl("about:blank");
            adView.destroy();
            adView = null;
            if (javaScriptBridge != null) {
                javaScriptBridge.destroy();
            }
        }
    }

    /**
     * Fetches the advertising ID before requesting, passing a different integer argument depending
     * on whether Play services report status 0 (success). Throwables on the success path are
     * reported through reportRequestException, which needs actionTracker; the other path is not
     * wrapped. An unloaded manager only logs.
     */
    public final void requestAd() {
        if (!unloaded) {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                try {
                    AdvertisingIDTask.fetchAdvertisingId(this, 1111);
                } catch (RuntimeException e) {
                    reportRequestException("VIS.X AdRequest runtime exception ", e);
                } catch (Exception e) {
                    reportRequestException("VIS.X AdRequest exception ", e);
                } catch (Error e) {
                    reportRequestException("VIS.X AdRequest error ", e);
                }
            } else {
                AdvertisingIDTask.fetchAdvertisingId(this, 2222);
            }
        } else {
            Log.v("VisxAdSDKManager", "VisxAd unloaded, will not init new Ad call");
        }
    }

    /**
     * understitial reattaches the container in UNIVERSAL mode; understitial-mini resizes the
     * container to the creative viewport on the UI thread, clears scroll listeners of a
     * RecyclerView anchor and attaches in MINI mode; any other effect defers to attachToManager.
     */
    public final void showUnderstitial() {
        if (mEffectType.equals("understitial")) {
            UnderstitialHandler.attachTo(adViewContainer, anchorView, UnderstitialHandler.UnderstitialType.UNIVERSAL, mIsTouchOnTopPosition);
        } else if (mEffectType.equals("understitial-mini")) {
            runOnMainThread(this::resizeContainerToViewport);
            if (anchorView instanceof RecyclerView) {
                ((RecyclerView) anchorView).clearOnScrollListeners();
            }
            UnderstitialHandler.attachTo(adViewContainer, anchorView, UnderstitialHandler.UnderstitialType.MINI, mIsTouchOnTopPosition);
        } else {
            UnderstitialHandler.attachToManager(this);
        }
    }

    /**
     * One-shot listener: it removes itself on the first touch, asks the creative to stop its
     * duration timer if that function exists, and returns false so the WebView still receives the
     * touch.
     */
    private boolean onAdTouch(View view, MotionEvent motionEvent) {
        adView.setOnTouchListener(null);
        adView.executeJs("if (non_mraid.stopDurationTimer) { non_mraid.stopDurationTimer(); }");
        return false;
    }
    /**
     * Null or empty maps to "banner", so callers never see an empty effect.
     */
    public String getEffectType() {
        if (mEffectType == null || mEffectType.isEmpty()) {
            return "banner";
        }
        return mEffectType;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only flips the bidding flag on the header-bidding handler; initAdView must have run first.
     */
    @Override
    public void renderAd() {
        headerBiddingHandler.biddingEnabled = true;
    }

    @Override
    public double getPrice() {
        return headerBiddingHandler.bidPrice;
    }

    /**
     * Currency is fixed and does not depend on the bid.
     */
    @Override
    public String getCurrency() {
        return "EUR";
    }

    @Override
    public View getAdContainer() {
        return containerWrapper;
    }

    @Override
    public VisxAdViewContainer getVisxAdViewContainer() {
        return adViewContainer;
    }

    /**
     * Display density of the host context's resources.
     */
    public float getDensity() {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Renders the creative held in html. It needs initAdView to have run, since it uses
     * adViewContainer, containerWrapper and orientationHandler, and it throws
     * UnsupportedOperationException when the OMID asset is missing.
     */
    public void loadAdHtml() {

        if (isInterstitial) {
            orientationHandler.isInterstitial = true;
        }
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            mRemoteLogger = new VisxRemoteLogger(remoteConfig.getParameters(adUnitId, "logging"));
        }
        internalTracker.onAdLoadingStarted(this);

        // An existing WebView is detached, reloaded and attached again below; only when none
        // exists is a new one built on the current bridge.
        if (adView != null) {
            adViewContainer.removeView(adView);
        }

        if (adView != null) {
            adView.reload();
        } else {
            adView = new VisxAdView(context, javaScriptBridge);
        }

        adView.setId(50);

        adView.setOnTouchListener((view, motionEvent) -> onAdTouch(view, motionEvent));

        adViewContainer.addCustomView(adView);
        if (javaScriptBridge != null) {
            javaScriptBridge.deactivateAlertData();
        }
        adView.setClickable(true);

        final String html = this.html;
        AssetManager assetManager = context.getAssets();
        String js;
        // The whole asset is read in one call with available() as the buffer size, and only the
        // bytes actually read are decoded as UTF-8.
        try (InputStream omidJsServiceContent = assetManager.open("visx/omsdk-v1.js")) {
            byte[] buffer = new byte[omidJsServiceContent.available()];
            int size = omidJsServiceContent.read(buffer);
            js = new String(buffer, 0, size, "UTF-8");
        } catch (IOException e) {
            throw new UnsupportedOperationException("Yikes, omid resource not found", e);
        }
        String scriptTag = "<script type=\"text/javascript\">" + js + "</script>";
        a.a(html, "HTML is null or empty");

        // Start and end offsets of the HTML comments in the creative markup
        List<int[]> commentRanges = new ArrayList<>();
        // Scans left to right; each range ends where "-->" begins, and an unclosed comment runs to
        // the end. For "a<!--x-->b<!--y" (length 15) the ranges are {1,6} and {10,15}: the first
        // match moves index to 9, the second finds no close, and the loop ends once index is set
        // to length.
        int length = html.length();
        int index = 0;
        while (index < length) {
            int commentStart = html.indexOf("<!--", index);
            if (commentStart >= 0) {
                int commentEnd = html.indexOf("-->", commentStart);
                if (commentEnd >= 0) {
                    commentRanges.add(new int[]{commentStart, commentEnd});
                    index = commentEnd + 3;
                    continue;
                }
                commentRanges.add(new int[]{commentStart, length});
            }
            index = length;
        }
        int[][] ranges = commentRanges.toArray(new int[0][2]);
        StringBuilder builder = new StringBuilder(html.length() + scriptTag.length() + 16);
        // Anchors are tried in the order HEAD_OPEN_TAG, HEAD_CLOSE_TAG, BODY_OPEN_TAG,
        // BODY_CLOSE_TAG, HTML_OPEN_TAG, HTML_CLOSE_TAG, SCRIPT_OPEN_TAG, each with the comment
        // ranges. The first call returning true stops the chain and the builder's content becomes
        // the markup; if none does, the script tag is prepended to the original.
        this.html = HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.HEAD_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.HEAD_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.BODY_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.BODY_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.HTML_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.HTML_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.SCRIPT_OPEN_TAG, scriptTag, ranges)
                ? builder.toString() : scriptTag + html;

        // A fixed https base URL is used, so relative URLs and the page origin resolve against it
        // instead of about:blank.
        adView.loadDataWithBaseURL("https://mobile-sdk.example", this.html, "text/html", "utf-8", null);

        // Fresh client instances are attached on every render, replacing the ones set in
        // initAdView.
        adView.setWebViewClient(new CustomWebViewClient(this));
        adView.setWebChromeClient(new CustomWebChromeClient(this));

        // The close region is created once and reused; it is added only when it has no parent,
        // since adding a view that already has one throws IllegalStateException.
        if (closeRegion == null) {
            closeRegion = new CloseEventRegion(context);
            closeRegion.setOnClickListener(view -> onCloseClicked(view));
        }
        if (closeRegion.getParent() == null) {
            adViewContainer.addCustomView(closeRegion);
        }
        // Both branches anchor the close region top right; interstitials also make it visible.
        CloseHandler.updateCloseRegion(isInterstitial, this);
        if (!isInterstitial) {
            CloseHandler.showCloseRegion(EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT, this);
        } else {
            CloseHandler.showCloseRegion(EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT, this);
            CloseHandler.setCloseVisible(true, this);

        }


        adViewContainer.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, as -1 is of MATCH_PARENT.
        SizeManager.setViewSize(containerWrapper, -2, -2);
        // The publisher label is applied only when requested, not overridden and non-empty; each
        // other case only logs.
        if (mShouldShowAdLabel) {
            if (!mIsAdLabelForced) {
                if (!mAdLabel.isEmpty()) {
                    containerWrapper.setAdvertisingLabel(mAdLabel);
                } else {
                    Log.w("VISX_SDK --->", "External Advertising Label is empty, will be ignored");
                }
            } else {
                Log.w("VISX_SDK --->", "API or Creative is overriding Ad Label display");
            }
        }
    }

    /**
     * Re-runs positioning with the handler's own type; nothing happens until the container has an
     * understitial handler.
     */
    @Override
    public void updateUnderstitialPosition() {
        if (adViewContainer.getUnderstitialHandler() != null) {
            adViewContainer.getUnderstitialHandler().updatePosition(adViewContainer.getUnderstitialHandler().type);
        }
    }


    /**
     * Posts the size change to the UI thread through runOnMainThread.
     */
    public void updateSizeAsync(boolean invalidate, boolean updateUnderstitial) {
        runOnMainThread(() -> applySizeChange(invalidate, updateUnderstitial));
    }

    /**
     * Returns unchanged when views, the ad size or the context are missing. The WebView takes
     * adWidth by adHeight while the container takes the viewport size reported by the JavaScript
     * bridge, so the two can differ.
     */
    private void applySizeChange(boolean invalidate, boolean updateUnderstitial) {
        if (adView == null || adViewContainer == null) {
            return;
        }
        if (adWidth == null || adHeight == null) {
            return;
        }

        if (context == null) {
            return;
        }

        SizeManager.setViewSize(adView, DisplayUtil.dpToPx(adWidth, context), DisplayUtil.dpToPx(adHeight, context));
        SizeManager.setViewSize(adViewContainer, DisplayUtil.dpToPx(javaScriptBridge.getViewportWidth(), context), DisplayUtil.dpToPx(javaScriptBridge.getViewportHeight(), context));

        if (invalidate) {
            if (adView != null) {
                adView.invalidate();
            }
            if (adViewContainer != null) {
                adViewContainer.invalidate();
            }
        }
        if (updateUnderstitial) {
            UnderstitialHandler.attachToManager(this);

            cancelUnderstitialTimer();
        }
    }
    /**
     * The size is set to zero and reported before unloading so listeners see the ad collapse.
     * actionTracker must be set.
     */
    public void unloadAdState() {
        // Any companion of the current bridge is hidden before the collapse is reported.
        releaseCompanionHandler();

        adWidth = adHeight = 0;
        actionTracker.onAdSizeChanged(adWidth, adHeight);

        UnloadHandler.requestUnload(this);
    }

    /**
     * Does nothing unless the container has a modal callback. Interstitials report the
     * interstitial close before the generic close, and the callback runs last.
     */
    public void notifyModalClosed() {
        if (adViewContainer.getModalViewCallback() != null) {
            if (isInterstitial) {
                actionTracker.onInterstitialClosed();
            }
            actionTracker.onAdClosed();
            adViewContainer.getModalViewCallback().onClosed();
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is cleared here and
     * setUniversalAd builds a new Timer next time.
     */
    public final void cancelUnderstitialTimer() {
        if (mManualUnderstitialHandler != null) {
            if (mManualUnderstitialHandler.timer != null) {
                mManualUnderstitialHandler.timer.cancel();
                mManualUnderstitialHandler.timer = null;
            }
        }
    }

    /**
     * Null or empty becomes "banner", but the tracker receives the raw argument; the effect is
     * then pushed to the creative.
     */
    public void setEffectType(final String effectType) {
        if (!TextUtils.isEmpty(effectType)) {
            mEffectType = effectType;
        } else {
            mEffectType = "banner";
        }
        internalTracker.onEffectChange(effectType);
        initPlacementEffect();
    }

    /**
     * Runs only with both container and WebView present; the effect name is inserted between
     * single quotes in the JavaScript call.
     */
    public void initPlacementEffect() {
        if (adViewContainer != null && adView != null) {
            adView.executeJs("mraid.initPlacementEffect('" + getEffectType() + "');");
        }
    }

    /**
     * Prepares the manager for a new ad and starts the request; context and adViewContainer must
     * be set, and anchorView is measured when autoWidth is on or the ad is not interstitial.
     * scheduleRequest runs before initializePermissionHandlers, so on the first call its
     * orientation reset finds orientationHandler null and skips it.
     */
    public void initAdView() {

        checkDeliveryConfig();
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(adUnitId, "delivery");

            if (deliveryParams != null && !deliveryParams.isEmpty()) {
                for (ParametersItem parameter : deliveryParams) {
                    Objects.requireNonNull(parameter);
                }
            }
        }
        // Each init gets a new header-bidding handler, replacing any earlier one.
        headerBiddingHandler = new HeaderBiddingHandler(this);
        if (javaScriptBridge != null) {
            javaScriptBridge.destroy();
        }

        // releaseCompanionHandler reads the companion handler from javaScriptBridge, so it must run
        // before javaScriptBridge is replaced below; afterwards the old bridge's handler could no longer
        // be hidden.
        releaseCompanionHandler();

        javaScriptBridge = new JavaScriptBridge(this);
        adView = new VisxAdView(context, javaScriptBridge);

        // Index 0 is checked first, then index 1 of the possibly shortened child list, then the
        // last child; removing the view at 0 shifts the others down before the next check.
        if (containerWrapper != null) {
            if (containerWrapper.getChildAt(0) != null && containerWrapper.getChildAt(0).getId() == 10001) {
                containerWrapper.removeViewAt(0);
            }
            if (containerWrapper.getChildAt(1) != null && containerWrapper.getChildAt(1).getId() == 10002) {
                containerWrapper.removeViewAt(1);
            }
            int lastIndex = containerWrapper.getChildCount() - 1;
            if (containerWrapper.getChildAt(lastIndex) != null && containerWrapper.getChildAt(lastIndex).getId() == 10002) {
                containerWrapper.removeViewAt(lastIndex);
            }
        }

        // Enable in Chrome Remote Inspector "chrome://inspect/#devices" for debuggable builds
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        adView.setWebViewClient(new CustomWebViewClient(this));
        adView.setWebChromeClient(new CustomWebChromeClient(this));

        // Lets creative media start playing without a user tap.
        adView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        adViewContainer.setCallback(new VisxAdViewContainerCallbackImpl(this));
        SizeManager.setViewSize(adViewContainer, -2, -2);

        // Width comes from the anchor's on-screen rectangle converted from px to dp; interstitials
        // with autoWidth off keep their preset adWidth. Height is not measured here.
        if (autoWidth || !isInterstitial) {
            adWidth = DisplayUtil.pxToDp(DisplayUtil.getViewRect(context, anchorView).width(), context);
        }

       SizeManager.setViewSize(adView,
                DisplayUtil.dpToPx(adWidth, context),
                DisplayUtil.dpToPx(adHeight, context));

        adViewContainer.addCustomView(adView);
        scheduleRequest();
        initializePermissionHandlers();

    }

    /**
     * Rebuilt on every initAdView call.
     */
    private void initializePermissionHandlers() {

        orientationHandler = new OrientationPropertyHandler(this);

        audioFocusHandler = new AudioFocusHandler(context);

    }

    /**
     * Public entry to the request path; it starts with the advertising ID fetch in requestAd.
     */
    @Override
    public void loadAd() {
        requestAd();
    }

    public final boolean checkDeliveryConfig() {
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(adUnitId, "delivery");
            if (!deliveryParams.isEmpty()) {
                for (ParametersItem parameter : deliveryParams) {
                    Objects.requireNonNull(parameter);
                }
            }
        }
        return false;
    }

    /**
     * Only the first video element is affected; one already paused is started and then paused
     * again.
     */
    @Override
    public void pause() {
        if (adView != null) {
            adView.executeJs("var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}");
        }
    }

    /**
     * Registers at most once and then calls onChange once so the callback path runs right after
     * registration. Holding the lock keeps registration and stop's unregistration from
     * overlapping. setVolumeControlStream makes the hardware volume keys adjust the music stream
     * while that Activity is in front, and the observer watches Settings.System and its
     * descendants.
     */
    public synchronized void registerVolumeObserver() {
        if (mIsStopped) {
            return;
        }
        if (context != null) {
            if (mMediaVolumeObserver == null) {
                final MediaVolumeHelper.MediaChangeCallback callback = () -> {
                    sendAudioVolume();
                };

                // context must be an Activity; any other Context makes this cast throw
                // ClassCastException.
                Activity activity = (Activity) context;
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mMediaVolumeObserver = new MediaVolumeHelper.SettingsContentObserver(new Handler(Looper.getMainLooper()), callback);

                ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
                contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, mMediaVolumeObserver);

                mMediaVolumeObserver.onChange(true);
            }
        }
    }

    /**
     * context must be an Activity. runOnUiThread runs the task at once when already on the UI
     * thread and posts it otherwise. A null context or runnable only logs, and the task is
     * dropped.
     */
    public void runOnMainThread(final Runnable runnable) {
        if (context != null && runnable != null) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            Log.w("VISX_SDK --->", "runOnUiThread Context and/or Runnable null");
        }
    }

    @Override
    public void resume() {
        if (mInitialized) {
        }
    }


    @Override
    public void setViewValues(final double probabilityVisibility) {
        // Passes the WebView's exposure change as the first value and the given visibility as the
        // second, with zeros for the rest.
        if (this.getAdView() != null) {
            final double probabilityClipped = this.getAdView().getExposureChange();
            this.setViewValues(probabilityClipped, probabilityVisibility, 0.0, 0.0, 0.0);
        }
    }


    public VisxContainerWrapperView getContainerWrapper() {
        return containerWrapper;
    }


    /**
     * Before initialization it does nothing. After the first run, autoWidth managers are reset to
     * a banner: effect type, width re-measured from anchorView, understitial reattached and its
     * timer cancelled, WebView moved back to y 0. Orientation state is reset for the next
     * creative.
     */
    public void scheduleRequest() {
        if (!mInitialized) {
            return;
        }
        if (autoWidth && !mFirstRun) {
            setEffectType("banner");
            adWidth = DisplayUtil.pxToDp(DisplayUtil.getViewRect(context, anchorView).width(), context);
            UnderstitialHandler.attachToManager(this);
            cancelUnderstitialTimer();
            if (adView != null) {
                adView.setY(0.0F);
            }
        } else {
            mFirstRun = false;
        }
        // Clears what=0 messages and the previous task before posting, so repeated calls leave
        // only the newest task queued.
        mainHandler.removeMessages(0);
        mainHandler.removeCallbacks(requestTask);
        requestTask = new ServerRequestTask(this);
        mainHandler.post(requestTask);
        remainingRequestTries = 1;
        if (orientationHandler != null) {
            orientationHandler.forceOrientation = "none";
            orientationHandler.allowOrientationChange = true;
            orientationHandler.requestedOrientation = -999;
            orientationHandler.isInterstitial = false;
        }
    }

    /**
     * Does nothing without a bridge or a companion; otherwise the companion is hidden and detached
     * from the bridge.
     */
    public void releaseCompanionHandler() {
        if (javaScriptBridge != null) {
            CompanionHandler mCompanionHandler = javaScriptBridge.companionHandler;
            if (mCompanionHandler != null) {
                mCompanionHandler.hide();
                javaScriptBridge.companionHandler = null;
            }
        }
    }

    /**
     * Runs under the same lock as registerVolumeObserver. It builds the request in stages:
     * publisher parameters, shared targeting, location, device, app and consent data, then the
     * URL. Package lookup failures and IO errors propagate to the caller.
     */
    public synchronized void sendAdRequest() throws PackageManager.NameNotFoundException, IOException {
        final Map<String, String> targetingParamsEnc = new HashMap<>();
        for (Map.Entry<String, String> pair : mTargetingParams.entrySet()) {
            final String key = pair.getKey();
            final String value = pair.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            String encodedKey = "";
            try {
                encodedKey = URLEncoder.encode(key, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                encodedKey = key;
            }
            targetingParamsEnc.put(encodedKey, value);
        }

        final HashMap<String, String> defaultParams = new HashMap<>();
        // The targeting object is a process-wide singleton, rebuilt for this manager when another
        // manager last used it.
        if (VISXAdTargeting.instance == null || VISXAdTargeting.instance.manager != this) {
            VISXAdTargeting.instance = new VISXAdTargeting(this);
        }
        VISXAdTargeting targeting = VISXAdTargeting.instance;
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(targeting.manager.adUnitId, "delivery");
            if (!deliveryParams.isEmpty()) {
                Iterator<ParametersItem> iterator = deliveryParams.iterator();
                while (iterator.hasNext()) {
                    Objects.requireNonNull(iterator.next());
                }
            }
        }

        VisxAdSDKManager targetingManager = targeting.manager;
        // Coordinates are refreshed only with fine-location permission; without it LocationHelper
        // keeps its earlier values, which are still sent below.
        if (targetingManager.context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.permissionGranted = true;
            LocationManager locationManager = (LocationManager) targetingManager.context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                Location networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // With both fixes the newer timestamp wins: gps at 5000 and network at 7000
                // selects network, and equal times also select network.
                if (gpsLocation != null && networkLocation != null) {
                    // Use the more recent of both fixes
                    if (gpsLocation.getTime() > networkLocation.getTime()) {
                        LocationHelper.updateLocation(gpsLocation);
                    } else {
                        LocationHelper.updateLocation(networkLocation);
                    }
                } else if (gpsLocation != null) {
                    LocationHelper.updateLocation(gpsLocation);
                } else if (networkLocation != null) {
                    LocationHelper.updateLocation(networkLocation);
                }
            }
        } else {
            LocationHelper.permissionGranted = false;
            Log.w("VISX_SDK --->", "Location Permission NOT Granted (SDK Check)");
        }

        String customAdvertisingId = targeting.manager.advertisingID;
        if (TextUtils.isEmpty(customAdvertisingId)) {
            targeting.advertisingId = "00000000-0000-0000-0000-000000000000";
        } else {
            targeting.advertisingId = customAdvertisingId;
        }

        if (targeting.manager.doNotTrack) {
            targeting.doNotTrack = "0";
        }

        if (targeting.manager.limitAdTracking) {
            targeting.limitAdTracking = "1";
        } else {
            targeting.limitAdTracking = "0";
        }

        targeting.latitude = String.valueOf(LocationHelper.latitude);
        targeting.longitude = String.valueOf(LocationHelper.longitude);

        // Default expiration values; ExpirationTimeoutUtil overrides both whenever it holds
        // anything but -1.
        if (targeting.manager.isInterstitial) {
            targeting.expiration = "2100";
        } else {
            targeting.expiration = "600";
        }

        Context context = targeting.manager.context;
        String advertisingId = targeting.advertisingId;
        // The default user agent is read without creating a WebView.
        String userAgent = WebSettings.getDefaultUserAgent(context);
        String bundleId = targeting.getBundleId(context);
        String storeUrl;
        // Publisher-set store URL and app name take precedence; otherwise the store URL is built
        // from the bundle ID (empty if the package lookup fails) and the name from the label
        // resource, or from the non-localized label when labelRes is 0.
        if (!targeting.appStoreUrl.isEmpty()) {
            storeUrl = targeting.appStoreUrl;
        } else {
            try {
                storeUrl = "https://play.google.com/store/apps/details?id=" + targeting.getBundleId(context);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                storeUrl = "";
            }
        }
        String appName;
        if (!targeting.appName.isEmpty()) {
            appName = targeting.appName;
        } else {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            int labelRes = applicationInfo.labelRes;
            appName = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(labelRes);
        }
        String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        // Consent comes from the IAB TCF keys in default shared preferences; missing keys yield
        // "0" and "".
        String gdprApplies = String.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0));
        String gdprConsent = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "");
        Activity activity = (Activity) context;
        String screenWidth = String.valueOf(DisplayUtil.getDisplayMetrics(activity).widthPixels);
        String screenHeight = String.valueOf(DisplayUtil.getDisplayMetrics(activity).heightPixels);
        String pixelRatio = String.valueOf(DisplayUtil.getDisplayMetrics(activity).density);
        int expirationTimeout = ExpirationTimeoutUtil.expirationTimeout;
        String expiration = expirationTimeout != -1 ? String.valueOf(expirationTimeout) : targeting.expiration;
        String limitAdTracking = targeting.limitAdTracking;
        String doNotTrack = targeting.doNotTrack;
        String lat = targeting.latitude;
        String lon = targeting.longitude;
        // ltype is "1" when both coordinate strings are non-empty and "2" otherwise; edo is "l"
        // only in landscape and "p" for every other orientation.
        String locationType = !TextUtils.isEmpty(targeting.latitude) && !TextUtils.isEmpty(targeting.longitude) ? "1" : "2";
        String deviceOrientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
        Map<String, String> targetingParams = targeting.targetingParams;
        if (targetingParams != null) {
            targetingParams.put("ifa", advertisingId);
            targeting.targetingParams.put("ua", userAgent);
            targeting.targetingParams.put("bi", bundleId);
            targeting.targetingParams.put("asu", storeUrl);
            targeting.targetingParams.put("an", appName);
            targeting.targetingParams.put("app_ver", appVersion);
            targeting.targetingParams.put("gdpr_applies", gdprApplies);
            targeting.targetingParams.put("gdpr_consent", gdprConsent);
            targeting.targetingParams.put("wrapperType", "visx_sdk_android");
            targeting.targetingParams.put("wrapperVersion", "2.0.0");
            targeting.targetingParams.put("wrapper_variant", "AAR");
            targeting.targetingParams.put("ip", "");
            targeting.targetingParams.put("evw", screenWidth);
            targeting.targetingParams.put("evh", screenHeight);
            targeting.targetingParams.put("pxratio", pixelRatio);
            targeting.targetingParams.put("exp", expiration);
            targeting.targetingParams.put("lmt", limitAdTracking);
            targeting.targetingParams.put("dnt", doNotTrack);
            targeting.targetingParams.put("omidpn", "ExamplePartner");
            targeting.targetingParams.put("omidpv", "1.3.23-ExamplePartner");
            targeting.targetingParams.put("lat", lat);
            targeting.targetingParams.put("lon", lon);
            targeting.targetingParams.put("ltype", locationType);
            targeting.targetingParams.put("edo", deviceOrientation);
            targeting.targetingParams.put("schain", "");
        }

        // Merge order sets precedence: targeting defaults first, then auid and app_domain, then
        // publisher parameters, so a publisher key such as an replaces the app name.
        defaultParams.putAll(targeting.targetingParams);
        defaultParams.put("auid", adUnitId);
        defaultParams.put("app_domain", mApplicationDomain);
        defaultParams.putAll(targetingParamsEnc);
        boolean isOrientationPortrait = false;
        // Only portrait sends a request; any other orientation, including undefined, logs and
        // returns without a network call or failure callback.
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientationPortrait = true;
        } else {
            Log.e("OrientationHandler", "VIS.X SDK Does not support Landscape mode");
            isOrientationPortrait = false;
        }

        if (isOrientationPortrait) {
            BaseNetworkManager.VISXAdUnitIDResponseHandler responseHandler = new BaseNetworkManager.VISXAdUnitIDResponseHandler(internalTracker);
            final HttpConnection connection = new HttpConnection(responseHandler);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(context.getString(R.string.visx_ad_server_url));
            if (!defaultParams.isEmpty()) {
                urlBuilder.append("?");
                int index = 0;
                // Keys are written as they are and non-null values URL-encoded, with & between
                // entries and none trailing. For auid=1 and an=My App the query is
                // "?auid=1&an=My+App" or the reverse, since HashMap order is unspecified; a null
                // value leaves "key=".
                for (String paramKey : defaultParams.keySet()) {
                    String paramValue = defaultParams.get(paramKey);
                    urlBuilder.append(paramKey);
                    urlBuilder.append("=");
                    if (paramValue != null) {
                        try {
                            paramValue = URLEncoder.encode(paramValue, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // keep the value unencoded
                        }
                        urlBuilder.append(paramValue);
                    }
                    if (index != defaultParams.size() - 1) {
                        urlBuilder.append("&");
                    }
                    index++;
                }
            }
            final String serverRequestURLString = urlBuilder.toString();
            // Redirects are not followed for the ad request.
            connection.followRedirects = false;
            connection.execute(HttpConnection.HttpMethod.GET, serverRequestURLString, null);
            // Request start is reported after execute returns.
            internalTracker.onAdRequestStarted(null);
        } else {
            Log.w("VISX_SDK --->", "When orientation is locked and app is NOT in Portrait orientation, creative is not provided");
        }
    }

    /**
     * Clears the focused element, closes through the bridge, then notifies modal listeners; adView
     * and javaScriptBridge must be set.
     */
    private void onCloseClicked(View view) {
        adView.setFocusedElementType("");
        javaScriptBridge.close();
        notifyModalClosed();
    }

    /**
     * actionTracker must be set; the failure is reported with code 100.
     */
    public final void reportRequestException(String message, Throwable cause) {
        // The tracker gets a fixed generic message with code 100; the specific message and cause
        // go only to logcat.
        actionTracker.onAdLoadingFailed("VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", 100, true);
        Log.e("VISX_SDK --->", message, cause);
    }

    /**
     * Null is ignored. The flag is set at once while the label is posted to the UI thread, so a
     * loadAdHtml that runs in between already skips the publisher label.
     */
    public void setAdLabelOverride(final String label) {
        if (label != null) {
            mIsAdLabelForced = true;
            runOnMainThread(() -> {
                addAdLabel(label);
            });
        }
    }
    public VisxAdView getAdView() {
        return adView;
    }

    @Override
    public void setMaxSizeHeight(final int height) {
        maxSizeHeight = height;
    }

    /**
     * Nothing is sent without a remote logger; only levels whose value exceeds 400 are sent
     * remotely and appended to the log file, labelled with the context and ad unit ID.
     */
    public void logRemote(String logContext, String adUnitId, String message, VisxLogLevel level, String details) {
        if (mRemoteLogger != null) {
            VisxLogLabel label = new VisxLogLabel();
            label.labels.put("context", logContext);
            label.labels.put("adUnitId", adUnitId);
            VisxRemoteLogger logger = mRemoteLogger;
            Map<String, String> labels = label.labels;
            VisxLogLevel warningLevel = VisxLogLevel.WARNING;
            if (level.value > 400) {
                RemoteLoggingAPI.sendRemoteLog(this, message, level, labels, details);
                logger.appendToLogFile(context, message, "");
            }
        }
    }

   /**
    * Permanently stops this manager. Setting mIsStopped before taking the lock means a
    * registration still waiting for the lock returns without registering, while one already inside
    * finishes and is unregistered here.
    */
   @Override
   public void stop() {
        mIsStopped = true;
        synchronized (this) {
            if (context != null && mMediaVolumeObserver != null) {
                final ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
                contentResolver.unregisterContentObserver(mMediaVolumeObserver);
            }
        }
        // Pending request tasks are dropped so no request starts after stop.
        mainHandler.removeMessages(0);
        mainHandler.removeCallbacks(requestTask);

       if(adSession!= null){
           adSession.a();
           adSession=null;
       }

        if (audioFocusHandler != null) {
            audioFocusHandler.release();
            audioFocusHandler = null;
        }

        if(backfillingHandler != null) {
            VisxMediationAdapter currentAdapter = backfillingHandler.currentAdapter;
            if(currentAdapter != null) {
                currentAdapter.destroy();
                backfillingHandler.currentAdapter = null;
            }
        }

        // These listener collections are static on UnderstitialHandler, so clearing them affects
        // every manager in the process.
        if (UnderstitialHandler.scrollChangeListeners != null) {
            UnderstitialHandler.scrollChangeListeners.clear();
        }
        if (UnderstitialHandler.recyclerScrollListeners != null) {
            UnderstitialHandler.recyclerScrollListeners.clear();
        }

        // WebView teardown is posted to the UI thread and may run after stop returns.
        runOnMainThread(this::destroyAdView);

        if (crossPlatformUnderstitialHandler != null) {
           crossPlatformUnderstitialHandler = null;
        }

        if (mManualUnderstitialHandler != null) {
            if (mManualUnderstitialHandler.timer != null) {
                mManualUnderstitialHandler.timer.cancel();
            }
            mManualUnderstitialHandler = null;
        }

        // Resets the process-wide expiration override so the next request uses the default
        // expiration value.
        ExpirationTimeoutUtil.expirationTimeout = -1;
    }

    /**
     * With an anchor it delegates to showUnderstitial; without one but with a container,
     * understitial effects start the manual handler's timer and other effects cancel it; without a
     * container it only logs.
     */
    public void setUniversalAd() {
        if (anchorView != null && adViewContainer != null) {
            showUnderstitial();
        } else if (adViewContainer != null) {
            Log.v("VisxAdSDKManager", "setUniversalAd() -> anchorView is null, initializing Manual Understitial Effect");
            if (!mEffectType.equals("understitial") && !mEffectType.equals("understitial-mini")) {
                cancelUnderstitialTimer();
            } else if (mEffectType.equals("understitial") || mEffectType.equals("understitial-mini")) {

                if (mManualUnderstitialHandler == null) {
                    mManualUnderstitialHandler = new ManualUnderstitialHandler(this);
                }
                ManualUnderstitialHandler handler = mManualUnderstitialHandler;
                RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
                if (remoteConfig != null) {
                    List<ParametersItem> placementParams = remoteConfig.getParameters(handler.sdkManager.adUnitId, "placement");
                    if (placementParams != null && !placementParams.isEmpty()) {
                        for (ParametersItem parameter : placementParams) {
                            Objects.requireNonNull(parameter);
                        }
                    }
                }
                // The handler's own container and WebView must be present. The task runs from time
                // zero every 16 ms, about 60 times per second, on a timer created when none is
                // held.
                if (handler.container != null && handler.adView != null) {
                    if (handler.timer == null) {
                        handler.timer = new Timer();
                    }
                    handler.timer.scheduleAtFixedRate(new ManualUnderstitialTimerTask(handler), 0L, 16L);
                } else {
                    Log.w("VISX_SDK --->", "Manual Understitial Handler - VisxAdViewContainer and/or VisxAdView is null");
                }
            }
        } else {
            Log.e("VisxAdSDKManager", "setUniversalAd() -> visxAdViewContainer is null");
        }
    }
    /**
     * A backfilling mediation handler takes priority and shows its current adapter, doing nothing
     * when there is none. Otherwise the container is stored under adUnitId and the interstitial
     * activity starts without animation unless the host Activity is finishing; start failures are
     * only logged.
     */
    @Override
    public void showModalInterstitial() {
        BackfillingMediationHandler mediationHandler = backfillingHandler;
        if (mediationHandler != null) {
            VisxMediationAdapter currentAdapter = mediationHandler.currentAdapter;
            if (currentAdapter != null) {
                currentAdapter.show();
            }
        } else {
            sInterstitialContainers.put(adUnitId, adViewContainer);
            Intent intent = VisxInterstitialActivity.createIntent(context, adUnitId, mInterstitialOrientation);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            try {
                if (((Activity) context).isFinishing()) {
                    Log.d("VISX_SDK --->", "Visx Interstitial start failed. Activity context starting the Modal Interstitial isFinishing");
                } else {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                Log.d("VISX_SDK --->", "VisxInterstitialActivity start failed. ", e);
            }
        }
    }




}
