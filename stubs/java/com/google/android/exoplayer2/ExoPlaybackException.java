// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.ExoPlaybackException, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

/**
 * A playback failure: the media could not be loaded, or could not be rendered.
 */
public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    static ExoPlaybackException createForSource(java.io.IOException cause) {
        return new ExoPlaybackException(cause);
    }

    static ExoPlaybackException createForRenderer(Exception cause) {
        return new ExoPlaybackException(cause);
    }
}
