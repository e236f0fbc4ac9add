// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.Placement): the kit's internals are not in the tree;
// the bundled VASTPlacement.kt builds on it.
package com.taltator.addapptr.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.PlacementSize;
import com.taltator.addapptr.internal.ad.Ad;
import com.taltator.addapptr.internal.ad.AdConfig;
import com.taltator.addapptr.internal.module.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named place for ads. A load asks the networks of its rules in order (a waterfall) until one
 * fills; with auto-reload on, it loads again every {@link #RELOAD_INTERVAL_MILLIS} while an
 * activity is resumed. Without rules there is nothing to ask, so a load reports no ad.
 */
public abstract class Placement {

    static final long RELOAD_INTERVAL_MILLIS = 30_000;
    /** A network that neither fills nor fails by then counts as failed. */
    static final long LOAD_TIMEOUT_MILLIS = 30_000;

    private final String mName;
    private final PlacementSize mSize;
    private final List<PlacementListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mReloadTask = this::reload;
    private final Runnable mTimeoutTask = () -> onLoadFailed("timeout");
    private List<AdConfig> mRules = new ArrayList<>();
    private Activity mActivity;
    private boolean mAutoReload;
    private boolean mPausedForAd;
    /** Ad spaces counted: loads requested on this placement. */
    private int mAdSpaces;
    private int mNextRule = -1;
    private Ad mLoadingAd;
    private Ad mLoadedAd;

    protected Placement(String name, PlacementSize size) {
        mName = name;
        mSize = size;
    }

    public String getName() {
        return mName;
    }

    public PlacementSize getSize() {
        return mSize;
    }

    public List<PlacementListener> getListeners() {
        return mListeners;
    }

    public void setRules(List<AdConfig> rules) {
        mRules = new ArrayList<>(rules);
    }

    public void onActivityResume(Activity activity) {
        mActivity = activity;
        if (mPausedForAd) {
            mPausedForAd = false;
            for (PlacementListener listener : mListeners) {
                listener.onResumeAfterAd(this);
            }
        }
        if (mAutoReload && mLoadingAd == null && mNextRule < 0) {
            reload();
        }
    }

    public void onActivityPause() {
        mActivity = null;
        mHandler.removeCallbacks(mReloadTask);
    }

    public void startAutoReload() {
        if (!mAutoReload) {
            mAutoReload = true;
            reload();
        }
    }

    public void stopAutoReload() {
        mAutoReload = false;
        mHandler.removeCallbacks(mReloadTask);
    }

    /** Starts a load unless one is running or no activity is resumed. */
    public boolean reload() {
        mHandler.removeCallbacks(mReloadTask);
        if (mActivity == null || mNextRule >= 0) {
            return false;
        }
        countAdSpace();
        mNextRule = 0;
        loadNextRule();
        return true;
    }

    /** Makes the adapter of the rule's network; null when none is bundled, as here by default. */
    protected Ad createAd(AdConfig config) {
        return null;
    }

    /** The banner size to ask networks for; null for placements that are not banners. */
    protected BannerSize getBannerSize() {
        return null;
    }

    protected void handleAdWillStartLoading(Ad ad) {
    }

    protected boolean shouldNotifyDelegateAboutAdLoad() {
        return true;
    }

    protected void countAdSpace() {
        reportAdSpace();
    }

    protected void reportAdSpace() {
        mAdSpaces++;
    }

    /** Keeps the new ad and drops the one it replaces. */
    protected void handleAdLoad(Ad ad) {
        if (mLoadedAd != null && mLoadedAd != ad) {
            mLoadedAd.unload();
        }
        mLoadedAd = ad;
    }

    private void loadNextRule() {
        while (mNextRule >= 0 && mNextRule < mRules.size()) {
            AdConfig config = mRules.get(mNextRule++);
            Ad ad = createAd(config);
            if (ad == null) {
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(this, "No adapter for " + config.getNetwork() + " on placement " + mName);
                }
                continue;
            }
            ad.setConfig(config);
            ad.setListener(mAdListener);
            mLoadingAd = ad;
            handleAdWillStartLoading(ad);
            mHandler.postDelayed(mTimeoutTask, LOAD_TIMEOUT_MILLIS);
            boolean started = ad.load(mActivity, config.getAdId(), getBannerSize());
            if (!started && mLoadingAd == ad) {
                onLoadFailed("load not started");
            }
            return;
        }
        finishLoad();
        for (PlacementListener listener : mListeners) {
            listener.onNoAd(this);
        }
    }

    private void onLoadFailed(String reason) {
        Ad failed = mLoadingAd;
        if (failed == null) {
            return;
        }
        mHandler.removeCallbacks(mTimeoutTask);
        mLoadingAd = null;
        failed.unload();
        if (Logger.isLoggable(Log.WARN)) {
            Logger.w(this, failed.getConfig().getNetwork() + " failed on placement " + mName + ": " + reason);
        }
        loadNextRule();
    }

    private void finishLoad() {
        mNextRule = -1;
        mLoadingAd = null;
        mHandler.removeCallbacks(mTimeoutTask);
        if (mAutoReload && mActivity != null && !mRules.isEmpty()) {
            mHandler.postDelayed(mReloadTask, RELOAD_INTERVAL_MILLIS);
        }
    }

    private final Ad.Listener mAdListener = new Ad.Listener() {
        @Override
        public void onAdLoaded(Ad ad) {
            if (ad != mLoadingAd) {
                return;
            }
            finishLoad();
            handleAdLoad(ad);
            if (shouldNotifyDelegateAboutAdLoad()) {
                for (PlacementListener listener : mListeners) {
                    listener.onHaveAd(Placement.this);
                }
            }
        }

        @Override
        public void onAdFailedToLoad(Ad ad, String reason) {
            if (ad == mLoadingAd) {
                onLoadFailed(reason);
            }
        }

        @Override
        public void onPauseForAd(Ad ad) {
            mPausedForAd = true;
            for (PlacementListener listener : mListeners) {
                listener.onPauseForAd(Placement.this);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            // The delegate has no click event; the pause reported before it is what it gets.
        }
    };
}
