/*
 * A horizontal strip of numbered tabs that snaps to the tab nearest the centre after a swipe and
 * reports tab changes to a listener. init inflates tabSize items into binding.container. post()
 * then measures one item and pads both ends so the first and last tabs can be centred. Lifting a
 * finger starts scrollerTask, which polls scrollX every 35 ms until it stops changing; the stop
 * listener then rounds to the nearest tab, smooth-scrolls there and notifies onTabChangeListner.
 * Clicks, drags and setCurrentQuiz all share currentQuiz and scrollItemWidth.
 */
package com.evnorio.guidaevai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.databinding.SheetTabScrollViewBinding;

public class SheetTabScrollView extends HorizontalScrollView {
    private final String TAG = "SheetTabScrollView";
    /**
     * Delay in milliseconds between scroll polls, also passed as the refresh argument to every
     * onScroll call.
     */
    private final int SCROLLHEADERQUIZ_REFRESH = 35;
    /**
     * scrollItemWidth stays 0 until post() measures a tab; it is used as a divisor, so touch
     * handling is skipped while it is 0.
     */
    private int currentQuiz, tabSize, scrollItemWidth = 0;
    private OnTabChangeListner onTabChangeListner;
    private OnScrollStoppedListener onScrollStoppedListener;
    private SheetTabScrollViewBinding binding;
    /**
     * Holds the most recently inflated tab; its width is taken as the width of every tab.
     */
    private View itemView;
    /**
     * Last scrollX seen by scrollerTask, compared on each poll to detect whether scrolling has
     * stopped.
     */
    private int initialPosition;
    private int scrollSettleCount = 0;

    public SheetTabScrollView(Context context, int tabSize, int layoutId) {
        super(context);
        init(tabSize, layoutId);
    }

    private Runnable scrollerTask;
    private boolean scroll = true;

