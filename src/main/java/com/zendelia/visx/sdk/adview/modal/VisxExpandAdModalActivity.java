package com.zendelia.visx.sdk.adview.modal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;

/**
 * Shows an expanded inline ad full screen. The ad container registered for the ad unit is moved
 * here and put back into its original place when the activity ends, which happens when the ad
 * reports its modal closed or the user goes back.
 */
public class VisxExpandAdModalActivity extends Activity {

    public static final String EXTRA_AD_UNIT_ID = "visx_ad_unit_id";

    private VisxAdViewContainer mContainer;
    private FrameLayout mRoot;
    private ViewGroup mOriginalParent;
    private int mOriginalIndex;
    private ViewGroup.LayoutParams mOriginalParams;
    private boolean mClosedByAd = false;

    public static Intent createIntent(Context context, String adUnitId) {
        Intent intent = new Intent(context, VisxExpandAdModalActivity.class);
        intent.putExtra(EXTRA_AD_UNIT_ID, adUnitId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        String adUnitId = getIntent().getStringExtra(EXTRA_AD_UNIT_ID);
        mContainer = adUnitId != null ? VisxAdSDKManager.sharedContainers.remove(adUnitId) : null;
        if (mContainer == null) {
            finish();
            return;
        }

        if (mContainer.getParent() instanceof ViewGroup) {
            mOriginalParent = (ViewGroup) mContainer.getParent();
            mOriginalIndex = mOriginalParent.indexOfChild(mContainer);
            mOriginalParams = mContainer.getLayoutParams();
            mOriginalParent.removeView(mContainer);
        }

        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(Color.BLACK);
        mRoot.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mRoot);

        mContainer.setModalViewCallback(this::onAdClosed);
    }

    private void onAdClosed() {
        mClosedByAd = true;
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mContainer != null) {
            mContainer.setModalViewCallback(null);
            mRoot.removeView(mContainer);
            if (mOriginalParent != null) {
                mOriginalParent.addView(mContainer, Math.min(mOriginalIndex, mOriginalParent.getChildCount()), mOriginalParams);
            }
            // Left with back: the ad did not collapse itself, so it is told it is no longer expanded.
            if (!mClosedByAd && mContainer.callback != null) {
                mContainer.onCloseExpandedAd();
            }
        }
        super.onDestroy();
    }
}
