// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.trackselection;

/**
 * Chooses the tracks to play, with the library's defaults.
 */
public class DefaultTrackSelector {

    public DefaultTrackSelector() {
    }
}
