/*
 * Retrofit declaration of the advertising endpoints, with paths resolved against the base URL
 * passed to RetrofitClient.init. Each method returns an RxJava Observable of the raw Response, so
 * the HTTP status stays available. The Map body of updateStatistics is written as a JSON object by
 * the Gson converter that RetrofitClient installs.
 */
package com.evnorio.redvertising.network.retroInterface;

import com.evnorio.redvertising.model.Advertising;
import com.evnorio.redvertising.model.AdvertistingStatistic;
import com.evnorio.redvertising.model.Campaign;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetroRedvertisingInterface {

    @GET("api/campaign/")
    Observable<Response<List<Campaign>>> getCampaign(
            @Query("application") String application,
            @Query("tag") String tag,
            @Query("version") int version,
            @Query("app_version") String appVersion
            );

    @GET("api/advertising/")
    Observable<Response<Advertising>> getAdvertising(
            @Query("campaign") int campaign
    );

    @POST("api/advertising-statistic/update_statistics/")
    Observable<Response<AdvertistingStatistic>> updateStatistics(
            @Body Map<String, Object> params);

}
