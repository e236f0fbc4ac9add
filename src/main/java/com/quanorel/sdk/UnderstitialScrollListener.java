/*
 * Asks the handler to recompute its position for its own type on every RecyclerView scroll
 * callback, whatever the scroll distance.
 */
package com.quanorel.sdk;

import androidx.recyclerview.widget.RecyclerView;

import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler;

public class UnderstitialScrollListener extends RecyclerView.OnScrollListener {

    public final UnderstitialHandler handler;

    public UnderstitialScrollListener(final UnderstitialHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        handler.updatePosition(handler.type);
    }
}
