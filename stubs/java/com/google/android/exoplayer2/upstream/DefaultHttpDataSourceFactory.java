// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens http(s) media with the given user agent and the library's default timeouts.
 */
public final class DefaultHttpDataSourceFactory {

    private static final int DEFAULT_TIMEOUT_MILLIS = 8000;

    private final String mUserAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        mUserAgent = userAgent;
    }

    public DefaultHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter listener) {
        this(userAgent);
    }

    /**
     * Opens the media; a non-2xx answer fails as the library's data source does. Blocking.
     */
    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IOException("Unsupported scheme: " + uri);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(DEFAULT_TIMEOUT_MILLIS);
        connection.setReadTimeout(DEFAULT_TIMEOUT_MILLIS);
        connection.setRequestProperty("User-Agent", mUserAgent);
        int responseCode = connection.getResponseCode();
        if (responseCode < 200 || responseCode > 299) {
            connection.disconnect();
            throw new IOException("Response code: " + responseCode);
        }
        return connection.getInputStream();
    }
}
