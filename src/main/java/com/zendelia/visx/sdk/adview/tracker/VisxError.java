package com.zendelia.visx.sdk.adview.tracker;

/**
 * Failures reported to the developer's tracker. Their codes: request exception 100, server issue
 * 102, response exception 200, no ad 202.
 */
public enum VisxError {
    AD_REQUEST_EXCEPTION,
    AD_REQUEST_SERVER_ISSUE,
    AD_RESPONSE_EXCEPTION,
    NO_AD
}
