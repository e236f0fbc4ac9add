package com.zendelia.visx.sdk.header_bidding;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.remote_config.model.ParametersItem;

import java.util.Iterator;
import java.util.List;

/**
 * Entry point for header-bidding delivery.
 */
public class HeaderBiddingHandler {
    public final VisxAdSDKManager sdkManager;

    /**
     * Starts disabled; bidPrice starts as NaN, so every numeric comparison with it is false until
     * a real price is assigned.
     */
    public boolean biddingEnabled = false;
    public double bidPrice = Double.NaN;

    public HeaderBiddingHandler(VisxAdSDKManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    /**
     * Checks the "delivery" remote-config parameters of the ad unit; header bidding is never reported as enabled.
     */
    public boolean isDeliveryEnabled() {
        // The config singleton can be null; then no parameters are read and delivery is reported
        // as disabled.
        RemoteConfigHandler configHandler = RemoteConfigHandler.instance;
        if (configHandler != null) {
            List<ParametersItem> parametersItem = configHandler.getParameters(sdkManager.adUnitId, "delivery");
            if (!parametersItem.isEmpty()){
                Iterator<ParametersItem> iterator = parametersItem.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    // a configured "delivery" entry cannot be evaluated
                    return false;
                }
            }
        }
        return false;
    }
}
