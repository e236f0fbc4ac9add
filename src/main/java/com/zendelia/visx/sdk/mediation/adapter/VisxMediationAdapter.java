package com.zendelia.visx.sdk.mediation.adapter;

import android.content.Context;

import com.zendelia.visx.sdk.mediation.VISXMediationEventListener;

import java.util.Map;

/**
 * Implemented by an app's adapter for another ad network, which the SDK loads by class name when
 * the ad server answers with a backfilling response. The adapter needs a public no-argument
 * constructor and reports back through the event listener.
 */
public interface VisxMediationAdapter {

    void loadAd(Map<String, String> parameters, Context context, VISXMediationEventListener eventListener);

    void show();

    void destroy();
}
