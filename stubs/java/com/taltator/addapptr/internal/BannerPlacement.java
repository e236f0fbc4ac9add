// Stand-in for the AddApptr mediation kit AATKit (com.taltator.addapptr.internal.BannerPlacement): the kit's internals are not in the tree.
package com.taltator.addapptr.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.addapptr.AdNetwork;
import com.taltator.addapptr.BannerPlacementLayout;
import com.taltator.addapptr.BannerSize;
import com.taltator.addapptr.PlacementSize;
import com.taltator.addapptr.internal.ad.Ad;
import com.taltator.addapptr.internal.ad.AdConfig;
import com.taltator.addapptr.internal.module.Logger;

import java.util.EnumMap;
import java.util.Map;

/**
 * A sticky banner: its layout shows the banner of the last ad that filled. Networks load through
 * the adapters bundled in internal/ad/banners.
 */
public class BannerPlacement extends Placement {

    private static final Map<AdNetwork, String> ADAPTERS = new EnumMap<>(AdNetwork.class);

    static {
        ADAPTERS.put(AdNetwork.ADCOLONY, "com.taltator.addapptr.internal.ad.banners.AdColonyBanner");
        ADAPTERS.put(AdNetwork.BLUESTACK, "com.taltator.addapptr.internal.ad.banners.BluestackBanner");
    }

    private final BannerPlacementLayout mLayout;

    public BannerPlacement(Context context, String name, PlacementSize size) {
        super(name, size);
        mLayout = new BannerPlacementLayout(context.getApplicationContext());
    }

    public BannerPlacementLayout getLayout() {
        return mLayout;
    }

    @Override
    protected Ad createAd(AdConfig config) {
        String adapter = ADAPTERS.get(config.getNetwork());
        if (adapter == null) {
            return null;
        }
        try {
            return (Ad) Class.forName(adapter).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            Logger.e(this, "Cannot create " + adapter + ": " + e);
            return null;
        }
    }

    @Override
    protected BannerSize getBannerSize() {
        return BannerSize.Banner320x53;
    }

    @Override
    protected void handleAdLoad(Ad ad) {
        super.handleAdLoad(ad);
        mLayout.removeAllViews();
        View bannerView = ad.getAdView();
        if (bannerView != null) {
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            mLayout.addView(bannerView);
        }
    }
}
