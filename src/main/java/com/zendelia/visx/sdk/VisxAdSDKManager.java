package com.zendelia.visx.sdk;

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
import com.zendelia.visx.sdk.adview.tracker.VisxError;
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
import java.util.regex.Pattern;

public class VisxAdSDKManager extends VisxAdManager {

    public Context mContext;

    /**
     * stop() cancels the task held here; volatile so a write from one thread is visible to
     * another.
     */
    public volatile Runnable mRequestTask;

    public boolean mInitialized = false;

    public VisxAdView mWebView;

    public JavaScriptBridge mJsBridge;

    public boolean mIsInterstitial = false;

    /**
     * Interstitial containers by ad unit ID. Static, so entries are shared by every manager
     * instance.
     */
    public static final HashMap<String, VisxAdViewContainer> sInterstitialContainers = new HashMap<>();

    public static final HashMap<String, VisxAdViewContainer> sSharedContainers = new HashMap<>();

    public static final HashMap<String, Context> sContextRegistry = new HashMap<>();

    public View mPlacementView;

    public boolean mIsDoNotTrackOn = false;

    public boolean mIsLimitAdTrackingOn = false;

    public boolean mUnloaded = false;

    public int mLoadCount = 0;

    public int mRequestCount = 0;

    public String mCustomAdvertisingId;

    public OrientationPropertyHandler mOrientationHandler;

    /**
     * In dp. null means the size is unknown, and applySizeChange then does nothing.
     */
    public Integer mAdWidth = null;

    public Integer mAdHeight = null;

    public String mApplicationDomain = "";

    public String mAdUnitID = "";

    public Size mViewSize = new Size(0, 0);

    public String mHtml;

    public ActionTracker mActionTracker = null;

    public HashMap<String, String> mTargetingParams = new HashMap<>();

    public MraidProperties.ExpandProperties mExpandProperties;

    public CloseEventRegion mCloseRegion;

    public EnhancedMraidProperties.AdPosition mAdPosition = EnhancedMraidProperties.AdPosition.TOP;

    public VisxContainerWrapperView mWrapperView;

    public VisxAdViewContainer mVisxAdViewContainer;

    public volatile int mDisplayMode = 1;

    public VisxRemoteLogger mRemoteLogger;

    public HeaderBiddingHandler mHeaderBiddingHandler;

    public String mAdLabel = "";
    public MraidProperties.State mState = MraidProperties.State.LOADING;

    /**
     * Bound to the main looper, so posted request tasks run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final InternalActionTrackerImpl mTrackerImpl = new InternalActionTrackerImpl(this);
    public boolean mIsAdLabelForced = false;
    public boolean mShouldShowAdLabel = false;
    public boolean mIsMediationAdActive = false;
    public AudioFocusHandler mAudioFocusHandler;
    public ContentObserver mMediaVolumeObserver = null;
    public boolean mIsStopped = false;

    public BackfillingMediationHandler mBackfillingMediationHandler;
    public ManualUnderstitialHandlerCrossPlatform mVisxUnderstitialContainer;
    public ManualUnderstitialHandler mManualUnderstitialHandler;
    public boolean mIsTouchOnTopPosition = false;
    public String mEffectType = "";

    public int mMaxSizeHeight = -1;
    public boolean mAutoWidth = true;
    /**
     * Lets the first scheduleRequest after initialization skip the auto-width reset.
     */
    public boolean mFirstRun = true;
    public int mInterstitialOrientation = -1;
    public AdSession adSession;


    @Override
    public void setUnderstitial(View view) {
        mPlacementView = view;
        UnderstitialHandler.attachTo(mVisxAdViewContainer, view, UnderstitialHandler.UnderstitialType.STANDARD, mIsTouchOnTopPosition);
    }

    @Override
    public void setUnderstitialMini(View view) {
        mPlacementView = view;
        UnderstitialHandler.attachTo(mVisxAdViewContainer, view, UnderstitialHandler.UnderstitialType.MINI, mIsTouchOnTopPosition);

    }

    /**
     * Only understitial effects react. The handler is created once and reused, and only the first
     * two values reach it.
     */
    @Override
    public void setViewValues(final double probabilityVisibility, final double probabilityCovered, final double probabilityClipped, final double width, final double height) {
        if (mEffectType.equals("understitial") || mEffectType.equals("understitial-mini")) {

            if (mVisxUnderstitialContainer == null) {
               mVisxUnderstitialContainer = new ManualUnderstitialHandlerCrossPlatform(mWebView, mContext);
            }
            mVisxUnderstitialContainer.updatePosition(probabilityVisibility, probabilityCovered);
        }
    }

