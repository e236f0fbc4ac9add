/*
 * Runs a Retrofit call on the IO scheduler, delivers results on the Android main thread, and turns
 * non-success HTTP responses into errors for the caller's observer. A wrapping observer sits
 * between the upstream and the caller. It forwards the subscription, passes on the body of 200,
 * 201 and 204 responses, and converts any other status into onError, so the caller sees HTTP
 * failures the same way as network failures.
 */
package com.evnorio.guidaevai.network;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import retrofit2.Response;

public class Retro {
    public static void subscribeRetroInterfaceHandleError(final Observable observable, final Observer observer) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {

                    // Set once an HTTP error has been reported, so a later upstream onComplete is
                    // not passed on after onError.
                    private boolean terminated;

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }


                    @Override
                    public void onNext(Response response) {
                        switch (response.code()) {
                            case 200:
                            case 201:
                            case 204:
                                observer.onNext(response.body());
                                break;
                            default:
                                // Other status codes become errors carrying the server's error_description
                                terminated = true;
                                try {
                                    // Expects a JSON error body with an error_description field; a
                                    // missing body, invalid JSON or absent field throws and falls
                                    // to the catch below.
                                    String error = response.errorBody().string();
                                    JSONObject object = new JSONObject(error);
                                    observer.onError(new Throwable(object.getString("error_description")));
                                } catch (Exception e) {
                                    observer.onError(new Throwable(response.toString()));
                                }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("RetroOnError","onError: "+e.getMessage());
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (!terminated) {
                            observer.onComplete();
                        }
                    }

                });
    }


}
