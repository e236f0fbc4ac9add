// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultRenderersFactory, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

import android.content.Context;

/**
 * Supplies the player's renderers; no audio or video decoder is available here.
 */
public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
