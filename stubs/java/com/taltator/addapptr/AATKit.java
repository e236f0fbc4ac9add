// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.AATKit): the kit's facade is not in the tree.
package com.taltator.addapptr;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.appnexus.opensdk.utils.Clog;
import com.taltator.addapptr.ad.VASTAdData;
import com.taltator.addapptr.internal.BannerPlacement;
import com.taltator.addapptr.internal.FullscreenPlacement;
import com.taltator.addapptr.internal.Placement;
import com.taltator.addapptr.internal.PlacementListener;
import com.taltator.addapptr.internal.ad.AdConfig;
import com.taltator.addapptr.internal.module.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation kit: placements are created by name and referred to by the id returned, and
 * each asks the networks of its ad rules in turn. Events reach the app's {@link Delegate} with
 * the placement id. No rules server is reachable here, so the only rules are those given with
 * {@link AATKitConfiguration#setInitialRules}; a placement without rules reports no ad.
 */
public final class AATKit {

    private static final List<Placement> sPlacements = new ArrayList<>();
    private static final Map<String, List<AdConfig>> sRules = new LinkedHashMap<>();
    private static Application sApplication;
    private static Delegate sDelegate;

    private AATKit() {
    }

    public static void init(AATKitConfiguration configuration) {
        sApplication = configuration.getApplication();
        sDelegate = configuration.getDelegate();
        // The kit starts the AppNexus SDK it bundles with the application context, from which
        // AppNexus's Clog reads its strings.
        Clog.error_context = sApplication;
        sRules.clear();
        String rules = configuration.getInitialRules();
        if (rules != null) {
            parseRules(rules);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (sDelegate != null) {
                    sDelegate.aatkitObtainedAdRules(false);
                }
            });
        }
    }

    /**
     * Returns the id of the placement with this name, creating it if needed. Throws
     * IllegalStateException before {@link #init}, and IllegalArgumentException when the name is
     * taken by a placement of another size.
     */
    public static int createPlacement(String name, PlacementSize size) {
        if (sApplication == null) {
            throw new IllegalStateException("AATKit.init() has not been called");
        }
        for (int id = 0; id < sPlacements.size(); id++) {
            Placement existing = sPlacements.get(id);
            if (existing.getName().equals(name)) {
                if (existing.getSize() != size) {
                    throw new IllegalArgumentException("Placement " + name + " already exists with size " + existing.getSize());
                }
                return id;
            }
        }
        Placement placement = size == PlacementSize.Fullscreen
                ? new FullscreenPlacement(name)
                : new BannerPlacement(sApplication, name, size);
        List<AdConfig> rules = sRules.get(name);
        if (rules != null) {
            placement.setRules(rules);
        }
        int id = sPlacements.size();
        placement.getListeners().add(new DelegateForwarder(id));
        sPlacements.add(placement);
        return id;
    }

    public static void onActivityResume(Activity activity) {
        for (Placement placement : sPlacements) {
            placement.onActivityResume(activity);
        }
    }

    public static void onActivityPause(Activity activity) {
        for (Placement placement : sPlacements) {
            placement.onActivityPause();
        }
    }

    public static void startPlacementAutoReload(int placementId) {
        Placement placement = find(placementId);
        if (placement != null) {
            placement.startAutoReload();
        }
    }

    public static void stopPlacementAutoReload(int placementId) {
        Placement placement = find(placementId);
        if (placement != null) {
            placement.stopAutoReload();
        }
    }

    /** Shows the loaded full-screen ad of the placement; false when it has none. */
    public static boolean showPlacement(int placementId) {
        Placement placement = find(placementId);
        return placement instanceof FullscreenPlacement && ((FullscreenPlacement) placement).show();
    }

    /** The view of a banner placement; null for other placements. */
    public static View getPlacementView(int placementId) {
        Placement placement = find(placementId);
        return placement instanceof BannerPlacement ? ((BannerPlacement) placement).getLayout() : null;
    }

    private static Placement find(int placementId) {
        if (placementId < 0 || placementId >= sPlacements.size()) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(AATKit.class, "No placement with id " + placementId);
            }
            return null;
        }
        return sPlacements.get(placementId);
    }

    private static void parseRules(String rules) {
        for (String line : rules.split("\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] fields = line.trim().split(";", 3);
            try {
                AdNetwork network = AdNetwork.valueOf(fields[1].trim());
                List<AdConfig> placementRules = sRules.get(fields[0].trim());
                if (placementRules == null) {
                    placementRules = new ArrayList<>();
                    sRules.put(fields[0].trim(), placementRules);
                }
                placementRules.add(new AdConfig(network, fields[2].trim()));
            } catch (RuntimeException e) {
                Logger.w(AATKit.class, "Skipping ad rule \"" + line + "\": " + e);
            }
        }
    }

    /**
     * Passes one placement's events to the delegate, with the placement's id.
     */
    private static final class DelegateForwarder implements PlacementListener {

        private final int mPlacementId;

        DelegateForwarder(int placementId) {
            mPlacementId = placementId;
        }

        @Override
        public void onHaveAd(Placement placement) {
            if (sDelegate != null) {
                sDelegate.aatkitHaveAd(mPlacementId);
            }
        }

        @Override
        public void onNoAd(Placement placement) {
            if (sDelegate != null) {
                sDelegate.aatkitNoAd(mPlacementId);
            }
        }

        @Override
        public void onPauseForAd(Placement placement) {
            if (sDelegate != null) {
                sDelegate.aatkitPauseForAd(mPlacementId);
            }
        }

        @Override
        public void onResumeAfterAd(Placement placement) {
            if (sDelegate != null) {
                sDelegate.aatkitResumeAfterAd(mPlacementId);
            }
        }

        @Override
        public void onPlacementHaveVASTAd(Placement placement, VASTAdData vastAdData) {
            if (sDelegate != null) {
                sDelegate.aatkitHaveVASTAd(mPlacementId, vastAdData);
            }
        }
    }

    /**
     * The app's listener of kit events; placement ids are those returned by createPlacement.
     */
    public interface Delegate {

        void aatkitUnknownBundleId();

        void aatkitObtainedAdRules(boolean fromTheServer);

        void aatkitUserEarnedIncentive(int placementId, AATKitReward reward);

        void aatkitHaveAd(int placementId);

        void aatkitNoAd(int placementId);

        void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerView);

        void aatkitPauseForAd(int placementId);

        void aatkitResumeAfterAd(int placementId);

        void aatkitShowingEmpty(int placementId);

        void aatkitHaveVASTAd(int placementId, VASTAdData vastAdData);
    }
}
