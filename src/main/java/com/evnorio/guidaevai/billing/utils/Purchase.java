package com.evnorio.guidaevai.billing.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item as the Play Store reports it: the purchase JSON and its signature, which
 * IabHelper has verified before building this object.
 */
public class Purchase {
    private final String mSku;
    private final String mOriginalJson;
    private final String mSignature;

    Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mSku = new JSONObject(jsonPurchaseInfo).getString("productId");
    }

    String getSku() {
        return mSku;
    }
}
