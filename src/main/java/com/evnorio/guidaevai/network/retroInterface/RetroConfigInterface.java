/*
 * Fetches config entries as a bare list, so with Retrofit's RxJava adapter a non-2xx reply arrives
 * as an error on the Observable.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.Config;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface RetroConfigInterface {

    @GET("api/configs/")
    Observable<List<Config>> getConfigList();
}
