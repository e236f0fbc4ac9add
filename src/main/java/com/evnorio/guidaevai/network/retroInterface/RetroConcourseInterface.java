/*
 * Declares the Retrofit calls for the card-code contest: share images, code checks, instant-win
 * checks and reports of completed contest actions.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.noRealm.ConcourseImage;
import com.evnorio.guidaevai.data.models.noRealm.StatusCodeConcourse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RetroConcourseInterface {
    @GET("api/contest-share-images/")
    Observable<Response<List<ConcourseImage>>> contestShareText();

    /**
     * The code goes into the URL path, so the caller must pass a value that is valid as a path
     * segment.
     */
    @POST("api/card-codes/{code}/check_code/")
    Observable<Response<StatusCodeConcourse>> sendCode(@Path("code") String code, @Body Map<String, Object> body);

    /**
     * Same path shape as sendCode, but this one asks whether the code won instantly.
     */
    @POST("api/card-codes/{code}/check_instant_win/")
    Observable<Response<StatusCodeConcourse>> isWonConcourse(@Path("code") String code, @Body Map<String, Object> body);

    @POST("api/contest-user-actions/")
    Observable<Response<ResponseBody>> contestActionCompleted(@Body Map<String, Object> body);
}
