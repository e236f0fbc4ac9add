/*
 * Sends one log entry to a remote logging endpoint as a JSON array holding a single object with
 * message, severity, UTC timestamp, labels, sourceLocation.function set to the filename, and
 * resource.type "global". The POST goes through HttpConnection, with a VISXAdUnitIDResponseHandler
 * wrapping the manager's internal tracker, to the URL in the visx_remote_logging_url string
 * resource.
 */
package com.zendelia.visx.sdk.logger;

import android.util.Log;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.connection.BaseNetworkManager;
import com.zendelia.visx.sdk.connection.HttpConnection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteLoggingAPI {

    public RemoteLoggingAPI() {

    }

    public static void sendRemoteLog(VisxAdSDKManager sdkManager, String message, VisxLogLevel logLevel, Map<String, String> labels, String filename){

        // The pattern plus the UTC zone set below gives an ISO-8601 instant with milliseconds; the
        // trailing Z is only a literal, so setting the zone to UTC is what makes it correct.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date();
        String formattedDate = formatter.format(date);

        // The message must be non-null, since replaceAll is called on it; every right single
        // quotation mark (U+2019) becomes an ASCII apostrophe.
        message = message.replaceAll("\u2019", "'");

        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        JSONObject sourceLocationObj = new JSONObject();
        JSONObject resourceObj = new JSONObject();
        JSONObject labelsObj = new JSONObject();

        try {
            obj.put("message", message);
            obj.put("severity", logLevel);
            obj.put("timestamp", formattedDate);

            sourceLocationObj.put("function", filename);
            resourceObj.put("type", "global");
            // A null or empty map still sends an empty labels object.
            if (labels != null && !labels.isEmpty()) {
                for (Map.Entry<String, String> entry : labels.entrySet()) {
                    labelsObj.put(entry.getKey(), entry.getValue());
                }
            }

            obj.put("labels", labelsObj);
            obj.put("sourceLocation", sourceLocationObj);
            obj.put("resource", resourceObj);

        } catch (JSONException e) {
            Log.w("VISX_SDK --->", e);
            e.printStackTrace();
        }
        // This runs even after a JSONException, so a partly filled object can still be sent.
        arr.put(obj);
        String jsonString = arr.toString();

        BaseNetworkManager.VISXAdUnitIDResponseHandler handler = new BaseNetworkManager.VISXAdUnitIDResponseHandler(sdkManager.internalTracker);
        HttpConnection httpConnection = new HttpConnection(handler);
        httpConnection.execute(HttpConnection.HttpMethod.POST, sdkManager.context.getString(com.zendelia.visx.sdk.R.string.visx_remote_logging_url), jsonString);
    }
}
