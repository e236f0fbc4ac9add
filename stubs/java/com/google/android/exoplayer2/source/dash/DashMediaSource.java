// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.dash.DashMediaSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * DASH media, prepared from its manifest.
 */
public final class DashMediaSource extends BaseMediaSource {

    private DashMediaSource(Uri manifestUri, DefaultHttpDataSourceFactory manifestDataSourceFactory) {
        super(manifestUri, manifestDataSourceFactory);
    }

    /**
     * Makes {@link DashMediaSource}s.
     */
    public static final class Factory {

        private final DefaultHttpDataSourceFactory mManifestDataSourceFactory;

        /**
         * The chunk source factory is dropped, unlike ExoPlayer, which loads the stream's media
         * segments through it.
         */
        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DefaultHttpDataSourceFactory manifestDataSourceFactory) {
            mManifestDataSourceFactory = manifestDataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(manifestUri, mManifestDataSourceFactory);
        }
    }
}
