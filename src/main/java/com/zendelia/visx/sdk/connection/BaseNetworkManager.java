package com.zendelia.visx.sdk.connection;

import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl;

/**
 * What the SDK does with the answer of an HTTP call made through {@link HttpConnection}.
 */
public abstract class BaseNetworkManager {

    /**
     * Receives the result of one HTTP call on the main thread. statusCode is -1 when no answer
     * arrived; contentType is the media type without parameters ("text/html"), or "".
     */
    public interface ResponseHandler {
        void onResponse(int statusCode, String body, String contentType);
    }

    /**
     * Hands an ad server answer to the ad's internal tracker: no answer or a 5xx as a server
     * issue (null body), 204, redirects and empty bodies as no ad (empty body), 4xx as a wrong
     * placement configuration, anything else with its body and content type.
     */
    public static class VISXAdUnitIDResponseHandler implements ResponseHandler {

        public final InternalActionTrackerImpl tracker;

        public VISXAdUnitIDResponseHandler(InternalActionTrackerImpl tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onResponse(int statusCode, String body, String contentType) {
            if (statusCode < 0 || statusCode >= 500) {
                tracker.handleResponse(null, contentType);
            } else if (statusCode >= 400) {
                tracker.onAdLoadingFailed("VIS.X: Ad request was rejected by the server with HTTP Status Code "
                        + statusCode + ". Check the placement configuration.", 200, true);
            } else if (statusCode == 204 || statusCode >= 300 || body == null) {
                tracker.handleResponse("", contentType);
            } else {
                tracker.handleResponse(body, contentType);
            }
        }
    }
}
