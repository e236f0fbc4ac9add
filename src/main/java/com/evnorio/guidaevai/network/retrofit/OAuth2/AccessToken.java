package com.evnorio.guidaevai.network.retrofit.OAuth2;

import com.evnorio.guidaevai.network.gsonservice.DataLizer;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * OAuth2 token as the /o/token/ endpoint returns it, plus the expiry date computed when it is saved.
 */
public class AccessToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expires_in")
    private Long expiresIn;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("scope")
    private String scope;
    @SerializedName("expire_date")
    private Date expireDate;

    public AccessToken() {
    }

    /**
     * Rebuilds a token from the JSON written by parse(); null or unreadable text gives null.
     */
    public static AccessToken builder(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            AccessToken token = DataLizer.getGson().fromJson(json, AccessToken.class);
            return token != null && token.getAccessToken() != null ? token : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * JSON text of the token, or null when it has no access token.
     */
    public String parse() {
        if (accessToken == null) {
            return null;
        }
        return DataLizer.getGson().toJson(this);
    }

    /**
     * Value of the Authorization header, e.g. "Bearer abc123".
     */
    public String getInHeader() {
        String type = tokenType == null || tokenType.isEmpty() ? "Bearer" : tokenType;
        // The server may send "bearer"; the header uses the canonical spelling.
        if (type.equalsIgnoreCase("bearer")) {
            type = "Bearer";
        }
        return type + " " + accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Never null: a token without expires_in gives 0.
     */
    public Long getExpiresIn() {
        return expiresIn != null ? expiresIn : 0L;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }
}
