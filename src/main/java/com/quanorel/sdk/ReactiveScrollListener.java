/*
 * Forwards RecyclerView scroll steps to the ad's web content as a JavaScript call. Each onScrolled
 * converts dy to dp and adds it to the static ReactiveScrollingHandler.scrollBase, which is shared
 * by every listener instance. It then passes the ad position, that running total and the step to
 * the page.
 */
package com.quanorel.sdk;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zendelia.visx.sdk.adview.effect.ReactiveScrollingHandler;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;
import com.zendelia.visx.sdk.util.display.DisplayUtil;

public class ReactiveScrollListener extends RecyclerView.OnScrollListener {


    public final int adPosX;
    public final int adPosY;
    public final Context context;
    public final VisxAdView adView;

    public ReactiveScrollListener(Context context, VisxAdView adView, int adPosX, int adPosY) {
        this.context = context;
        this.adView = adView;
        this.adPosX = adPosX;
        this.adPosY = adPosY;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int convertedDy = DisplayUtil.pxToDp(dy, context);

        // The total accumulates across every listener instance because the field is static.
        ReactiveScrollingHandler.scrollBase+=convertedDy;

        // For example, an ad at (0, 120) with a total of 300 and a step of 20 runs
        // mraid.visxOnScroll(0, 120, 300, 20);
        if(adView != null) {
            adView.executeJs("mraid.visxOnScroll(" + adPosX + ", " + adPosY + ", "
                    + ReactiveScrollingHandler.scrollBase + ", "
                    + DisplayUtil.pxToDp(dy, context)
                    + ");");
        }

    }


}
