package com.zendelia.visx.sdk;

import android.content.Context;
import android.view.View;

import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;
import com.zendelia.visx.sdk.adview.container.VisxContainerWrapperView;
import com.zendelia.visx.sdk.adview.tracker.IdleActionTracker;
import com.zendelia.visx.sdk.adview.tracker.VisxCallbacks;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.util.ad.AdSize;
import com.zendelia.visx.sdk.util.ad.PlacementType;

/**
 * Public face of one VIS.X ad placement. An app builds it with {@link Builder}, which also starts
 * the first ad request; the ad view to add to the layout is {@link #getAdContainer()}.
 */
public abstract class VisxAdManager {

    public abstract void setUnderstitial(View view);

    public abstract void setUnderstitialMini(View view);

    public abstract void setViewValues(double probabilityVisibility, double probabilityCovered, double probabilityClipped, double width, double height);

    public abstract void setViewValues(double probabilityVisibility);

    public abstract void renderAd();

    public abstract double getPrice();

    public abstract String getCurrency();

    public abstract View getAdContainer();

    public abstract VisxAdViewContainer getVisxAdViewContainer();

    public abstract void setMaxSizeHeight(int height);

    public abstract void updateUnderstitialPosition();

    public abstract void showModalInterstitial();

    public abstract void loadAd();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract Context getContext();

    public Context getAppContext() {
        return getContext().getApplicationContext();
    }

    /**
     * Collects the placement settings. context must be the Activity the ad is shown in.
     */
    public static class Builder {
        private Context context;
        private VisxCallbacks callback;
        private String adUnitId = "";
        private String appDomain = "";
        private AdSize adSize;
        private boolean isFixedSize = false;
        private View anchorView;
        private int interstitialBackground = -1;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder callback(VisxCallbacks callback) {
            this.callback = callback;
            return this;
        }

        public Builder visxAdUnitID(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder appDomain(String appDomain) {
            this.appDomain = appDomain;
            return this;
        }

        public Builder adSize(AdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        /**
         * A fixed size keeps the requested width instead of the width of the placement.
         */
        public Builder isFixedSize(boolean isFixedSize) {
            this.isFixedSize = isFixedSize;
            return this;
        }

        /**
         * The ScrollView or RecyclerView the ad scrolls in, for the understitial and sticky effects.
         */
        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * Background colour behind an interstitial; -1 leaves it transparent.
         */
        public Builder setInterstitialBackground(int background) {
            this.interstitialBackground = background;
            return this;
        }

        /**
         * Creates the manager with its views and sends the first ad request.
         */
        public VisxAdManager build() {
            if (context == null) {
                throw new IllegalArgumentException("VisxAdManager.Builder: context is required");
            }
            AdSize size = adSize != null ? adSize : new AdSize(new android.util.Size(0, 0), PlacementType.INLINE);
            VisxAdSDKManager manager = new VisxAdSDKManager();
            manager.context = context;
            manager.actionTracker = callback != null ? callback : new IdleActionTracker();
            manager.adUnitId = adUnitId != null ? adUnitId : "";
            manager.mApplicationDomain = appDomain != null ? appDomain : "";
            manager.isInterstitial = size.placementType == PlacementType.INTERSTITIAL;
            // requestedWidth and requestedHeight keep the requested size, adWidth and adHeight the current one.
            manager.requestedWidth = size.size.getWidth();
            manager.requestedHeight = size.size.getHeight();
            manager.adWidth = size.size.getWidth();
            manager.adHeight = size.size.getHeight();
            manager.autoWidth = !isFixedSize;
            manager.anchorView = anchorView;

            manager.adViewContainer = new VisxAdViewContainer(context);
            if (manager.isInterstitial && interstitialBackground != -1) {
                manager.adViewContainer.setBackgroundColor(interstitialBackground);
            }
            manager.containerWrapper = new VisxContainerWrapperView(context, manager);
            manager.containerWrapper.addContainerView(manager.adViewContainer);

            RemoteConfigHandler.init(context);
            manager.mInitialized = true;
            manager.requestAd();
            return manager;
        }
    }
}
