// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.dash.DefaultDashChunkSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * Loads the media chunks of a DASH stream.
 */
public final class DefaultDashChunkSource {

    private DefaultDashChunkSource() {
    }

    /**
     * Makes chunk sources reading through the given data source factory.
     */
    public static final class Factory {

        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
        }
    }
}
