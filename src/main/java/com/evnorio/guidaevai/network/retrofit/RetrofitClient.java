/*
 * Process-wide singleton that builds Retrofit services with Gson conversion and RxJava2 call
 * adapters on a shared base URL. init must run once with a Context before getClient or any service
 * is used. Each authenticated service gets its own OkHttp client. Its interceptor adds language,
 * JSON and version headers, plus a Bearer header taken from the OAuth2 token when the service is
 * created. Its authenticator asks OAuth2 for a refreshed token after an auth challenge and retries
 * with it. Saving, reading and deleting the token are passed on to OAuth2.
 */
package com.evnorio.guidaevai.network.retrofit;

import android.content.Context;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.network.gsonservice.RetroLizer;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.guidaevai.network.retrofit.OAuth2.OAuth2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final String TAG = "RetrofitClient";

    /**
     * Shared builder reused by every authenticated createService call; its client is swapped on
     * each call, and setBaseUrl changes only services built afterwards.
     */
    private Retrofit.Builder builder;
    private static RetrofitClient instance;

    private OAuth2 oAuth2;
    /**
     * Sent as the App-Version header only when positive.
     */
    private int versionCode;


    private RetrofitClient(Context context, String oAuth2ClientID,
                           String oAuth2ClientSecret, String baseUrl) {
        builder = new Retrofit.Builder().baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create(RetroLizer.getGson()));

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        oAuth2 = new OAuth2(context, oAuth2ClientID, oAuth2ClientSecret);

        try {
            versionCode = 1395;
        } catch (Exception e) {
            versionCode = -1;
        }
    }

    /**
     * Only the first call builds the instance; later calls with other credentials or URLs are
     * ignored, and a null context is rejected only while no instance exists yet.
     */
    public static void init(Context context, String clientId, String clientSecret, String baseUrl) {
        if (instance == null) {
            if (context != null)
                instance = new RetrofitClient(context, clientId, clientSecret, baseUrl);
            else
                throw new IllegalArgumentException("Non-null context required");
        }
    }

    /**
     * Get Instance of RetrofitClient
     *
     * @return instance of RetrofitClient
     */
    public static RetrofitClient getClient() {
        // Return the instance
        return Objects.requireNonNull(instance, "RetrofitClient Call before : init(context)" );
    }

    /**
     * @param baseUrl change baseUrl using for Retrofit, use it if needed
     */
    public void setBaseUrl(String baseUrl) {
        builder.baseUrl(baseUrl);
    }

    public <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, true);
    }

    /*
    * AGGIUNTA DEL TOKEN AI PARAMETRI PASSATI TRAMITE REST CLIENT
    * */
    public <S> S createService(Class<S> serviceClass, Map<String, String> headers) {
        return createService(serviceClass, headers, true);
    }

    public <S> S createService(Class<S> serviceClass, Map<String, String> h, boolean auth) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);


        // A map passed in by the caller is written to directly, so the Authorization entry added
        // below stays in that map after the call.
        Map<String, String> headers = h == null ? new HashMap<>() : h;

        // The Bearer value is fixed at creation time; a service built while no token is held sends
        // no Authorization header and has no authenticator.
        if (auth && oAuth2 != null) {
            AccessToken accessToken = resumeToken();

            if (accessToken != null) {
                // add the header Authorization : Bearer 'accessToken.getToken()'
                headers.put("Authorization", accessToken.getInHeader());

                /*
                * This is the auto-refresh function
                * if it's needed
                * */
                httpClient.authenticator((route, response) -> {

                    // OkHttp calls this after a 401 response; refreshToken blocks on the network
                    // when the cached token has expired and otherwise returns the cached one.
                    AccessToken updatedToken = refreshToken();

                    if (updatedToken != null) {
                        // If the refreshed header equals the one just rejected, retrying would
                        // fail the same way, so returning null stops and hands the 401 to the
                        // caller.
                        if (updatedToken.getInHeader().equals(response.request().header("Authorization"))) {
                            return null;
                        }

                        return response.request().newBuilder()
                                .header("Authorization", updatedToken.getInHeader())
                                .build();
                    } else {
                        return null;
                    }
                });
            }
        }

        // Runs on every request of this client; the per-call headers are applied last, so they
        // override the language and JSON defaults that share their names.
        httpClient.addInterceptor(chain -> {
            Request request = chain.request();
            // A language code stored in SharedController takes precedence over the device locale.
            String language = SharedController.getInstance().languageCode != null ? SharedController.getInstance().languageCode :
                    Locale.getDefault().getLanguage();
            Request.Builder requestBuilder = request.newBuilder()
                    .header("Accept-Language", language)
                    .header("Accept", "application/json")
                    .header("Content-type", "application/json");

            // addHeader appends rather than replaces, so an App-Version already on the request is
            // kept next to this one.
            if (versionCode > 0)
                requestBuilder.addHeader("App-Version", "Android_" + versionCode);

            // aggiungo TUTTI gli headers passati
            for (String key : headers.keySet()) {
                requestBuilder.header(key, headers.get(key));
            }

            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        });

        OkHttpClient client = httpClient.build();

        // The shared builder is locked while its client is set and the service is built, so
        // concurrent callers cannot build with another call's client.
        synchronized (builder) {
            builder.client(client);

            return builder.build().create(serviceClass);
        }
    }

    /*
    * SERVE UTILIZZARE QUESTO METODO SE SULL'HEADER DELLA
    * RICHIESTA NON DEVI UTILIZZARE ANCHE ACCESS-TOKEN-JSON
    * */
    public <S> S createService(String baseUrl, Class<S> serviceClass) {
        // Uses a fresh builder with the given base URL and no token or authenticator, leaving the
        // shared builder untouched.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create(RetroLizer.getGson()));

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        httpClient.addInterceptor(chain -> {
            Request request = chain.request();

            // Here the language always comes from the device locale, not from SharedController.
            Request.Builder requestBuilder = request.newBuilder()
                    .header("Accept-Language", Locale.getDefault().getLanguage())
                    .header("Accept", "application/json")
                    .header("Content-type", "application/json");

            // This version header uses a space where the authenticated services use an underscore.
            if (versionCode > 0)
                requestBuilder.addHeader("App-Version", "Android " + versionCode);

            requestBuilder.method(request.method(), request.body());
            return chain.proceed(requestBuilder.build());
        });


        OkHttpClient client = httpClient.build();

        builder.client(client);

        return builder.build().create(serviceClass);
    }

    public void saveToken(AccessToken accessToken) {
        oAuth2.saveToken(accessToken);
    }

    public AccessToken resumeToken() {
        return oAuth2.resumeToken();
    }

    private AccessToken refreshToken() throws IOException {
        return oAuth2.refreshToken();
    }

    /**
     * Passing null makes OAuth2 clear both the cached token and its stored copy.
     */
    public void deleteToken() {
        oAuth2.saveToken(null);
    }
}
