package com.zendelia.visx.sdk.mediation.backfilling;

import com.zendelia.visx.sdk.mediation.adapter.model.BackfillingResponse;
import com.zendelia.visx.sdk.mediation.adapter.model.Mediation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads a backfilling response: {"mediations": [{"class_package": "...", "class_name": "...",
 * "parameters": {"key": "value"}}]}. A null entry in the array stays null in the list.
 */
public final class BackfillingResponseParser {

    public static BackfillingResponse parse(String json) throws JSONException {
        BackfillingResponse response = new BackfillingResponse();
        response.mediations = new ArrayList<>();
        JSONArray array = new JSONObject(json).optJSONArray("mediations");
        if (array == null) {
            return response;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                response.mediations.add(null);
                continue;
            }
            Mediation mediation = new Mediation();
            mediation.classPackage = item.optString("class_package", null);
            mediation.className = item.optString("class_name", null);
            mediation.parameters = new HashMap<>();
            JSONObject parameters = item.optJSONObject("parameters");
            if (parameters != null) {
                Iterator<String> keys = parameters.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    mediation.parameters.put(key, parameters.optString(key));
                }
            }
            response.mediations.add(mediation);
        }
        return response;
    }
}
