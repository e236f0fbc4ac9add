package com.evnorio.guidaevai.activities;

import android.webkit.JavascriptInterface;

/**
 * Bridge of the Vimeo player page ("AndroidInterceptor"): the page reports the end of the video.
 */
public class JavascriptInterceptor {

    @JavascriptInterface
    public void videoEnded(boolean ended) {
        if (ended) {
            VimeoPlayerActivity.videoEnded();
        }
    }
}