    public void init(int tabSize, int layoutId) {
        this.tabSize = tabSize;
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        binding = SheetTabScrollViewBinding.inflate(LayoutInflater.from(getContext()), null);
        // Hidden until post() has sized the edge spacers, so the strip never shows without its
        // padding.
        binding.getRoot().setVisibility(INVISIBLE);
        for (int i = 0; i < tabSize; i++) {
            itemView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            ((TextView) itemView.findViewById(R.id.number)).setText(String.valueOf(i + 1));
            // The tag carries the tab index; the click handler strips the prefix and parses it
            // back.
            itemView.setTag("item_" + i);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = view.getTag().toString().replace("item_", "");
                    if (onTabChangeListner != null)
                        onTabChangeListner.onScroll(Integer.parseInt(tag), SCROLLHEADERQUIZ_REFRESH);
                }
            });
            binding.container.addView(itemView);
        }
        addView(binding.getRoot());
        scrollerTask = new Runnable() {
            public void run() {
                int newPosition = getScrollX();
                if (initialPosition - newPosition == 0) {//has stopped
                    scrollSettleCount++;
                    // Stopping needs eleven unchanged polls in a row, about 385 ms at 35 ms each;
                    // any movement resets the count.
                    if (scrollSettleCount > 10) {
                        if (onScrollStoppedListener != null)
                            onScrollStoppedListener.onScrollStopped();
                    } else {
                        initialPosition = getScrollX();
                        SheetTabScrollView.this.postDelayed(scrollerTask, SCROLLHEADERQUIZ_REFRESH);
                    }
                } else {
                    scrollSettleCount = 0;
                    initialPosition = getScrollX();
                    SheetTabScrollView.this.postDelayed(scrollerTask, SCROLLHEADERQUIZ_REFRESH);
                }

            }
        };

        setOnScrollStoppedListener(new OnScrollStoppedListener() {
            @Override
            public void onScrollStopped() {
                // Rounds to the nearest tab: with width 100, scrollX 249 gives (249+50)/100 = 2
                // and scrollX 251 gives 3.
                int nearestTab = (getScrollX() + (scrollItemWidth / 2)) / scrollItemWidth;
                // Clamps to the last tab in case the view scrolled past its final snap position.
                if (nearestTab > tabSize - 1) {
                    currentQuiz = tabSize - 1;
                } else
                    currentQuiz = nearestTab;
                final int finalX = currentQuiz * scrollItemWidth;
                smoothScrollTo(finalX, 0);
                if (onTabChangeListner != null)
                    onTabChangeListner.onScroll(currentQuiz, SCROLLHEADERQUIZ_REFRESH);
            }
        });

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the strip does not scroll while disabled
                // or before tab width is known.
                if (!scroll || scrollItemWidth == 0)
                    return true;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Setting -1 makes the first poll count as movement, so the settle count
                    // starts fresh after each release.
                    initialPosition = -1;
                    SheetTabScrollView.this.postDelayed(scrollerTask, SCROLLHEADERQUIZ_REFRESH);
                }
                if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    scrollSettleCount = 0;
                    // During a drag, listeners hear about each new nearest tab at once, but no
                    // snapping happens until release.
                    if (currentQuiz != (getScrollX() + (scrollItemWidth / 2)) / scrollItemWidth) {
                        currentQuiz = (getScrollX() + (scrollItemWidth / 2)) / scrollItemWidth;
                        if (onTabChangeListner != null)
                            onTabChangeListner.onScroll(currentQuiz, SCROLLHEADERQUIZ_REFRESH);
                    }

                }
                // Returning false lets HorizontalScrollView perform the actual scrolling.
                return false;
            }
        });
        post();
    }

    private void post() {
        // Posting defers the measurement until the item has been attached and laid out, so
        // getWidth returns a real size.
        itemView.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
                scrollItemWidth = itemView.getWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.leftMargin.getLayoutParams();
                // Each spacer is half the screen minus half a tab, so scrollX = i * width centres
                // tab i; with a 1080 px screen and 120 px tabs, the spacer is 480 and tab 0 spans
                // 480 to 600.
                layoutParams.width = metrics.widthPixels / 2 - scrollItemWidth / 2;
                binding.leftMargin.setLayoutParams(layoutParams);
                layoutParams = (LinearLayout.LayoutParams) binding.rightMargin.getLayoutParams();
                layoutParams.width = metrics.widthPixels / 2 - scrollItemWidth / 2;
                binding.rightMargin.setLayoutParams(layoutParams);

                binding.getRoot().setVisibility(VISIBLE);

            }
        });
    }

    public void setCurrentQuiz(int quiz) {
        // Only the upper bound is clamped; a negative quiz is stored as given.
        if (quiz > tabSize - 1) {
            currentQuiz = tabSize - 1;
        } else
            currentQuiz = quiz;
        itemView.post(new Runnable() {
            @Override
            public void run() {
                // Computed inside the posted runnable so that scrollItemWidth has been measured by
                // the time it is used.
                int finalX = Math.min(quiz, tabSize - 1) * scrollItemWidth;
                smoothScrollTo(finalX, 0);
            }
        });
    }

    public SheetTabScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SheetTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SheetTabScrollView(Context context) {
        super(context);
    }

    /**
     * Swaps the tab at position for a freshly inflated layout, keeping its number, tag and click
     * behaviour; itemView then points to this new tab.
     */
    public void itemChanged(int position, int layoutId) {
        binding.container.removeViewAt(position);

        itemView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        ((TextView) itemView.findViewById(R.id.number)).setText(String.valueOf(position + 1));
        itemView.setTag("item_" + position);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = view.getTag().toString().replace("item_", "");
                if (onTabChangeListner != null)
                    onTabChangeListner.onScroll(Integer.parseInt(tag), SCROLLHEADERQUIZ_REFRESH);
            }
        });
        binding.container.addView(itemView, position);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    public void setOnTabChangeListner(OnTabChangeListner onTabChangeListner) {
        this.onTabChangeListner = onTabChangeListner;
    }

    private void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    /**
     * Every call shown passes SCROLLHEADERQUIZ_REFRESH (35) as refresh.
     */
    public interface OnTabChangeListner {
        void onScroll(int tabPosition, int refresh);
    }

}
