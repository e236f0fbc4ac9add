package com.quanorel.sdk;

import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandler;

import java.util.TimerTask;

/**
 * Timer tick of the manual understitial: hands one repositioning step to the ad view's UI thread,
 * since the timer thread must not move views.
 */
public class ManualUnderstitialTimerTask extends TimerTask {

    public final ManualUnderstitialHandler handler;
    public final ExposureCheckTask exposureCheck;

    public ManualUnderstitialTimerTask(ManualUnderstitialHandler handler) {
        this.handler = handler;
        this.exposureCheck = new ExposureCheckTask(handler);
    }

    @Override
    public void run() {
        if (handler.adView != null && handler.container != null) {
            handler.adView.post(exposureCheck::run);
        }
    }
}