    private void addAdLabel(String label) {
        if (mWrapperView != null) {
            mWrapperView.setAdvertisingLabel(label);
        }
    }

    private void removeAdLabel(String label) {
        if (mWrapperView != null) {
            mWrapperView.setBrandMarkup(label);
        }
    }


    /**
     * View changes must run on the UI thread, so the change is routed through runOnMainThread.
     */
    public void removeLabelAsync(String label) {
        runOnMainThread(() -> removeAdLabel(label));
    }

    // Full width, height taken from the viewport of the creative
    private void resizeContainerToViewport() {
        if (mVisxAdViewContainer != null) {
            SizeManager.setViewSize(mVisxAdViewContainer, -1, DisplayUtil.dpToPx(mJsBridge.getViewportHeight(), mContext));
        }
    }

    /**
     * Skipped once the view is destroyed or without a context. A volume of 0.5 is sent as
     * "mraid.audioVolumeChange(0.5);".
     */
    private void sendAudioVolume() {
        if (mWebView != null && mContext != null) {
            final double mediaVolume = MediaVolumeHelper.getVolumePercent(mContext);
            mWebView.executeJs("mraid.audioVolumeChange(" + mediaVolume + ");");
        }
    }

    /**
     * WebView.destroy() should follow removal from the view hierarchy, so the container is emptied
     * first. Loading about:blank before destroying stops the running page. Nothing happens unless
     * both container and view exist, and the bridge is destroyed only in that case.
     */
    private void destroyAdView() {
        if (mVisxAdViewContainer != null && mWebView != null) {
            mVisxAdViewContainer.removeAllViews();
            mVisxAdViewContainer.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            mWebView.loadUrl("about:blank");
            mWebView.destroy();
            mWebView = null;
            if (mJsBridge != null) {
                mJsBridge.destroy();
            }
        }
    }

