package com.quanorel.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.zendelia.visx.sdk.adview.effect.CompanionHandler;

/**
 * Companion slide-in from below: shows the companion when the slide starts and leaves it at its
 * target height (offsetY) when it ends.
 */
public class VerticalSlideListener extends AnimatorListenerAdapter {

    public final CompanionHandler handler;

    public VerticalSlideListener(CompanionHandler handler) {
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
            handler.companionLayout.setTranslationY(handler.offsetY);
        }
    }
}
