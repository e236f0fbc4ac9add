package com.evnorio.guidaevai.billing.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the Play Store reported for this app: the owned items with a verified signature, by SKU,
 * and the product details (JSON) of the SKUs that were asked for.
 */
public class Inventory {
    private final Map<String, Purchase> mPurchaseMap = new HashMap<>();
    private final Map<String, String> mSkuDetailsMap = new HashMap<>();

    public Inventory() {
    }

    List<String> getAllOwnedSkus() {
        return new ArrayList<>(mPurchaseMap.keySet());
    }

    void addPurchase(Purchase purchase) {
        mPurchaseMap.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(String json) throws JSONException {
        mSkuDetailsMap.put(new JSONObject(json).getString("productId"), json);
    }
}
