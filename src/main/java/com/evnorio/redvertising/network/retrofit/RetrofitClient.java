/*
 * Process-wide Retrofit setup for the advertising API. init creates the single instance with a
 * base URL and an OAuth2 token store, and getClient returns that instance afterwards. Each
 * createService call builds a fresh OkHttp client with fixed timeouts and a header interceptor.
 * For authorized services it also attaches the stored token and an authenticator that retries with
 * a refreshed token. The Retrofit builder is shared by every service of the instance, while the
 * baseUrl overload builds its own builder and never authenticates.
 */
package com.evnorio.redvertising.network.retrofit;

import android.content.Context;

import com.evnorio.guidaevai.network.gsonservice.DataLizer;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.redvertising.network.retrofit.OAuth2.OAuth2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final String TAG = "RetrofitClient";

    private static RetrofitClient instance;
    /**
     * Shared across calls and changed by client() in createService, hence the lock there.
     */
    private Retrofit.Builder builder;
    private OAuth2 oAuth2;

    private RetrofitClient(Context context, String clientId, String clientSecret, String baseUrl) {
        builder = new Retrofit.Builder().baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create(DataLizer.getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        oAuth2 = new OAuth2(context, clientId, clientSecret);
    }

    /**
     * Only the first call takes effect: later calls keep the first base URL and credentials. A
     * null context is rejected only on that first call.
     */
    public static void init(Context context, String clientId, String clientSecret, String baseUrl) {
        if (instance == null) {
            if (context == null)
                throw new IllegalArgumentException("Non-null context required");
            instance = new RetrofitClient(context, clientId, clientSecret, baseUrl);
        }
    }

    /**
     * Throws NullPointerException, not IllegalStateException, when init has not run.
     */
    public static RetrofitClient getClient() {
        if (instance != null)
            return instance;
        else
            throw new NullPointerException(TAG+ " Call before : init(context)");
    }

    public <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, null, true);
    }

    public <S> S createService(Class<S> serviceClass, Map<String, String> header) {
        return createService(serviceClass, header, true);
    }

    /**
     * auth has an effect only when a token is already stored. With no token, the service gets
     * neither an Authorization header nor an authenticator, so its requests go out
     * unauthenticated.
     */
    public <S> S createService(Class<S> serviceClass, Map<String, String> header, boolean auth) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);

        // When the caller passes a map, that same map receives the Authorization entry below, so
        // the map is changed by the call.
        final Map<String, String> finalHeader = header == null ? new HashMap<>() : header;
        final boolean useAuth = auth && oAuth2 != null;

        if (auth && oAuth2 != null) {
            AccessToken token = resumeToken();
            if (token != null) {
                finalHeader.put("Authorization", token.getInHeader());

                // OkHttp calls authenticate after a 401 response. Returning null makes it stop and
                // deliver that response to the caller.
                okHttpBuilder.authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        AccessToken token = refreshToken();
                        if (token != null)
                            if (token.getInHeader().equals(response.request().header("Authorization")))
                                return null;
                            else
                                return response.request().newBuilder().header("Authorization", token.getInHeader()).build();

                        return null;
                    }
                });
            }
        }

        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                // Default headers are set first, and the loop after them uses header(), which
                // replaces rather than appends, so a caller entry such as Accept overrides the
                // default. With an Italian default locale, Accept-Language is "it".
                Request.Builder builder = originalRequest.newBuilder().header("Accept-Language", Locale.getDefault().getLanguage())
                        .header("Accept", "application/json")
                        .header("Content-type", "application/json");

                for (String item : finalHeader.keySet())
                    builder.header(item, finalHeader.get(item));

                // The stored token is read on each request, so a refreshed token is sent.
                if (useAuth && finalHeader.containsKey("Authorization")) {
                    AccessToken current = resumeToken();
                    if (current != null)
                        builder.header("Authorization", current.getInHeader());
                }

                builder.method(originalRequest.method(), originalRequest.body());
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        });

        // Locking the shared builder stops a concurrent call from swapping in its own client
        // between client() and build().
        synchronized (builder) {
            return builder.client(okHttpBuilder.build()).build().create(serviceClass);
        }
    }

    /**
     * Unlike the other overloads, this one ignores the instance builder and OAuth2. It never adds
     * an Authorization header, and each call builds a new Retrofit.
     */
    public <S> S createService(String baseUrl, Class<S> serviceClass) {
        Retrofit.Builder builder =  new Retrofit.Builder().baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create(DataLizer.getGson()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);

        // Aggiungo gli header alla richiesta
        okHttpBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();

                Request.Builder builder = originalRequest.newBuilder().header("Accept-Language", Locale.getDefault().getLanguage())
                        .header("Accept", "application/json")
                        .header("Content-type", "application/json");

                builder.method(originalRequest.method(), originalRequest.body());
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        });

        return builder.client(okHttpBuilder.build()).build().create(serviceClass);
    }

    public void saveToken(AccessToken token) {
        oAuth2.saveToken(token);
    }

    public AccessToken resumeToken() {
        return oAuth2.resumeToken();
    }

    /**
     * Private and called only from the authenticator in createService.
     */
    private AccessToken refreshToken() throws IOException {
        return oAuth2.refreshToken();
    }

    /**
     * Storing null clears the token. Later createService calls with auth then build
     * unauthenticated services until a new token is saved.
     */
    public void deleteToken() {
        oAuth2.saveToken(null);
    }
}
