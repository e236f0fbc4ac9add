/*
 * Keeps one OAuth2 access token in memory and mirrors it as a JSON string in a private
 * SharedPreferences file. The constructor restores the stored copy. saveToken stamps an expiry
 * date and writes both copies, and refreshToken reads that date to decide whether a network
 * request is needed. resumeToken returns whatever is held without checking expiry.
 */
package com.evnorio.redvertising.network.retrofit.OAuth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.redvertising.network.retrofit.RetrofitClient;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Response;

public class OAuth2 {

    /**
     * Serves both as the preferences file name and as the key of the token JSON inside that file.
     */
    private static final String KEY_OAUTH2 = "key_oauth2";
    private static final String OLD_KEY = "KEY_ACCESSTOKEN";
    private static final String OLD_FILENAME = "oauth2_file";

    private String
            clientID,
            clientSecret;

    private AccessToken accessToken;

    private SharedPreferences tokenPreferences;

    /**
     * When nothing has been saved yet, null is passed to AccessToken.builder.
     */
    public OAuth2(Context context, String clientID, String clientSecret) {
        this.clientID = clientID;
        this.clientSecret = clientSecret;

        tokenPreferences = context.getSharedPreferences(KEY_OAUTH2, Context.MODE_PRIVATE);

        accessToken = AccessToken.builder(tokenPreferences.getString(KEY_OAUTH2, null));
    }


    /**
     * Refresh the access token if needed
     * @return the new or old access token if available, null otherwise
     * @throws IOException if the network request fails
     */
    public AccessToken refreshToken() throws IOException {
        // Locking on the instance keeps concurrent callers from sending overlapping refresh
        // requests; later callers wait and then re-check the token the first caller saved.
        synchronized (this) {
            if (accessToken == null) {
                return null;
            }

            // A token with no expire date never returns here and always goes on to the refresh
            // request.
            if (accessToken.getExpireDate() != null && accessToken.getExpireDate().after(Calendar.getInstance().getTime())) {
                return accessToken;
            }

            Call<AccessToken> accessTokenCall = RetrofitClient.getClient().createService(AccessTokenApi.class, null, false).refreshAccessTokenSync(clientID, clientSecret, accessToken.getRefreshToken(), "refresh_token");

            // execute blocks the calling thread, and an IOException from it propagates to the
            // caller.
            Response<AccessToken> response = accessTokenCall.execute();

            if (response.isSuccessful()) {
                AccessToken token = response.body();

                if (token != null) {
                    // The new token gets its expiry stamped and is persisted before it is
                    // returned.
                    saveToken(token);
                    return token;
                }
            } else {
                try {
                    String errorBody = response.errorBody().string();

                    errorBody.contains("invalid_grant");
                }catch (Exception e){
                }
            }

            // Reached on a failed response or an empty body, and the token held in memory is left
            // unchanged.
            return null;
        }
    }


    /**
     * Passing null, or a token whose parse() yields null, clears both the field and the stored
     * entry. Otherwise the expire date is the current time plus getExpiresIn() counted in
     * milliseconds and truncated to int. A value of 0 or less sets no date, so refreshToken will
     * always request a new token for it. apply writes to disk asynchronously, but the field is
     * updated immediately.
     */
    public void saveToken(AccessToken accessToken) {
        String json = null;

        if (accessToken != null) {
            if (accessToken.getExpiresIn() > 0) {
                Calendar calendar = Calendar.getInstance();

                calendar.add(Calendar.MILLISECOND, accessToken.getExpiresIn().intValue());

                accessToken.setExpireDate(calendar.getTime());
            }

            json = accessToken.parse();
        }

        if (json == null) {
            this.accessToken = null;
            tokenPreferences.edit().remove(KEY_OAUTH2).apply();
        } else {
            this.accessToken = accessToken;
            tokenPreferences.edit().putString(KEY_OAUTH2, json).apply();
        }
    }


    public AccessToken resumeToken() {
        return accessToken;
    }
}
