package com.evnorio.guidaevai.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Periodic signal for the quiz sheets' clocks. Once started it calls every listener with its id on
 * the main thread, first after the start delay and then at each period, until stopped. The
 * listeners keep the count themselves.
 */
public class SheetTimer {

    private final int id;
    private final List<SheetTimerListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long period;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started)
                return;
            // Scheduled before notifying, so a listener that stops the timer cancels this one.
            handler.postDelayed(this, period);
            for (SheetTimerListener listener : new ArrayList<>(listeners))
                listener.onSheetTimerSignal(id);
        }
    };

    public SheetTimer(int id) {
        this.id = id;
    }

    public void addListener(SheetTimerListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * @param delay  milliseconds before the first signal
     * @param period milliseconds between signals
     */
    public void start(long delay, long period) {
        handler.removeCallbacks(tick);
        this.period = period;
        started = true;
        handler.postDelayed(tick, delay);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public interface SheetTimerListener {
        void onSheetTimerSignal(int id);
    }
}
