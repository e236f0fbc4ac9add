// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.ExtractorMediaSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * Progressive media (mp4, mp3...) read from one file.
 */
public final class ExtractorMediaSource extends BaseMediaSource {

    private ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory) {
        super(uri, dataSourceFactory);
    }

    /**
     * Makes {@link ExtractorMediaSource}s.
     */
    public static final class Factory {

        private final DefaultHttpDataSourceFactory mDataSourceFactory;

        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
            mDataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, mDataSourceFactory);
        }
    }
}
