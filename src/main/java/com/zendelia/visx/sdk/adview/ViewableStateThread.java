/*
 * Background thread that polls an ad view every 100 ms and runs a viewability check while the view
 * is visible. It reports changes in whether the view is on screen to the view's onViewableChange.
 * The view is held only weakly. The thread ends when the view is collected, when it is
 * interrupted, when isStopped is set, or when a RuntimeException arises during a check.
 */
package com.zendelia.visx.sdk.adview;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.zendelia.visx.sdk.adview.viewability.ViewabilityManager;
import com.zendelia.visx.sdk.adview.webview.VisxAdView;

import java.lang.ref.WeakReference;

public class ViewableStateThread extends Thread {
    public static final String TAG = "ViewableStateThread";
    /**
     * The last reported on-screen state, starting from the constructor's value, so a first poll
     * that matches it produces no callback.
     */
    public boolean isViewable;
    /**
     * volatile so that a flag set from another thread is seen by the loop.
     */
    public volatile boolean isStopped;
    public final ViewabilityManager viewabilityManager;
    public final WeakReference<VisxAdView> viewRef;

    public interface ViewableChangeListener {
        void onViewableChange(boolean viewable);
    }

    public ViewableStateThread(VisxAdView view, boolean isViewable) {
        this.viewRef = new WeakReference<>(view);
        this.isViewable = isViewable;
        this.viewabilityManager = new ViewabilityManager();
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        while (!isInterrupted() && !this.isStopped) {
            if (this.viewRef == null || this.viewRef.get() == null) {
                break;
            }
            try {
                if (this.viewRef.get().getVisibility() == View.VISIBLE) {
                    this.viewabilityManager.checkViewability(this.viewRef.get());
                }
                // getGlobalVisibleRect returns false when no part of the view is on screen. Only a
                // change from the last state calls back, and the callback runs on this background
                // thread.
                boolean isOnScreen = this.viewRef.get().getGlobalVisibleRect(rect);
                if (isOnScreen != this.isViewable) {
                    this.isViewable = isOnScreen;
                    this.viewRef.get().onViewableChange(this.isViewable);
                }
            } catch (RuntimeException e) {
                // Any runtime failure while checking ends the thread without logging.
                return;
            }
            try {
                sleep(100);
            } catch (InterruptedException e) {
                Log.e(TAG, "InterruptedException in " + TAG + ".run(): " + e.getMessage());
                // Restoring the interrupt flag makes the loop condition fail, so an interrupt
                // during sleep ends the thread after the log line.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public synchronized void start() {
        // Clears isStopped before starting; Thread.start still throws if this thread was already
        // started, so a stopped instance cannot run again.
        this.isStopped = false;
        super.start();
    }
}
