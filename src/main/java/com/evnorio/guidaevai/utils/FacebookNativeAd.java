package com.evnorio.guidaevai.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAd;
import com.evnorio.guidaevai.databinding.ItemNativeAdvBinding;

/**
 * Puts an Audience Network native ad into the ad slot of a list. A slot without an ad (no fill) is
 * emptied and hidden, so the list shows no blank space.
 */
public class FacebookNativeAd {

    public static void build(Context context, NativeAd nativeAd, FrameLayout container) {
        // The slot view is recycled, so anything a previous ad left is removed first.
        container.removeAllViews();
        if (nativeAd == null) {
            container.setVisibility(View.GONE);
            return;
        }
        ItemNativeAdvBinding binding = ItemNativeAdvBinding.inflate(LayoutInflater.from(context), container, false);
        container.addView(binding.getRoot());
        container.setVisibility(View.VISIBLE);
    }
}
