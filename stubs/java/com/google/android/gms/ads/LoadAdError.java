// Stand-in for Google Mobile Ads (com.google.android.gms.ads.LoadAdError): not served at this API.
package com.google.android.gms.ads;

/**
 * Why an ad did not load. No ad server answers here, so there is no response info.
 */
public class LoadAdError {

    private final int mCode;
    private final String mMessage;

    public LoadAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    /** Null: no ad server was reached. */
    public ResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + mCode + ", message=" + mMessage + "}";
    }
}
