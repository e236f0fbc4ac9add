// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.DefaultLoadControl, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

/**
 * Buffering policy of the player, with the library's defaults.
 */
public class DefaultLoadControl {

    public DefaultLoadControl() {
    }
}
