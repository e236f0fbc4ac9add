// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.SimpleExoPlayer, 2.8-2.11 API): only 2.14+ is served.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Player without decoders. Preparing loads the start of the media on a background thread; a
 * source that cannot be loaded fails as a source error, and one that can fails as a renderer
 * error, since nothing here can decode it. The player never reaches {@link #STATE_READY}.
 */
public class SimpleExoPlayer implements Player {

    private final Handler mHandler;
    private final List<EventListener> mListeners = new ArrayList<>();
    private boolean mPlayWhenReady;
    private int mPlaybackState = STATE_IDLE;
    private int mWindowIndex;
    private long mPositionMs;
    /** Counts prepare calls, so the result of an older preparation is dropped. */
    private int mPrepareCount;
    private boolean mReleased;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        mListeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (mPlayWhenReady != playWhenReady) {
            mPlayWhenReady = playWhenReady;
            notifyStateChanged();
        }
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    /**
     * Only records the window and position, unlike ExoPlayer, where the player seeks and the
     * position then moves on during playback; getCurrentPosition here keeps returning exactly this
     * value.
     */
    public void seekTo(int windowIndex, long positionMs) {
        mWindowIndex = windowIndex;
        mPositionMs = positionMs;
    }

    public long getCurrentPosition() {
        return mPositionMs;
    }

    public int getCurrentWindowIndex() {
        return mWindowIndex;
    }

    /**
     * The resetState flag is ignored, unlike ExoPlayer, where true clears the previous media's
     * timeline and track state.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        if (mReleased) {
            return;
        }
        if (resetPosition) {
            mWindowIndex = 0;
            mPositionMs = 0;
        }
        final int prepareId = ++mPrepareCount;
        setPlaybackState(STATE_BUFFERING);
        Thread loader = new Thread(() -> {
            ExoPlaybackException error;
            try {
                mediaSource.loadSourceInfo();
                error = ExoPlaybackException.createForRenderer(
                        new IllegalStateException("No decoder available for this media"));
            } catch (IOException e) {
                error = ExoPlaybackException.createForSource(e);
            }
            final ExoPlaybackException failure = error;
            mHandler.post(() -> {
                if (mReleased || prepareId != mPrepareCount) {
                    return;
                }
                for (EventListener listener : new ArrayList<>(mListeners)) {
                    listener.onPlayerError(failure);
                }
                setPlaybackState(STATE_IDLE);
            });
        }, "ExoPlayer:Loader");
        loader.setDaemon(true);
        loader.start();
    }

    public void release() {
        mReleased = true;
        mListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
        mPlaybackState = STATE_IDLE;
    }

    private void setPlaybackState(int playbackState) {
        if (mPlaybackState != playbackState) {
            mPlaybackState = playbackState;
            notifyStateChanged();
        }
    }

    private void notifyStateChanged() {
        for (EventListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(mPlayWhenReady, mPlaybackState);
        }
    }
}
