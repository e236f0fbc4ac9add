package com.zendelia.visx.sdk.adview.modal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.container.VisxAdViewContainer;

/**
 * Shows a loaded interstitial full screen: the ad container registered for the ad unit is moved
 * into this activity. It finishes when the ad reports its modal closed, and stops the ad when it
 * is destroyed. While it is shown it is the context dialogs of the ad are opened in.
 */
public class VisxInterstitialActivity extends Activity {

    public static final String EXTRA_AD_UNIT_ID = "visx_ad_unit_id";
    public static final String EXTRA_ORIENTATION = "visx_orientation";
    /**
     * Key of this activity in VisxAdSDKManager.contextMap.
     */
    public static final String CONTEXT_KEY = "context.key";

    private VisxAdViewContainer mContainer;
    private FrameLayout mRoot;
    private String mAdUnitId;

    /**
     * orientation is an ActivityInfo.SCREEN_ORIENTATION_* value, or -1 to keep the current one.
     */
    public static Intent createIntent(Context context, String adUnitId, int orientation) {
        Intent intent = new Intent(context, VisxInterstitialActivity.class);
        intent.putExtra(EXTRA_AD_UNIT_ID, adUnitId);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }

        mAdUnitId = getIntent().getStringExtra(EXTRA_AD_UNIT_ID);
        mContainer = mAdUnitId != null ? VisxAdSDKManager.sInterstitialContainers.get(mAdUnitId) : null;
        if (mContainer == null) {
            finish();
            return;
        }

        mRoot = new FrameLayout(this);
        mRoot.setBackgroundColor(Color.BLACK);
        if (mContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        }
        mRoot.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mRoot);

        mContainer.setModalViewCallback(this::finish);
        VisxAdSDKManager.contextMap.put(CONTEXT_KEY, this);
    }

    @Override
    protected void onDestroy() {
        if (mContainer != null) {
            mContainer.setModalViewCallback(null);
            mRoot.removeView(mContainer);
            VisxAdSDKManager.contextMap.remove(CONTEXT_KEY);
            VisxAdSDKManager.sInterstitialContainers.remove(mAdUnitId, mContainer);
            if (mContainer.callback != null) {
                mContainer.onDestroy();
            }
        }
        super.onDestroy();
    }
}
