// Stand-in for the YouTube Android Player API (com.google.android.youtube.player.YouTubeInitializationResult): never published to a registry.
package com.google.android.youtube.player;

/**
 * Why a player could not be initialized.
 */
public enum YouTubeInitializationResult {
    /** The YouTube app, which does the playing, is not installed. */
    SERVICE_MISSING
}