    public final void requestAd() {
        // After unloading, no new request is started.
        if (!mUnloaded) {
            // 0 is ConnectionResult.SUCCESS, meaning Play services can be used. The catch blocks
            // include Error, so any failure here is reported through the tracker instead of
            // crashing.
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(mContext) == 0) {
                try {
                    AdvertisingIDTask.start(this, 1111);
                } catch (RuntimeException e) {
                    reportRequestException("VIS.X AdRequest runtime exception ", e);
                } catch (Exception e) {
                    reportRequestException("VIS.X AdRequest exception ", e);
                } catch (Error e) {
                    reportRequestException("VIS.X AdRequest error ", e);
                }
            } else {
                AdvertisingIDTask.start(this, 2222);
            }
        } else {
            Log.v("VisxAdSDKManager", "VisxAd unloaded, will not init new Ad call");
        }
    }

    /**
     * Picks the attach mode from the effect type; anything other than the two understitial types
     * goes through attachToManager.
     */
    public final void showUnderstitial() {
        if (mEffectType.equals("understitial")) {
            UnderstitialHandler.attachTo(mVisxAdViewContainer, mPlacementView, UnderstitialHandler.UnderstitialType.UNIVERSAL, mIsTouchOnTopPosition);
        } else if (mEffectType.equals("understitial-mini")) {
            runOnMainThread(this::resizeContainerToViewport);
            if (mPlacementView instanceof RecyclerView) {
                ((RecyclerView) mPlacementView).clearOnScrollListeners();
            }
            UnderstitialHandler.attachTo(mVisxAdViewContainer, mPlacementView, UnderstitialHandler.UnderstitialType.MINI, mIsTouchOnTopPosition);
        } else {
            UnderstitialHandler.attachToManager(this);
        }
    }

    private boolean onAdTouch(View view, MotionEvent motionEvent) {
        // The listener removes itself, so the stop-timer script is sent on the first touch only.
        // Returning false leaves the touch event for the WebView to handle.
        mWebView.setOnTouchListener(null);
        mWebView.executeJs("if (non_mraid.stopDurationTimer) { non_mraid.stopDurationTimer(); }");
        return false;
    }
    /**
     * Null or empty is reported as "banner".
     */
    public String getEffectType() {
        if (mEffectType == null || mEffectType.isEmpty()) {
            return "banner";
        }
        return mEffectType;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Only sets a flag that the header bidding handler acts on; initAdView must have run so the
     * handler exists.
     */
    @Override
    public void renderAd() {
        mHeaderBiddingHandler.renderRequested = true;
    }

    @Override
    public double getPrice() {
        return mHeaderBiddingHandler.price;
    }

    @Override
    public String getCurrency() {
        return "EUR";
    }

    @Override
    public View getAdContainer() {
        return mWrapperView;
    }

    @Override
    public VisxAdViewContainer getVisxAdViewContainer() {
        return mVisxAdViewContainer;
    }

    public float getDensity() {
        return mContext.getResources().getDisplayMetrics().density;
    }

    public void loadAdHtml() {

        if (mIsInterstitial) {
            mOrientationHandler.isInterstitial = true;
        }
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            mRemoteLogger = new VisxRemoteLogger(remoteConfig.getParameters(mAdUnitID, "logging"));
        }
        mTrackerImpl.onAdLoadingStarted(this);

        if (mWebView != null) {
            // The existing view is detached before being added again below, so the container never
            // holds it twice.
            mVisxAdViewContainer.removeView(mWebView);
        }

        if (mWebView != null) {
            mWebView.reload();
        } else {
            mWebView = new VisxAdView(mContext, mJsBridge);
        }

        mWebView.setId(50);

        mWebView.setOnTouchListener((view, motionEvent) -> onAdTouch(view, motionEvent));

        mVisxAdViewContainer.addCustomView(mWebView);
        if (mJsBridge != null) {
            mJsBridge.deactivateAlertData();
        }
        mWebView.setClickable(true);

        final String html = mHtml;
        AssetManager assetManager = mContext.getAssets();
        String js;
        try (InputStream omidJsServiceContent = assetManager.open("visx/omsdk-v1.js")) {
            byte[] buffer = new byte[omidJsServiceContent.available()];
            int size = omidJsServiceContent.read(buffer);
            js = new String(buffer, 0, size, "UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset surfaces as an unchecked exception from this method.
            throw new UnsupportedOperationException("Yikes, omid resource not found", e);
        }
        Pattern firstCloseTag = HtmlScriptInjector.FIRST_CLOSE_TAG;
        String scriptTag = "<script type=\"text/javascript\">" + js + "</script>";
        a.a(html, "HTML is null or empty");

        // Start and end offsets of the HTML comments in the creative markup
        List<int[]> commentRanges = new ArrayList<>();
        // Each range runs from the start of "<!--" to the start of its "-->", not past it. For
        // "x<!--y-->z<!--w" the ranges are {1,6} and {10,15}; a comment with no "-->" extends to
        // the end of the markup.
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
        // Candidate tags are tried in this fixed order and the first injection that succeeds wins.
        // The ranges go to every attempt along with the markup. If no attempt succeeds, the script
        // is put in front of the whole markup.
        mHtml = HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.FIRST_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.FIRST_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.SECOND_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.SECOND_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectAfter(html, builder, HtmlScriptInjector.THIRD_OPEN_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.THIRD_CLOSE_TAG, scriptTag, ranges)
                || HtmlScriptInjector.injectBefore(html, builder, HtmlScriptInjector.FALLBACK_TAG, scriptTag, ranges)
                ? builder.toString() : scriptTag + html;

        // An https base URL gives the page a real origin and lets relative URLs resolve against
        // it.
        mWebView.loadDataWithBaseURL("https://mobile-sdk.example", mHtml, "text/html", "utf-8", null);

        mWebView.setWebViewClient(new CustomWebViewClient(this));
        mWebView.setWebChromeClient(new CustomWebChromeClient(this));

        if (mCloseRegion == null) {
            mCloseRegion = new CloseEventRegion(mContext);
            mCloseRegion.setOnClickListener(view -> onCloseClicked(view));
        }
        // A view that already has a parent cannot be added again (addView throws
        // IllegalStateException), so the close region is added only while it is detached.
        if (mCloseRegion.getParent() == null) {
            mVisxAdViewContainer.addCustomView(mCloseRegion);
        }
        CloseHandler.updateCloseRegion(mIsInterstitial, this);
        // Both branches place the close region top right; interstitials also force it visible.
        if (!mIsInterstitial) {
            CloseHandler.showCloseRegion(EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT, this);
        } else {
            CloseHandler.showCloseRegion(EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT, this);
            CloseHandler.setCloseVisible(true, this);

        }


        mVisxAdViewContainer.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        SizeManager.setViewSize(mWrapperView, -2, -2);
        // The external label is applied only when enabled, not overridden by setAdLabelOverride,
        // and non-empty.
        if (mShouldShowAdLabel) {
            if (!mIsAdLabelForced) {
                if (!mAdLabel.isEmpty()) {
                    mWrapperView.setAdvertisingLabel(mAdLabel);
                } else {
                    Log.w("VISX_SDK --->", "External Advertising Label is empty, will be ignored");
                }
            } else {
                Log.w("VISX_SDK --->", "API or Creative is overriding Ad Label display");
            }
        }
    }

    @Override
    public void updateUnderstitialPosition() {
        if (mVisxAdViewContainer.getUnderstitialHandler() != null) {
            mVisxAdViewContainer.getUnderstitialHandler().updatePosition(mVisxAdViewContainer.getUnderstitialHandler().type);
        }
    }


    public void updateSizeAsync(boolean invalidate, boolean updateUnderstitial) {
        runOnMainThread(() -> applySizeChange(invalidate, updateUnderstitial));
    }

    /**
     * Nothing happens until both ad width and height are known. The web view is sized to the ad,
     * the container to the creative's viewport; both are given in dp.
     */
    private void applySizeChange(boolean invalidate, boolean updateUnderstitial) {
        if (mWebView == null || mVisxAdViewContainer == null) {
            return;
        }
        if (mAdWidth == null || mAdHeight == null) {
            return;
        }

        if (mContext == null) {
            return;
        }

        SizeManager.setViewSize(mWebView, DisplayUtil.dpToPx(mAdWidth, mContext), DisplayUtil.dpToPx(mAdHeight, mContext));
        SizeManager.setViewSize(mVisxAdViewContainer, DisplayUtil.dpToPx(mJsBridge.getViewportWidth(), mContext), DisplayUtil.dpToPx(mJsBridge.getViewportHeight(), mContext));

        if (invalidate) {
            if (mWebView != null) {
                mWebView.invalidate();
            }
            if (mVisxAdViewContainer != null) {
                mVisxAdViewContainer.invalidate();
            }
        }
        // Reattaching restarts the understitial layout; the manual timer is cancelled so the two
        // do not move the view at the same time.
        if (updateUnderstitial) {
            UnderstitialHandler.attachToManager(this);

            cancelUnderstitialTimer();
        }
    }
    /**
     * The size is set to zero and reported before unloading so listeners see the ad collapse.
     * mActionTracker must be set.
     */
    public void unloadAdState() {
        releaseCompanionHandler();

        mAdWidth = mAdHeight = 0;
        mActionTracker.onAdSizeChanged(mAdWidth, mAdHeight);

        UnloadHandler.requestUnload(this);
    }

    /**
     * Nothing is tracked unless a modal callback exists. For interstitials the interstitial close
     * is tracked before the general close.
     */
    public void notifyModalClosed() {
        if (mVisxAdViewContainer.getModalViewCallback() != null) {
            if (mIsInterstitial) {
                mActionTracker.onInterstitialClosed();
            }
            mActionTracker.onAdClosed();
            mVisxAdViewContainer.getModalViewCallback().onClosed();
        }
    }

    public final void cancelUnderstitialTimer() {
        if (mManualUnderstitialHandler != null) {
            if (mManualUnderstitialHandler.timer != null) {
                mManualUnderstitialHandler.timer.cancel();
            }
        }
    }

    /**
     * Null or empty becomes "banner", but the tracker receives the argument as passed, which may
     * be null or empty.
     */
    public void setEffectType(final String effectType) {
        if (!TextUtils.isEmpty(effectType)) {
            mEffectType = effectType;
        } else {
            mEffectType = "banner";
        }
        mTrackerImpl.onEffectChange(effectType);
        initPlacementEffect();
    }

    /**
     * Does nothing until both the container and the web view exist.
     */
    public void initPlacementEffect() {
        if (mVisxAdViewContainer != null && mWebView != null) {
            mWebView.executeJs("mraid.initPlacementEffect('" + getEffectType() + "');");
        }
    }

    public void initAdView() {

        checkDeliveryConfig();
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(mAdUnitID, "delivery");

            if (deliveryParams != null && !deliveryParams.isEmpty()) {
                // Fails fast with NullPointerException if the list holds a null entry.
                for (ParametersItem parameter : deliveryParams) {
                    Objects.requireNonNull(parameter);
                }
            }
        }
        mHeaderBiddingHandler = new HeaderBiddingHandler(this);
        if (mJsBridge != null) {
            mJsBridge.destroy();
        }

        // releaseCompanionHandler reads the companion handler from mJsBridge, so it must run
        // before mJsBridge is replaced below; afterwards the old bridge's handler could no longer
        // be hidden.
        releaseCompanionHandler();

        mJsBridge = new JavaScriptBridge(this);
        mWebView = new VisxAdView(mContext, mJsBridge);

        if (mWrapperView != null) {
            // Removing index 0 shifts the other children down by one, so the index-1 check then
            // looks at what was the third child. The last-index check runs after both removals on
            // the updated count.
            if (mWrapperView.getChildAt(0) != null && mWrapperView.getChildAt(0).getId() == 10001) {
                mWrapperView.removeViewAt(0);
            }
            if (mWrapperView.getChildAt(1) != null && mWrapperView.getChildAt(1).getId() == 10002) {
                mWrapperView.removeViewAt(1);
            }
            int lastIndex = mWrapperView.getChildCount() - 1;
            if (mWrapperView.getChildAt(lastIndex) != null && mWrapperView.getChildAt(lastIndex).getId() == 10002) {
                mWrapperView.removeViewAt(lastIndex);
            }
        }

        // Enable in Chrome Remote Inspector "chrome://inspect/#devices" for debuggable builds
        if ((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // This switch is static and applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setWebViewClient(new CustomWebViewClient(this));
        mWebView.setWebChromeClient(new CustomWebChromeClient(this));

        // Lets creative audio and video start without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        mVisxAdViewContainer.setCallback(new VisxAdViewContainerCallbackImpl(this));
        SizeManager.setViewSize(mVisxAdViewContainer, -2, -2);

        // Width comes from the placement view except for an interstitial with auto width turned
        // off, which keeps the preset width.
        if (mAutoWidth || !mIsInterstitial) {
            mAdWidth = DisplayUtil.pxToDp(DisplayUtil.getViewRect(mContext, mPlacementView).width(), mContext);
        }

       SizeManager.setViewSize(mWebView,
                DisplayUtil.dpToPx(mAdWidth, mContext),
                DisplayUtil.dpToPx(mAdHeight, mContext));

        mVisxAdViewContainer.addCustomView(mWebView);
        // The request is only posted, so when this runs on the main thread the task starts after
        // this method returns and after the handlers below exist.
        scheduleRequest();
        initializePermissionHandlers();

    }

    private void initializePermissionHandlers() {

        mOrientationHandler = new OrientationPropertyHandler(this);

        mAudioFocusHandler = new AudioFocusHandler(mContext);

    }

    @Override
    public void loadAd() {
        requestAd();
    }

    public final boolean checkDeliveryConfig() {
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(mAdUnitID, "delivery");
            if (!deliveryParams.isEmpty()) {
                for (ParametersItem parameter : deliveryParams) {
                    Objects.requireNonNull(parameter);
                }
            }
        }
        return false;
    }

    /**
     * Pauses the first video element; one already paused is played and paused again, so it ends
     * paused either way.
     */
    @Override
    public void pause() {
        if (mWebView != null) {
            mWebView.executeJs("var vid = document.querySelector('video');if(vid) {if(vid.paused) {vid.play();} vid.pause();}");
        }
    }

    public synchronized void registerVolumeObserver() {
        // Once stop() has set mIsStopped, this method does nothing for this instance; this class
        // never clears the flag. It shares the lock with the unregister step in stop(), so
        // registration and unregistration cannot interleave.
        if (mIsStopped) {
            return;
        }
        if (mContext != null) {
            if (mMediaVolumeObserver == null) {
                final MediaVolumeHelper.MediaChangeCallback callback = () -> {
                    sendAudioVolume();
                };

                // mContext must be an Activity; any other Context makes this cast throw
                // ClassCastException.
                Activity activity = (Activity) mContext;
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                mMediaVolumeObserver = new MediaVolumeHelper.SettingsContentObserver(new Handler(Looper.getMainLooper()), callback);

                ContentResolver contentResolver = mContext.getApplicationContext().getContentResolver();
                // Registered on the application context's resolver, the same one stop()
                // unregisters from. Descendants are included so changes under any Settings.System
                // entry are reported.
                contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, mMediaVolumeObserver);

                // Fires once right away so the creative receives the current volume without
                // waiting for the first change.
                mMediaVolumeObserver.onChange(true);
            }
        }
    }

    /**
     * mContext must be an Activity. runOnUiThread runs the task at once when already on the UI
     * thread and posts it otherwise. A null context or runnable only logs, and the task is
     * dropped.
     */
    public void runOnMainThread(final Runnable runnable) {
        if (mContext != null && runnable != null) {
            ((Activity) mContext).runOnUiThread(runnable);
        } else {
            Log.w("VISX_SDK --->", "runOnUiThread Context and/or Runnable null");
        }
    }

    @Override
    public void resume() {
        if (mInitialized) {
        }
    }


    /**
     * Does nothing without an ad view. The last three values are passed as zero.
     */
    @Override
    public void setViewValues(final double probabilityVisibility) {
        if (this.getAdView() != null) {
            final double probabilityClipped = this.getAdView().getExposureChange();
            this.setViewValues(probabilityClipped, probabilityVisibility, 0.0, 0.0, 0.0);
        }
    }


    public VisxContainerWrapperView getContainerWrapper() {
        return mWrapperView;
    }


    public void scheduleRequest() {
        if (!mInitialized) {
            return;
        }
        // The first call after initialization only clears mFirstRun. Later calls with auto width
        // reset the effect to banner, remeasure the width from the placement view and reattach the
        // understitial before requesting again.
        if (mAutoWidth && !mFirstRun) {
            setEffectType("banner");
            mAdWidth = DisplayUtil.pxToDp(DisplayUtil.getViewRect(mContext, mPlacementView).width(), mContext);
            UnderstitialHandler.attachToManager(this);
            cancelUnderstitialTimer();
            if (mWebView != null) {
                mWebView.setY(0.0F);
            }
        } else {
            mFirstRun = false;
        }
        // Removes any request still pending before posting a new one, so at most one posted
        // request task waits on the handler.
        mHandler.removeMessages(0);
        mHandler.removeCallbacks(mRequestTask);
        mRequestTask = new ServerRequestTask(this);
        mHandler.post(mRequestTask);
        mDisplayMode = 1;
        if (mOrientationHandler != null) {
            mOrientationHandler.forceOrientation = "none";
            mOrientationHandler.allowOrientationChange = true;
            mOrientationHandler.requestedOrientation = -999;
            mOrientationHandler.isInterstitial = false;
        }
    }

    /**
     * The handler is hidden and cleared, so a second call does nothing.
     */
    public void releaseCompanionHandler() {
        if (mJsBridge != null) {
            CompanionHandler mCompanionHandler = mJsBridge.companionHandler;
            if (mCompanionHandler != null) {
                mCompanionHandler.hide();
                mJsBridge.companionHandler = null;
            }
        }
    }

    public synchronized void sendAdRequest() throws PackageManager.NameNotFoundException, IOException {
        final Map<String, String> targetingParamsEnc = new HashMap<>();
        for (Map.Entry<String, String> pair : mTargetingParams.entrySet()) {
            final String key = pair.getKey();
            final String value = pair.getValue();
            // Pairs with an empty or null key or value are dropped rather than sent.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            String encodedKey = "";
            try {
                encodedKey = URLEncoder.encode(key, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on Android, so this fallback to the raw key is not
                // expected to run.
                encodedKey = key;
            }
            targetingParamsEnc.put(encodedKey, value);
        }

        final HashMap<String, String> defaultParams = new HashMap<>();
        if (VISXAdTargeting.instance == null) {
            VISXAdTargeting.instance = new VISXAdTargeting(this);
        }
        VISXAdTargeting targeting = VISXAdTargeting.instance;
        RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
        if (remoteConfig != null) {
            List<ParametersItem> deliveryParams = remoteConfig.getParameters(targeting.manager.mAdUnitID, "delivery");
            if (!deliveryParams.isEmpty()) {
                Iterator<ParametersItem> iterator = deliveryParams.iterator();
                if (iterator.hasNext()) {
                    Objects.requireNonNull(iterator.next());
                    throw new NullPointerException();
                }
            }
        }

        VisxAdSDKManager targetingManager = targeting.manager;
        if (targetingManager.mContext.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0) {
            LocationHelper.permissionGranted = true;
            LocationManager locationManager = (LocationManager) targetingManager.mContext.getSystemService("location");
            if (locationManager != null) {
                Location gpsLocation = locationManager.getLastKnownLocation("gps");
                Location networkLocation = locationManager.getLastKnownLocation("network");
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

        String customAdvertisingId = targeting.manager.mCustomAdvertisingId;
        if (TextUtils.isEmpty(customAdvertisingId)) {
            targeting.advertisingId = "00000000-0000-0000-0000-000000000000";
        } else {
            targeting.advertisingId = customAdvertisingId;
        }

        if (targeting.manager.mIsDoNotTrackOn) {
            targeting.doNotTrack = "0";
        }

        if (targeting.manager.mIsLimitAdTrackingOn) {
            targeting.limitAdTracking = "1";
        } else {
            targeting.limitAdTracking = "0";
        }

        targeting.latitude = String.valueOf(LocationHelper.latitude);
        targeting.longitude = String.valueOf(LocationHelper.longitude);

        if (targeting.manager.mIsInterstitial) {
            targeting.expiration = "2100";
        } else {
            targeting.expiration = "600";
        }

        Context context = targeting.manager.mContext;
        String advertisingId = targeting.advertisingId;
        // Creating a WebView needs the UI thread, so this method must run on the main thread.
        String userAgent = new WebView(context).getSettings().getUserAgentString();
        String bundleId = targeting.getBundleId(context);
        String storeUrl;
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
        // Reads the IAB TCF values from default shared preferences. A missing entry sends 0 and an
        // empty consent string.
        String gdprApplies = String.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0));
        String gdprConsent = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "");
        Activity activity = (Activity) context;
        String screenWidth = String.valueOf(DisplayUtil.getDisplayMetrics(activity).widthPixels);
        String screenHeight = String.valueOf(DisplayUtil.getDisplayMetrics(activity).heightPixels);
        String pixelRatio = String.valueOf(DisplayUtil.getDisplayMetrics(activity).density);
        int expirationTimeout = ExpirationTimeoutUtil.timeout;
        // A timeout other than -1 overrides the default, which is "2100" for interstitials and
        // "600" otherwise.
        String expiration = expirationTimeout != -1 ? String.valueOf(expirationTimeout) : targeting.expiration;
        String limitAdTracking = targeting.limitAdTracking;
        String doNotTrack = targeting.doNotTrack;
        String lat = targeting.latitude;
        String lon = String.valueOf(targeting.longitude);
        // "1" only when both latitude and longitude strings are non-empty, otherwise "2".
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

        defaultParams.putAll(targeting.targetingParams);
        defaultParams.put("auid", mAdUnitID);
        defaultParams.put("app_domain", mApplicationDomain);
        // The app's own parameters are merged last, so an app key with the same name as an SDK key
        // (for example "lat") overrides the SDK value. Keys were encoded above and only values are
        // encoded when the URL is built, so no key is encoded twice.
        defaultParams.putAll(targetingParamsEnc);
        boolean isOrientationPortrait = false;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isOrientationPortrait = true;
        } else {
            Log.e("OrientationHandler", "VIS.X SDK Does not support Landscape mode");
            isOrientationPortrait = false;
        }

        // Only a portrait configuration sends a request. Landscape, and any other orientation
        // value, only logs a warning and sends nothing.
        if (isOrientationPortrait) {
            BaseNetworkManager.VISXAdUnitIDResponseHandler responseHandler = new BaseNetworkManager.VISXAdUnitIDResponseHandler(mTrackerImpl);
            final HttpConnection connection = new HttpConnection(responseHandler);
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://ads.example/adj");
            if (!defaultParams.isEmpty()) {
                urlBuilder.append("?");
                // index counts entries so "&" goes only between pairs: two entries give "?a=1&b=2"
                // with no trailing "&". A null value yields "key=" with nothing after it. HashMap
                // order is unspecified, so parameter order can differ between requests.
                int index = 0;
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
            connection.followRedirects = false;
            connection.execute(HttpConnection.HttpMethod.GET, serverRequestURLString, null);
            mTrackerImpl.onAdRequestStarted(null);
        } else {
            Log.w("VISX_SDK --->", "When orientation is locked and app is NOT in Portrait orientation, creative is not provided");
        }
    }

    /**
     * The bridge closes the ad before listeners are told the modal closed.
     */
    private void onCloseClicked(View view) {
        mWebView.setFocusedElementType("");
        mJsBridge.close();
        notifyModalClosed();
    }

    /**
     * mActionTracker must be set; the failure is reported with code 100.
     */
    public final void reportRequestException(String message, Throwable mExc) {
        VisxError error = VisxError.AD_REQUEST_EXCEPTION;
        mActionTracker.onAdLoadingFailed("VIS.X: Ad request has failed due to an exception. See stack trace for additional information.", 100, true);
        Log.e("VISX_SDK --->", message, mExc);
    }

    /**
     * A null label is ignored. A non-null one marks the label as forced, which stops loadAdHtml
     * from applying mAdLabel.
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
        return mWebView;
    }

    @Override
    public void setMaxSizeHeight(final int height) {
        mMaxSizeHeight = height;
    }

    /**
     * Nothing is sent without a remote logger, which loadAdHtml creates only when remote config
     * exists. Only levels with a value above 400 are sent; level must not be null.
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
                RemoteLoggingAPI.send(this, message, level, labels, details);
                logger.log(mContext, message, "");
            }
        }
    }

   @Override
   public void stop() {
        // Set before taking the lock, so a registerVolumeObserver call that runs after this point
        // returns without registering.
        mIsStopped = true;
        synchronized (this) {
            if (mContext != null && mMediaVolumeObserver != null) {
                final ContentResolver contentResolver = mContext.getApplicationContext().getContentResolver();
                contentResolver.unregisterContentObserver(mMediaVolumeObserver);
            }
        }
        mHandler.removeMessages(0);
        mHandler.removeCallbacks(mRequestTask);

       if(adSession!= null){
           adSession.a();
           adSession=null;
       }

        if (mAudioFocusHandler != null) {
            mAudioFocusHandler.release();
            mAudioFocusHandler = null;
        }

        if(mBackfillingMediationHandler != null) {
            VisxMediationAdapter currentAdapter = mBackfillingMediationHandler.currentAdapter;
            if(currentAdapter != null) {
                currentAdapter.destroy();
                mBackfillingMediationHandler.currentAdapter = null;
            }
        }

        // These listener lists are static, so clearing them affects every manager instance, not
        // just this one.
        if (UnderstitialHandler.scrollChangeListeners != null) {
            UnderstitialHandler.scrollChangeListeners.clear();
        }
        if (UnderstitialHandler.recyclerScrollListeners != null) {
            UnderstitialHandler.recyclerScrollListeners.clear();
        }

        // Posted to the UI thread, so the view may still exist when stop() returns.
        runOnMainThread(this::destroyAdView);

        if (mVisxUnderstitialContainer != null) {
           mVisxUnderstitialContainer = null;
        }

        if (mManualUnderstitialHandler != null) {
            if (mManualUnderstitialHandler.timer != null) {
                mManualUnderstitialHandler.timer.cancel();
            }
            mManualUnderstitialHandler = null;
        }

        // The expiration override is process-wide; resetting it to -1 makes the next request fall
        // back to the per-type default.
        ExpirationTimeoutUtil.timeout = -1;
    }

    public void setUniversalAd() {
        if (mPlacementView != null && mVisxAdViewContainer != null) {
            showUnderstitial();
        } else if (mVisxAdViewContainer != null) {
            Log.v("VisxAdSDKManager", "setUniversalAd() -> anchorView is null, initializing Manual Understitial Effect");
            // Only understitial effects start the timer; any other effect cancels a timer that may
            // still be running.
            if (!mEffectType.equals("understitial") && !mEffectType.equals("understitial-mini")) {
                cancelUnderstitialTimer();
            } else if (mEffectType.equals("understitial") || mEffectType.equals("understitial-mini")) {

                if (mManualUnderstitialHandler == null) {
                    mManualUnderstitialHandler = new ManualUnderstitialHandler(this);
                }
                ManualUnderstitialHandler handler = mManualUnderstitialHandler;
                RemoteConfigHandler remoteConfig = RemoteConfigHandler.instance;
                if (remoteConfig != null) {
                    List<ParametersItem> placementParams = remoteConfig.getParameters(handler.manager.mAdUnitID, "placement");
                    if (placementParams != null && !placementParams.isEmpty()) {
                        for (ParametersItem parameter : placementParams) {
                            Objects.requireNonNull(parameter);
                        }
                    }
                }
                if (handler.container != null && handler.adView != null) {
                    if (handler.timer == null) {
                        handler.timer = new Timer();
                    }
                    // Runs at once and then every 16 ms, about 60 times per second. Each call adds
                    // another task to the same Timer.
                    handler.timer.scheduleAtFixedRate(new ManualUnderstitialTimerTask(handler), 0L, 16L);
                } else {
                    Log.w("VISX_SDK --->", "Manual Understitial Handler - VisxAdViewContainer and/or VisxAdView is null");
                }
            }
        } else {
            Log.e("VisxAdSDKManager", "setUniversalAd() -> visxAdViewContainer is null");
        }
    }
    @Override
    public void showModalInterstitial() {
        // When a backfilling handler exists the mediation adapter shows the ad, and nothing is
        // shown if it has no current adapter.
        BackfillingMediationHandler mMediationAdapter1 = mBackfillingMediationHandler;
        if (mMediationAdapter1 != null) {
            VisxMediationAdapter currentAdapter = mMediationAdapter1.currentAdapter;
            if (currentAdapter != null) {
                currentAdapter.show();
            }
        } else {
            // Keyed by ad unit ID, so a later interstitial for the same ID replaces this entry.
            sInterstitialContainers.put(mAdUnitID, mVisxAdViewContainer);
            Intent intent = VisxInterstitialActivity.createIntent(mContext, mAdUnitID, mInterstitialOrientation);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            try {
                // A finishing Activity cannot start the interstitial; failures are logged and
                // never thrown to the caller.
                if (((Activity) mContext).isFinishing()) {
                    Log.d("VISX_SDK --->", "Visx Interstitial start failed. Activity context starting the Modal Interstitial isFinishing");
                } else {
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
                Log.d("VISX_SDK --->", "VisxInterstitialActivity start failed. ", e);
            }
        }
    }




}
