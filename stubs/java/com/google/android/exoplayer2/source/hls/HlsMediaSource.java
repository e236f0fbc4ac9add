// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.hls.HlsMediaSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * HLS media, prepared from its playlist.
 */
public final class HlsMediaSource extends BaseMediaSource {

    private HlsMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    /**
     * Makes {@link HlsMediaSource}s.
     */
    public static final class Factory {

        private final DefaultHttpDataSourceFactory mDataSourceFactory;

        /**
         * Takes only a DefaultHttpDataSourceFactory in this stub, while ExoPlayer's
         * HlsMediaSource.Factory accepts any DataSource.Factory.
         */
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            return new HlsMediaSource(playlistUri, mDataSourceFactory);
        }
    }
}
