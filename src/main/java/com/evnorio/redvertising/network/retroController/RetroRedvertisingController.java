/*
 * Static entry points for the three advertising calls. Each one builds the service from the shared
 * RetrofitClient, so RetrofitClient.init must have run first or getClient throws. The
 * Response-wrapped Observable goes to Retro.subscribeRetroInterfaceHandleError together with an
 * adapter Observer, which forwards the subscription, each value and any error to the caller's
 * SingleObserver. onNext becomes onSuccess and onComplete is dropped, since a SingleObserver has
 * no completion signal of its own.
 */
package com.evnorio.redvertising.network.retroController;

import android.util.Log;

import com.evnorio.redvertising.model.Advertising;
import com.evnorio.redvertising.model.AdvertistingStatistic;
import com.evnorio.redvertising.model.Campaign;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.redvertising.network.retroInterface.RetroRedvertisingInterface;
import com.evnorio.redvertising.network.retrofit.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class RetroRedvertisingController {
    public static final String TAG = "RedvertisingController";
    /**
     * Sent as the version query parameter of every campaign request.
     */
    private static final int API_VERSION = 4;

    public static void getCampaign(final SingleObserver<List<Campaign>> observer, String application, String tag, String appVersion) {
        // application, tag and appVersion go out as query parameters. Retrofit omits a @Query
        // parameter whose value is null.
        Observable<Response<List<Campaign>>> myCall
                = RetrofitClient.getClient().createService(RetroRedvertisingInterface.class).getCampaign(
                application, tag, API_VERSION, appVersion
        );

        Retro.subscribeRetroInterfaceHandleError(myCall, new Observer<List<Campaign>>() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Passing the Disposable through lets the caller cancel the request.
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(List<Campaign> campaigns) {
                // Each value the helper emits reaches the caller as a success, already unwrapped
                // from the HTTP Response.
                observer.onSuccess(campaigns);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void getAdvertising(final SingleObserver<Advertising> observer, int campaign) {
        Log.e(TAG, "getAdvertising");
        Observable<Response<Advertising>> myCall
                = RetrofitClient.getClient().createService(RetroRedvertisingInterface.class).getAdvertising(
                        campaign
        );

        Retro.subscribeRetroInterfaceHandleError(myCall, new Observer<Advertising>() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Advertising advertising) {
                // The caller receives the Advertising model and checks isAvailable itself.
                observer.onSuccess(advertising);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void updateAdvertisingStatistic(final SingleObserver<AdvertistingStatistic> observer, final int campaign, int contentType) {
        Log.e(TAG, "updateAdvertisingStatistic");
        // The map becomes the JSON request body. With campaign 12 and contentType 1, the body
        // carries campaign 12 and content_type 1 as JSON fields.
        Map<String, Object> params = new HashMap<>();
        params.put("campaign", campaign);
        params.put("content_type", contentType);

        Observable<Response<AdvertistingStatistic>> myCall
                = RetrofitClient.getClient().createService(RetroRedvertisingInterface.class).updateStatistics(
                params
        );

        Retro.subscribeRetroInterfaceHandleError(myCall, new Observer<AdvertistingStatistic>() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(AdvertistingStatistic advertisingStatistic) {
                observer.onSuccess(advertisingStatistic);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
