// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.source.BaseMediaSource, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A media source read from one URI through a data source factory.
 */
public abstract class BaseMediaSource implements MediaSource {

    private final Uri mUri;
    private final DefaultHttpDataSourceFactory mDataSourceFactory;

    protected BaseMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
    }

    @Override
    public void loadSourceInfo() throws IOException {
        try (InputStream in = mDataSourceFactory.open(mUri)) {
            if (in.read() < 0) {
                throw new IOException("Empty media: " + mUri);
            }
        }
    }
}
