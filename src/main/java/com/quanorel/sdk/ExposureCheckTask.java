/*
 * Timer task that repositions a handler's content from the ad view's exposure and from where the
 * handler's container sits on screen. Each run reads getExposureChange, then the container's
 * visible rect and window location, and calls handler.setPosition with an offset derived from
 * them.
 */
package com.quanorel.sdk;

import android.graphics.Rect;
import android.view.View;

import com.zendelia.visx.sdk.adview.effect.ManualUnderstitialHandler;
import com.zendelia.visx.sdk.util.display.DisplayUtil;

import java.util.TimerTask;

public class ExposureCheckTask extends TimerTask {
    public final ManualUnderstitialHandler handler;

    public ExposureCheckTask(final ManualUnderstitialHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Zero or negative exposure leaves the position untouched, and full exposure of 100 resets
        // it to 0.
        if (this.handler.adView.getExposureChange() <= 0.0) {
            return;
        }
        if (this.handler.adView.getExposureChange() == 100.0) {
            this.handler.setPosition(0.0f);
            return;
        }
        final View container = this.handler.container;
        final Rect rect = new Rect();
        container.getLocalVisibleRect(rect);
        final float y = rect.top;
        final float bottom = rect.bottom;
        final int[] location = new int[2];
        this.handler.container.getLocationInWindow(location);
        final int windowY = location[1];
        // A positive visible top means the container's upper part is clipped, so that offset is
        // used. Otherwise, while the container's window y is within the visible display, the
        // position is the ad height beyond the visible bottom, negated. For example, a height of
        // 500 and a bottom of 300 gives -200.
        if (y > 0.0f) {
            this.handler.setPosition(y);
        } else if (windowY <= DisplayUtil.getVisibleDisplayRect(this.handler.container).bottom) {
            this.handler.setPosition(-(this.handler.adView.getHeight() - bottom));
        }
    }

}
