/*
 * Downloads the video list, saves it locally with Video.write, and then passes the same list to
 * the caller's SingleObserver, which also receives the Disposable so it can cancel.
 */
package com.evnorio.guidaevai.network.retroController;

import com.evnorio.guidaevai.data.models.realm.Video;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroVideoInterface;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import retrofit2.Response;

public class RetroVideoController {

    private static final String TAG = "RetroVideoController";

    public static void getVideo(SingleObserver<List<Video>> observer) {
        RetroVideoInterface retrofit = RetrofitClient.getClient().createService(RetroVideoInterface.class);

        Observable<Response<List<Video>>> observable = retrofit.getVideo();

        Retro.subscribeRetroInterfaceHandleError(
                observable,
                new Observer<List<Video>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(List<Video> videoList) {
                        // Writing before onSuccess means an observer that reads local storage
                        // already finds the new videos there.
                        Video.write(videoList);
                        observer.onSuccess(videoList);
                    }

                    // Failures go straight to the caller; nothing is written locally in that case.
                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }
}
