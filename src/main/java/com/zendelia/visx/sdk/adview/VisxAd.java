/*
 * Layout that hosts an ad: on attach it builds a banner VisxAdManager from its settings, and on
 * detach it stops the banner and any interstitial manager. Settings come from XML attributes in
 * the two-argument constructor or from field writes before attachment; the other constructors only
 * set defaults. Load results go to the caller's actionTracker, or to a built-in logging tracker
 * that also places the loaded container in this layout or shows it as a modal interstitial.
 * Interstitials can also be requested directly with loadInterstitial or displayInterstitial, which
 * keep a separate manager with callbacks of their own.
 */
package com.zendelia.visx.sdk.adview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.R;
import com.zendelia.visx.sdk.VisxAdManager;
import com.zendelia.visx.sdk.adview.effect.AnchorViewUtil;
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks;
import com.zendelia.visx.sdk.mraid.properties.EnhancedMraidProperties;
import com.zendelia.visx.sdk.util.ad.AdSize;
import com.zendelia.visx.sdk.util.ad.PlacementType;

public class VisxAd extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built anew on each attach; refresh reloads it and detach stops it.
     */
    public VisxAdManager bannerManager;
    /**
     * Read only when the banner manager is built; when it is null at that time, getActionTracker
     * supplies a logging fallback.
     */
    public VisxCallbacks actionTracker;
    public boolean isFixedSize;
    /**
     * Width and height joined by 'x', such as "320x50"; parsed at attach and ignored for
     * interstitials.
     */
    public String adSizeSpec;
    public String appDomain;
    public String adUnitId;
    /**
     * When true, attach uses the 320x480 interstitial size and skips the anchor lookup. The
     * fallback tracker then shows the loaded ad modally instead of adding it to this layout.
     */
    public boolean isInterstitial;
    /**
     * Separate from bannerManager and replaced by each loadInterstitial call.
     */
    public VisxAdManager interstitialManager;
    /**
     * Cached by getAnchorView once it is found; it stays null for interstitials unless assigned
     * directly.
     */
    public View anchorView;


    /**
     * Programmatic construction leaves every setting empty or false, so the fields are expected to
     * be assigned before the view is attached.
     */
    public VisxAd(Context context) {
        super(context);
        adUnitId = "";
        adSizeSpec = "";
        appDomain = "";
        isInterstitial = false;
        isFixedSize = false;
        anchorView = null;
    }

    /**
     * Reads the VisxAd styleable attributes and recycles the typed array in finally, even if a
     * read throws. An attribute absent from the XML makes getString return null, which replaces
     * the empty default.
     */
    public VisxAd(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        adUnitId = "";
        adSizeSpec = "";
        appDomain = "";
        this.isInterstitial = false;
        this.isFixedSize = false;
        this.anchorView = null;
        TypedArray obtainStyledAttributes =
                context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.VisxAd, 0, 0);
        try {
            this.adUnitId = obtainStyledAttributes.getString(R.styleable.VisxAd_adID);
            this.adSizeSpec = obtainStyledAttributes.getString(R.styleable.VisxAd_adSize);
            this.appDomain = obtainStyledAttributes.getString(R.styleable.VisxAd_appDomain);
            this.isInterstitial = obtainStyledAttributes.getBoolean(R.styleable.VisxAd_isInterstitial, false);
            this.isFixedSize = obtainStyledAttributes.getBoolean(R.styleable.VisxAd_isFixedSize, false);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Unlike the two-argument form, this constructor and the four-argument one do not read the
     * styled attributes, so their settings keep the defaults.
     */
    public VisxAd(Context context,
                  AttributeSet attributeSet,
                  int defStyleAttr) {
        super(context,
                attributeSet,
                defStyleAttr);
        this.adUnitId = "";
        this.adSizeSpec = "";
        this.appDomain = "";
        this.isInterstitial = false;
        this.isFixedSize = false;
        this.anchorView = null;
    }


    public VisxAd(Context context,
                  AttributeSet attributeSet,
                  int defStyleAttr,
                  int defStyleRes) {
        super(context,
                attributeSet,
                defStyleAttr,
                defStyleRes);
        this.adUnitId = "";
        this.adSizeSpec = "";
        this.appDomain = "";
        this.isInterstitial = false;
        this.isFixedSize = false;
        this.anchorView = null;
    }

    /**
     * Returns the caller's tracker when one is set. Otherwise each call builds a new anonymous
     * tracker that only logs, except that onAdLoadingFinished also places the ad.
     */
    private VisxCallbacks getActionTracker() {
        VisxCallbacks visxCallbacks = this.actionTracker;
        return visxCallbacks != null ? visxCallbacks : new VisxCallbacks() {
            @Override
            public void onAdClicked() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdClosed");
            }

            @Override
            public void onAdLeftApplication() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLeftApplication");
            }

            @Override
            public void onAdLoadingFailed(String message, int errorCode, boolean isFinal) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFailed: " + message + " errorCode: " + errorCode + " is final: " + isFinal);
            }

            @Override
            public void onAdLoadingFinished(VisxAdManager manager, String response) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingFinished: " + response);
                VisxAd ad = VisxAd.this;
                // A null manager leaves the view unchanged. For an interstitial the manager shows
                // the ad modally and this layout is left alone.
                if (manager != null) {
                    if (ad.isInterstitial) {
                        manager.showModalInterstitial();
                        return;
                    }
                    // Removing the existing children first means a reload swaps the container
                    // rather than stacking a second ad.
                    ad.setVisibility(View.VISIBLE);
                    ad.removeAllViews();
                    ad.addView(manager.getAdContainer());
                }
            }

            @Override
            public void onAdLoadingStarted(VisxAdManager manager) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdLoadingStarted");
            }

            @Override
            public void onAdRequestStarted(VisxAdManager manager) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdRequestStarted");
            }

            @Override
            public void onAdResized(int width, int height, int posX, int posY, EnhancedMraidProperties.CloseButtonPosition closeButtonPosition) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdResized width: " + width + "| height: " + height + " |posX: " + posX + " |posY: " + posY + " |closeBtnPos: " + closeButtonPosition.value);
            }

            @Override
            public void onAdResponseReceived(VisxAdManager manager, String response) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdResponseReceived: " + response);
            }

            @Override
            public void onAdResumeApplication() {
                Log.i("VISX_AD_BANNER:", "onAdResumeApplication()");
            }

            @Override
            public void onAdSizeChanged(int width, int height) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onAdSizeChanged");
            }

            @Override
            public void onAdViewable() {
                Log.i("VISX_AD_BANNER:", "onAdViewable()");
            }

            @Override
            public void onEffectChange(String effect) {
                Log.i("VISX_AD_BANNER:", "onEffectChange() -> effect: " + effect);
            }

            @Override
            public void onInterstitialClosed() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialClosed");
            }

            @Override
            public void onInterstitialWillBeClosed() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onInterstitialWillBeClosed");
            }

            @Override
            public void onLandingPageClosed() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onLandingPageClosed");
            }

            @Override
            public void onLandingPageOpened(boolean inExternalBrowser) {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onLandingPageOpened in external browser: " + inExternalBrowser);
            }

            @Override
            public void onResizedAdClosed() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onResizedAdClosed");
            }

            @Override
            public void onVideoFinished() {
                Log.i("VISX_SDK --->", "VISX_AD_BANNER: onVideoFinished");
            }
        };
    }

    /**
     * Each call stops the earlier interstitialManager before replacing it; detach stops the one
     * held at that time.
     * These callbacks never reach actionTracker.
     */
    public final void loadInterstitial(String adUnitId, String appDomain, AdSize adSize, int background) {
        if (interstitialManager != null) {
            interstitialManager.stop();
        }
        // Every callback below only logs, except onAdLoadingFinished, which shows the ad
        // immediately. The background is passed through as given, and the overloads without one
        // send -1.
        interstitialManager =
                new VisxAdManager.Builder().context(getContext()).callback(new VisxCallbacks() {
                    @Override
                    public void onAdClicked() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdClicked");
                    }

                    @Override
                    public void onAdClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL: onAdClosed");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLeftApplication");
                    }

                    @Override
                    public void onAdLoadingFailed(String message, int errorCode, boolean isFinal) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFailed: " + message + " errorCode: " + errorCode + " is final: " + isFinal);
                    }

                    @Override
                    public void onAdLoadingFinished(VisxAdManager manager, String response) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingFinished");
                        // Uses the manager passed to the callback rather than reading the
                        // interstitialManager field.
                        manager.showModalInterstitial();
                    }

                    @Override
                    public void onAdLoadingStarted(VisxAdManager manager) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdLoadingStarted");
                    }

                    @Override
                    public void onAdRequestStarted(VisxAdManager manager) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdRequestStarted");
                    }

                    @Override
                    public void onAdResized(int width, int height, int posX, int posY, EnhancedMraidProperties.CloseButtonPosition closeButtonPos) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdResized width: " + width + "| height: " + height + " |posX: " + posX + " |posY: " + posY + " |closeBtnPos: " + closeButtonPos.value);
                    }

                    @Override
                    public void onAdResponseReceived(VisxAdManager manager, String response) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdRequestStarted: " + response);
                    }

                    @Override
                    public void onAdResumeApplication() {
                        Log.i("VISX_AD_INTERSTITIAL:", "onAdResumeApplication()");
                    }

                    @Override
                    public void onAdSizeChanged(int width, int height) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onAdSizeChanged");
                    }

                    @Override
                    public void onAdViewable() {
                        Log.i("VISX_AD_INTERSTITIAL:", "onEffectChange()");
                    }

                    @Override
                    public void onEffectChange(String effect) {
                        Log.i("VISX_AD_INTERSTITIAL:", "onEffectChange() -> effect: " + effect);
                    }

                    @Override
                    public void onInterstitialClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onInterstitialClosed");
                    }

                    @Override
                    public void onInterstitialWillBeClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onInterstitialWillBeClosed");
                    }

                    @Override
                    public void onLandingPageClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onLandingPageClosed");
                    }

                    @Override
                    public void onLandingPageOpened(boolean inExternalBrowser) {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onLandingPageOpened in external browser: " + inExternalBrowser);
                    }

                    @Override
                    public void onResizedAdClosed() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL:Interstitial onResizedAdClosed");
                    }

                    @Override
                    public void onVideoFinished() {
                        Log.i("VISX_SDK --->", "VISX_AD_INTERSTITIAL: onVideoFinished");
                    }
                })
                        .visxAdUnitID(adUnitId)
                        .adSize(adSize)
                        .appDomain(appDomain)
                        .setInterstitialBackground(background)
                        .build();
    }

    /**
     * Shorthand for the 320x480 interstitial size with a chosen background.
     */
    public void displayInterstitial(String adUnitId, String appDomain, int backgroundInterstitial) {
        loadInterstitial(adUnitId, appDomain, AdSize.INTERSTITIAL_320x480, backgroundInterstitial);
    }

    /**
     * Searches the parents through AnchorViewUtil and caches the view once it is found. While none
     * is found, each call searches again and logs a warning. Interstitials never search and return
     * whatever anchorView holds.
     */
    public View getAnchorView() {
        if (this.anchorView == null && !this.isInterstitial) {
            if (AnchorViewUtil.findAnchorView(this) != null) {
                this.anchorView = AnchorViewUtil.findAnchorView(this);
            } else {
                Log.w("VISX_SDK --->", "Understitial effect cannot be applied. There is no AnchorView in the view hierarchy as a parent view");
            }
        }
        return anchorView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new banner manager is built on every attach, so re-attaching replaces the one stopped
        // at the last detach. The tracker is fetched now, so a later setActionTracker call does
        // not reach this manager.
        VisxAdManager.Builder builder =
                new VisxAdManager.Builder().context(getContext()).callback(getActionTracker()).visxAdUnitID(this.adUnitId);
        String sizeSpec = this.adSizeSpec;
        AdSize dimension;
        if (this.isInterstitial) {
            dimension = AdSize.INTERSTITIAL_320x480;
        } else {
            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(sizeSpec)) {
                // A limit of -1 keeps empty parts, so "320x50" gives 320 and 50. "320" keeps width
                // 320 but leaves height 0, and "x50" leaves both at 0.
                String[] split = sizeSpec.split(Character.toString('x'), -1);
                try {
                    width = Integer.parseInt(split[0]);
                    height = Integer.parseInt(split[1]);
                } catch (Exception e) {
                    // Parse failures are only logged, and the ad is still built with whatever size
                    // was parsed.
                    Log.i("VISX_SDK --->", "VISX_AD_BANNER: exception: " + e.getCause());
                }
            } else {
                Log.w("VISX_SDK --->", "VISX_AD_BANNER: AdSize incorrect");
            }
            // An empty spec also ends here, with a 0x0 inline size.
            dimension = new AdSize(new Size(width, height), PlacementType.INLINE);
        }
        // getAnchorView is also called for interstitials but returns without searching.
        this.bannerManager = builder.adSize(dimension).appDomain(this.appDomain).isFixedSize(this.isFixedSize).anchorView(getAnchorView()).build();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops both managers before the superclass detach. The fields keep their managers
        // afterwards; the next attach replaces bannerManager, and the next loadInterstitial
        // replaces interstitialManager.
        VisxAdManager banner = this.bannerManager;
        if (banner != null) {
            banner.stop();
        }
        VisxAdManager interstitial = this.interstitialManager;
        if (interstitial != null) {
            interstitial.stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Reloads only the banner; before the first attach bannerManager is null and nothing happens.
     */
    public void refresh() {
        VisxAdManager banner = this.bannerManager;
        if (banner != null) {
            banner.loadAd();
        }
    }

    /**
     * Takes effect at the next attach, since the banner manager captures its tracker when it is
     * built.
     */
    public void setActionTracker(VisxCallbacks visxCallbacks) {
        this.actionTracker = visxCallbacks;
    }

    /**
     * Passes -1 as the background, unchanged, to the builder.
     */
    public void displayInterstitial(String adUnitId, String appDomain, AdSize adSize) {
        loadInterstitial(adUnitId, appDomain, adSize, -1);
    }

    /**
     * Same as the sized overload with the 320x480 interstitial size.
     */
    public void displayInterstitial(String adUnitId, String appDomain) {
        loadInterstitial(adUnitId, appDomain, AdSize.INTERSTITIAL_320x480, -1);
    }
}
