// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultBandwidthMeter, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.upstream;

/**
 * Estimates bandwidth from transfers; nothing reads its estimate here.
 */
public class DefaultBandwidthMeter {

    public DefaultBandwidthMeter() {
    }
}
