/*
 * Keeps the current OAuth2 access token in memory and persists it as JSON in private
 * SharedPreferences. On construction it moves a token left in an older obscured preferences file
 * into the new store, or else loads the one already stored. refreshToken returns the cached token
 * while its expiry lies in the future; otherwise it makes a blocking refresh-grant request and
 * saves the result. saveToken stamps the expiry date and then either stores the token or removes
 * it.
 */
package com.evnorio.guidaevai.network.retrofit.OAuth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.utils.ObscuredSharedPreferences;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Response;

public class OAuth2 {
    private static final String KEY_OAUTH2 = "key_oauth2";
    private static final String OLD_FILENAME = "oauth2_file";
    private static final String OLD_KEY = "KEY_ACCESSTOKEN";

    private String clientID, clientSecret;
    private SharedPreferences tokenPreferences;
    /**
     * Cached token read by refreshToken and resumeToken and replaced by saveToken; null means no
     * token is held.
     */
    private AccessToken accessToken;

    public OAuth2(Context context, String clientID, String clientSecret) {
        this.clientID = clientID;
        this.clientSecret = clientSecret;

        // recupero e store del token nel vecchio file con vecchia chiave
        ObscuredSharedPreferences obscuredPreferences = new ObscuredSharedPreferences
                (context,
                        context.getSharedPreferences(OLD_FILENAME, Context.MODE_PRIVATE));

        tokenPreferences = context.getSharedPreferences(KEY_OAUTH2, Context.MODE_PRIVATE);

        // A non-empty token in the old file takes priority: it is parsed, written to the new file,
        // and the old file is cleared, so later constructions fall through to the new store.
        String token = obscuredPreferences.getString(OLD_KEY, null);

        if (token != null && !token.isEmpty()) {
            accessToken = AccessToken.builder(token);

            saveToken(accessToken);

            obscuredPreferences.edit().clear().apply();
        } else
            accessToken = AccessToken.builder(tokenPreferences.getString(KEY_OAUTH2, null));
    }

    /*
     * @NB  --> Questa funzione ha chiamate SINCRONE
     * */
    public AccessToken refreshToken() throws IOException {
        // Locks the instance so concurrent authenticator callbacks refresh one at a time; after a
        // successful refresh, a waiting caller finds the new expiry and gets the cached token
        // back.
        synchronized (this) {

            if (accessToken == null)
                return null;

            // A token with no expiry date counts as expired, so it is refreshed on every call.
            if (accessToken.getExpireDate() == null ||
                    !accessToken.getExpireDate().after(Calendar.getInstance().getTime())) {

                // Built with auth false, so this request carries no Bearer header and installs no
                // authenticator that could call back into this method.
                AccessTokenApi apiService = RetrofitClient.getClient().createService(AccessTokenApi.class, null, false);

                Response<AccessToken> response = apiService.refreshAccessTokenSync(clientID, clientSecret,
                        accessToken.getRefreshToken(), "refresh_token").execute();

                if (response.isSuccessful()) {
                    AccessToken newAccessToken = response.body();

                    if (newAccessToken != null) {
                        saveToken(newAccessToken);

                        return newAccessToken;
                    }
                    else
                        return null;
                } else {
                    // Reads the error body only to count invalid_grant replies in
                    // SharedController; any failure while reading is ignored, and the method
                    // returns null either way.
                    try {
                        String resp = response.errorBody().string();

                        if (resp.contains("invalid_grant")) {
                            SharedController.getInstance().invalidGrant++;
                            SharedController.getInstance().save();
                        }
                    } catch (Exception e) {

                    }

                    return null;
                }
            } else {

                return accessToken;
            }
        }
    }

    public void saveToken(AccessToken newAccessToken) {
        String json = null;
        if (newAccessToken != null) {
            // The expiry is set to now plus getExpiresIn() read as milliseconds and cut to int; a
            // value of zero or less leaves the token's existing expiry date unchanged.
            if(newAccessToken.getExpiresIn() > 0) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.add(java.util.Calendar.MILLISECOND, newAccessToken.getExpiresIn().intValue());
                newAccessToken.setExpireDate(c.getTime());
            }

            json = newAccessToken.parse();
        }

        // A null token, or one whose parse() gives null, clears both the cache and the stored
        // entry; deleteToken in RetrofitClient relies on this by passing null.
        if (json == null) {
            accessToken = null;
            tokenPreferences.edit().remove(KEY_OAUTH2).apply();
        } else {
            accessToken = newAccessToken;
            tokenPreferences.edit().putString(KEY_OAUTH2, json).apply();
        }
    }

    public AccessToken resumeToken() {
        return accessToken;
    }
}
