/*
 * A Boolean single observer that hands its subscription to the given VideoPlayerYoutube, so the
 * activity's onDestroy disposes it; it ignores both success and error.
 */
package com.evnorio.guidaevai.activities;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class VideoPlayerYoutubeObserver implements SingleObserver<Boolean>{
    final VideoPlayerYoutube activity;

    VideoPlayerYoutubeObserver(VideoPlayerYoutube activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addDisposable(d);
    }


    @Override
    public void onSuccess(Boolean value) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
