/*
 * Retrofit declarations for token requests sent as form-encoded POST bodies. The password grant
 * and the refresh grant both go to /o/token/, each in a blocking Call form and an RxJava form. A
 * separate endpoint trades Facebook profile fields for an AccessToken. The leading slash in these
 * paths makes Retrofit resolve them against the host root, ignoring any path segment in the base
 * URL.
 */
package com.evnorio.guidaevai.network.retrofit.OAuth2;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccessTokenApi {
    /**
     * Password grant exposed as a Call, so the caller can run it synchronously with execute() or
     * queue it, instead of subscribing to an Observable.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Call<AccessToken> silentLogin(@Field("client_id") String clientID, @Field("client_secret") String clientSecret,
                                  @Field("grant_type") String grantType, @Field("username") String username,
                                  @Field("password") String password);

    @FormUrlEncoded
    @POST("/o/token/")
    Observable<Response<AccessToken>> getAccessToken(@Field("client_id") String clientID,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("grant_type") String grantType,
                                                     @Field("username") String username,
                                                     @Field("password") String password);

    /**
     * Refresh grant as an Observable of the body alone; with the RxJava2 adapter, a non-2xx reply
     * arrives as an HttpException error instead of a value.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Observable<AccessToken> refreshAccessTokenAsync(@Field("client_id") String clientID,
                                                    @Field("client_secret") String clientSecret,
                                                    @Field("refresh_token") String refresh_token,
                                                    @Field("grant_type") String grantType);

    /**
     * Blocking refresh used by OAuth2.refreshToken, which executes it inside its synchronized
     * block and passes the literal grant type refresh_token.
     */
    @FormUrlEncoded
    @POST("/o/token/")
    Call<AccessToken> refreshAccessTokenSync(@Field("client_id") String clientID,
                                             @Field("client_secret") String clientSecret,
                                             @Field("refresh_token") String refresh_token,
                                             @Field("grant_type") String grantType);

    /**
     * Posts Facebook identity and profile fields to a login endpoint instead of the OAuth token
     * path; the Response wrapper lets callers read the error status and body.
     */
    @FormUrlEncoded
    @POST("/api/login-facebook/")
    Observable<Response<AccessToken>> getFacebookAccessToken(@Field("client_id") String clientID,
                                                     @Field("client_secret") String clientSecret,
                                                     @Field("facebook_id") String facebook_id,
                                                     @Field("email") String email,
                                                     @Field("password") String password,
                                                     @Field("first_name") String first_name,
                                                     @Field("last_name") String last_name);
}
