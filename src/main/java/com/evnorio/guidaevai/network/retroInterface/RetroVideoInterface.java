/*
 * Retrofit service with one call, which fetches the video list from api/videos/ as an RxJava
 * Observable over the full Response.
 */
package com.evnorio.guidaevai.network.retroInterface;

import com.evnorio.guidaevai.data.models.realm.Video;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface RetroVideoInterface {

    /**
     * Get list of videos
     */
    @GET("api/videos/")
    Observable<Response<List<Video>>> getVideo();
}
