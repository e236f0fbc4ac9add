// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubePlayer): never published to a registry.
package com.google.android.youtube.player;

/**
 * A YouTube player, handed out once initialization succeeds.
 */
public interface YouTubePlayer {

    void setShowFullscreenButton(boolean show);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void loadVideo(String videoId, int timeMillis);

    /**
     * Something that can initialize a player, such as {@link YouTubePlayerSupportFragment}.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /**
     * Result of {@link Provider#initialize}.
     */
    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }

    /**
     * Events of the video being played.
     */
    interface PlayerStateChangeListener {

        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Why playback failed.
     */
    enum ErrorReason {
    }
}
