package com.zendelia.visx.sdk.remote_config;

import android.content.Context;
import android.util.Log;

import com.zendelia.visx.sdk.R;
import com.zendelia.visx.sdk.connection.HttpConnection;
import com.zendelia.visx.sdk.remote_config.model.ParametersItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Remote configuration of the SDK, fetched once per process from the URL in the string resource
 * visx_remote_config_url. instance stays null until a configuration has arrived, and then every
 * reader finds the parameters of its ad unit in it.
 */
public final class RemoteConfigHandler {

    public static volatile RemoteConfigHandler instance;
    private static boolean requested = false;

    public final List<ParametersItem> parameters;

    public RemoteConfigHandler(List<ParametersItem> parameters) {
        this.parameters = parameters;
    }

    /**
     * Asks for the configuration unless it was already asked for in this process. The request is
     * GET {visx_remote_config_url}?bundle={package}&platform=android&sdkVersion=2.0.0.
     */
    public static synchronized void init(Context context) {
        if (requested) {
            return;
        }
        requested = true;
        String url = context.getString(R.string.visx_remote_config_url)
                + "?bundle=" + context.getPackageName() + "&platform=android&sdkVersion=2.0.0";
        new HttpConnection((statusCode, body, contentType) -> onConfigResponse(statusCode, body))
                .execute(HttpConnection.HttpMethod.GET, url, null);
    }

    private static synchronized void onConfigResponse(int statusCode, String body) {
        if (statusCode != 200 || body == null) {
            // Another ad may ask again later.
            requested = false;
            Log.w("VISX_SDK --->", "Remote config not available, HTTP status " + statusCode);
            return;
        }
        try {
            instance = parse(body);
        } catch (JSONException e) {
            Log.w("VISX_SDK --->", "Remote config not readable: " + e.getMessage());
        }
    }

    /**
     * {"parameters": [{"auid": "...", "group": "...", "key": "...", "value": "..."}, ...]}
     */
    public static RemoteConfigHandler parse(String json) throws JSONException {
        List<ParametersItem> items = new ArrayList<>();
        JSONArray array = new JSONObject(json).optJSONArray("parameters");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                items.add(new ParametersItem(item.optString("auid"), item.optString("group"),
                        item.optString("key"), item.optString("value")));
            }
        }
        return new RemoteConfigHandler(Collections.unmodifiableList(items));
    }

    /**
     * The parameters of one group for one ad unit; an empty list, never null, when there are none.
     */
    public List<ParametersItem> getParameters(String adUnitId, String group) {
        List<ParametersItem> result = new ArrayList<>();
        for (ParametersItem item : parameters) {
            if (item.getAuid().equals(adUnitId) && item.getGroup().equals(group)) {
                result.add(item);
            }
        }
        return result;
    }
}
