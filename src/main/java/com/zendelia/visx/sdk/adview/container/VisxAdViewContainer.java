/*
 * A RelativeLayout that hosts the ad view and turns its own size and configuration changes into
 * Callback events. A change from a non-zero size to 0x0 reports onClosed. The first change from
 * 0x0 to a non-zero size reports onSizeInitialized once; if no callback is set yet, the size is
 * kept in pendingSize and setCallback delivers it. An orientation of landscape or portrait reports
 * onRotate. The container also holds a ModalViewCallback and an UnderstitialHandler for other code
 * to fetch.
 */
package com.zendelia.visx.sdk.adview.container;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zendelia.visx.sdk.adview.effect.UnderstitialHandler;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;

public class VisxAdViewContainer extends RelativeLayout {

    /**
     * Set by the first change from 0x0 to a non-zero size and never reset here, so
     * onSizeInitialized is reported at most once per container.
     */
    public boolean sizeInitialized = false;

    public VisxAdViewContainer(Context context) {
        super(context);
        applyTransparentBackground();
    }

    public VisxAdViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTransparentBackground();
    }

    public VisxAdViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTransparentBackground();
    }

    /**
     * The transparent colour is applied only when no background was given, for example through XML
     * attributes, so an explicit background is kept.
     */
    public final void applyTransparentBackground() {
        if (getBackground() == null) {
            this.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        }
    }

    public void addCustomView(View customView) {
        if (customView != null) {
            // A VisxAdView replaces every current child, so the container holds one ad at a time.
            // Other views are added next to the existing children, and null is ignored.
            if (customView instanceof VisxAdView) {
                removeAllViews();
                addView(customView);
            } else {
                addView(customView);
            }
        }
    }

    // -- States & Transitions

    public Callback callback;

    public interface Callback {

        void onClosed();

        void onSizeInitialized(int width, int height);

        void onCloseExpandedAd();

        void onDestroy();

        void onRotate();
    }

    public ModalViewCallback modalViewCallback;

    public UnderstitialHandler understitialHandler;

    public interface ModalViewCallback {

        void onClosed();
    }

    public ModalViewCallback getModalViewCallback() {
        return modalViewCallback;
    }

    public UnderstitialHandler getUnderstitialHandler() {
        return understitialHandler;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // Delivers a size measured before any callback existed, then clears it so it is delivered
        // only once.
        if (pendingSize != null) {
            callback.onSizeInitialized(pendingSize.x, pendingSize.y);
            pendingSize = null;
        }
    }

    public void onCloseExpandedAd() {
        // setCallback must have been called first, since this and onDestroy use callback without a
        // null check.
        callback.onCloseExpandedAd();
    }
    public void onDestroy() {
        callback.onDestroy();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A shrink from a real size to 0x0 counts as the container closing; for example, 320x50 to
        // 0x0 fires onClosed.
        if (width == 0 && height == 0 && oldWidth != 0 && oldHeight != 0) {
            if (callback != null) {
                callback.onClosed();
            }
        }
        // Only a change from 0x0 to a size with both sides non-zero counts as initialization; for
        // example, 0x0 to 320x50 reports 320, 50.
        if (oldWidth == 0 && oldHeight == 0 && width != 0 && height != 0) {
            if (!sizeInitialized) {
                sizeInitialized = true;
                if (callback == null) {
                    pendingSize = new Point(width, height);
                } else {
                    // Anything the callback throws is logged and not propagated, so a failing
                    // listener does not abort this size-change pass.
                    try {
                        callback.onSizeInitialized(width, height);
                    } catch (RuntimeException ex) {
                        Log.e("VISX_SDK --->", "VIS.X SDK failed : RuntimeException.", ex);
                    } catch (Exception ex) {
                        Log.e("VISX_SDK --->", "VIS.X SDK failed : Caught Exception.", ex);
                    } catch (Error ex) {
                        Log.e("VISX_SDK --->", "VIS.X SDK failed : Uncaught Error.", ex);
                    }

                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int rotation = newConfig.orientation;
        // This fires on any configuration change whose orientation is landscape or portrait, so it
        // is not limited to actual rotations. An undefined orientation is ignored.
        if (rotation == Configuration.ORIENTATION_LANDSCAPE || rotation == Configuration.ORIENTATION_PORTRAIT) {
            if (callback != null) {
                callback.onRotate();
            }
        }
    }

    /**
     * Holds the size when initialization happens before setCallback; setCallback consumes it and
     * clears it.
     */
    public Point pendingSize;

    public void setModalViewCallback(ModalViewCallback modalViewCallback) {
        this.modalViewCallback = modalViewCallback;
    }

    public void setUnderstitialHandler(UnderstitialHandler understitialHandler) {
        this.understitialHandler = understitialHandler;
    }
}
