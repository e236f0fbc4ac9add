// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlayerFactory, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Creates players.
 */
public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory,
                                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        // Ignores all three arguments, unlike ExoPlayer, which builds from them.
        return new SimpleExoPlayer();
    }
}
