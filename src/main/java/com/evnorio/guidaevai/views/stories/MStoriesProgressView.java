/*
 * Draws one bar per story with a 4 dp gap between bars, and drives the current bar with a linear
 * ValueAnimator from 0 to 1 over storyDuration. The state is current, the progress within it, and
 * complete. play starts a bar. next is reached when a bar's animation ends or on skip, and it
 * either plays the following bar or marks the row complete. play always cancels the previous
 * animator before creating its own, so at most one bar is animating.
 */
package com.evnorio.guidaevai.views.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Row of story segments, as in Instagram stories. The current segment fills over the story
 * duration; then the listener is told to show the next story, and after the last one that the
 * stories are complete. Skip and reverse end the current segment early, pause and resume hold it.
 */
public class MStoriesProgressView extends View {

    private static final int COLOR_BACKGROUND = 0x66FFFFFF;
    private static final int COLOR_PROGRESS = 0xFFFFFFFF;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    private int storiesCount;
    private long storyDuration = 2000L;
    /**
     * -1 means no story has started, so skip and reverse do nothing until startStories runs.
     */
    private int current = -1;
    private float progress;
    private boolean complete;
    private ValueAnimator animator;
    private StoriesListener storiesListener;

    public MStoriesProgressView(Context context) {
        this(context, null);
    }

    public MStoriesProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MStoriesProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(COLOR_BACKGROUND);
        progressPaint.setColor(COLOR_PROGRESS);
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * Resets to the not-started state without calling the listener. The new count takes effect
     * only through a fresh startStories.
     */
    public void setStoriesCount(int storiesCount) {
        cancelAnimator();
        this.storiesCount = storiesCount;
        current = -1;
        progress = 0f;
        complete = false;
        invalidate();
    }

    /**
     * Read by play, so a new duration applies from the next bar that starts, not to the one
     * running.
     */
    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        this.storiesListener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    /**
     * Starts from the given story; the segments before it are shown as seen.
     */
    public void startStories(int from) {
        // Out-of-range indexes are ignored without a callback, and so is every index when the
        // count is 0.
        if (from < 0 || from >= storiesCount)
            return;
        complete = false;
        play(from);
    }

    /**
     * Ends the current story and moves to the next one.
     */
    public void skip() {
        if (complete || current < 0)
            return;
        cancelAnimator();
        next();
    }

    /**
     * Restarts the previous story, or the first one when already there.
     */
    public void reverse() {
        if (complete || current < 0)
            return;
        cancelAnimator();
        // onPrev is sent even on the first story, where the same bar simply restarts from 0.
        if (storiesListener != null)
            storiesListener.onPrev();
        play(Math.max(0, current - 1));
    }

    public void pause() {
        if (animator != null)
            animator.pause();
    }

    public void resume() {
        if (animator != null)
            animator.resume();
    }

    /**
     * A view marked complete ignores skip and reverse. Clearing the mark lets the user go back from
     * the last story.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void destroy() {
        cancelAnimator();
    }

    private void play(int index) {
        cancelAnimator();
        current = index;
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(storyDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A flag for each animator. ValueAnimator.cancel also reports onAnimationEnd, and
            // without this flag a cancelled bar would advance to the next story.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The identity check is a second guard. cancelAnimator nulls the field before
                // cancelling, so an old animator that ends never matches the current one.
                if (!cancelled && animation == animator)
                    next();
            }
        });
        animator.start();
        invalidate();
    }

    private void next() {
        if (current + 1 < storiesCount) {
            if (storiesListener != null)
                storiesListener.onNext();
            play(current + 1);
        } else {
            // The last bar stays current with progress 1, so onDraw shows every segment full.
            animator = null;
            progress = 1f;
            complete = true;
            invalidate();
            if (storiesListener != null)
                storiesListener.onComplete();
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator old = animator;
            animator = null;
            old.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so that no updates or listener calls arrive after the view leaves the
        // window.
        cancelAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (storiesCount <= 0)
            return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Example: 300 px of width, 3 stories and a 4 px gap give (300 - 8) / 3 = 97.33 px per
        // segment.
        float segment = (width - gap * (storiesCount - 1)) / storiesCount;
        // Too many stories for the width, or no height, gives a non-positive size, and then
        // nothing is drawn.
        if (segment <= 0 || bottom <= top)
            return;
        for (int i = 0; i < storiesCount; i++) {
            float x = left + i * (segment + gap);
            canvas.drawRect(x, top, x + segment, bottom, backgroundPaint);
            // Bars before current are full, the current one shows progress, and later ones are
            // empty. With current at -1, all bars are empty.
            float filled = i < current ? 1f : (i == current ? progress : 0f);
            if (filled > 0f)
                canvas.drawRect(x, top, x + segment * filled, bottom, progressPaint);
        }
    }

    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }
}
