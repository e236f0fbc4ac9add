// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.Player, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

/**
 * A media player: its playback states and the listener of state changes.
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void addListener(EventListener listener);

    /**
     * Player events.
     */
    interface EventListener {

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }

    /**
     * {@link EventListener} whose methods do nothing unless overridden.
     */
    abstract class DefaultEventListener implements EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
        }
    }
}
