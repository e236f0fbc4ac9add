package com.quanorel.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zendelia.visx.sdk.adview.effect.CompanionHandler;

/**
 * Companion slide-in from the side: shows the companion when the slide starts and leaves it at
 * the left edge when it ends.
 */
public class HorizontalSlideListener extends AnimatorListenerAdapter {

    public final CompanionHandler handler;

    public HorizontalSlideListener(CompanionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (handler.companionLayout != null) {
            handler.companionLayout.setVisibility(View.VISIBLE);
        }
        if (handler.webView != null) {
            handler.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (handler.companionLayout != null) {
            handler.companionLayout.setTranslationX(0);
        }
    }
}
