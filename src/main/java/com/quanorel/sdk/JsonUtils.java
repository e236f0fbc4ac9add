/*
 * Parses JSON text with org.json and logs each outcome under the tag "j". The two getters share
 * the static lastParsedObject, which holds the object from the latest getter call whose input
 * parsed as an object, even if the key lookup then failed.
 */
package com.quanorel.sdk;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static final String TAG = "j";
    public static JSONObject lastParsedObject;

    /**
     * Accepts text that parses as either an object or an array; only valid input is logged.
     */
    public static boolean isValidJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            try {
                new JSONArray(json);
            } catch (JSONException arrayException) {
                return false;
            }
        }
        Log.i(TAG, "VALID JSON String: " + json);
        return true;
    }

    /**
     * Returns an empty string when the text is not an object or the key is missing, so an empty
     * stored value and a failure look the same.
     */
    public static String getJsonString(String json, String key) {
        String value = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            lastParsedObject = jsonObject;
            value = jsonObject.getString(key);
            Log.i(TAG, "APIResponse: Key: " + key + " Parsed JSON String Value: " + value);
            return value;
        } catch (JSONException e) {
            Log.v(TAG, "APIResponse: Parsing JSON Fail: " + e.getMessage());
            return value;
        }
    }

    /**
     * Falls back to false on bad JSON or a missing key, so a stored false and a failure look the
     * same to the caller.
     */
    public static boolean getJsonBoolean(String json, String key){
        boolean value = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            lastParsedObject = jsonObject;
            value = jsonObject.getBoolean(key);
            Log.i(TAG, "APIResponse: Key: " + key + " Parsed JSON String Value: " + value);
            return value;
        } catch (JSONException e) {
            Log.v(TAG, "APIResponse: Parsing JSON Fail: " + e.getMessage());
            return value;
        }
    }
}
