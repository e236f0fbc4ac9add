package com.zendelia.visx.sdk.adview.effect;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the scrolling view an inline ad scrolls in, which the understitial and sticky effects
 * anchor to.
 */
public final class AnchorViewUtil {

    /**
     * The view itself or its nearest ancestor that is a ScrollView or RecyclerView; null if there
     * is none.
     */
    public static View findAnchorView(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof ScrollView || current instanceof RecyclerView) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
