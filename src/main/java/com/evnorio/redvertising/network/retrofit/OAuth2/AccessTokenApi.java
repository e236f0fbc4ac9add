/*
 * Declares the Retrofit endpoints that obtain and refresh OAuth2 tokens, with each argument sent
 * as a form-encoded field and each response body read as an AccessToken. The password and refresh
 * calls share the /o/token/ path and differ only in the fields and grant_type string the caller
 * sends. The Call variants return an unstarted request that the caller must execute or enqueue.
 * The Observable variants deliver their result through RxJava.
 */
package com.evnorio.redvertising.network.retrofit.OAuth2;

import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccessTokenApi {

    /**
     * Sends the same request as getAccessToken but as a plain Call, so the caller chooses when and
     * on which thread it runs.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Call<AccessToken> silentLogin(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("grant_type") String grant_type,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Wrapping the body in Response lets subscribers read the HTTP status and error body instead
     * of receiving only the parsed token.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Observable<Response<AccessToken>> getAccessToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("grant_type") String grant_type,
            @Field("username") String username,
            @Field("password") String password
    );

    /**
     * Posts to a separate path and sends profile fields in place of grant_type and username.
     */
    @FormUrlEncoded
    @POST("/api/login-facebook/")
    Observable<Response<AccessToken>> getFacebookAccessToken(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("facebook_id") String facebook_id,
            @Field("email") String email,
            @Field("password") String password,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name
    );

    /**
     * OAuth2.refreshToken executes this synchronously with grant_type "refresh_token" and the
     * refresh token held in memory.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Call<AccessToken> refreshAccessTokenSync(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refresh_token,
            @Field("grant_type") String grant_type
    );

    /**
     * Emits the bare AccessToken, so a non-2xx status reaches the subscriber as an error rather
     * than as a Response it can inspect.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Observable<AccessToken> refreshAccessTokenAsync(
            @Field("client_id") String client_id,
            @Field("client_secret") String client_secret,
            @Field("refresh_token") String refresh_token,
            @Field("grant_type") String grant_type
    );
}
