/*
 * Gson model of the advertising reply: status_code is read into statusCode, and isAvailable is
 * true only for 1, so a missing field (0) means unavailable.
 */
package com.evnorio.redvertising.model;

import com.google.gson.annotations.SerializedName;

public class Advertising {
    private static final int AVAILABLE = 1;
    private static final int NOT_AVAILABLE = -1;

    @SerializedName("status_code")
    private int statusCode;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isAvailable(){
        return statusCode == AVAILABLE;
    }
}
