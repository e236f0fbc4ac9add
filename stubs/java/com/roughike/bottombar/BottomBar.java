// Stand-in for the BottomBar library's bar (com.roughike:bottom-bar): not served on Maven Central.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of {@link BottomBarTab}s, taken from its children in the layout. A tap selects a tab and
 * tells the listener its id; the first tab starts selected. Selecting a tab that has a bar colour
 * paints the bar with it.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectListener onTabSelectListener;
    private int currentTabPosition = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarTab) {
                BottomBarTab tab = (BottomBarTab) child;
                tabs.add(tab);
                tab.setOnClickListener(v -> selectTabWithId(v.getId()));
            }
        }
        if (!tabs.isEmpty()) {
            select(0, false);
        }
    }

    /**
     * Like the library, the listener is told about the selected tab at once.
     */
    public void setOnTabSelectListener(@NonNull OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (currentTabPosition >= 0) {
            listener.onTabSelected(tabs.get(currentTabPosition).getId());
        }
    }

    public BottomBarTab getTabAtPosition(int position) {
        return tabs.get(position);
    }

    public BottomBarTab getTabWithId(@IdRes int tabResId) {
        for (BottomBarTab tab : tabs) {
            if (tab.getId() == tabResId) {
                return tab;
            }
        }
        return null;
    }

    public void selectTabWithId(@IdRes int tabResId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getId() == tabResId) {
                select(i, true);
                return;
            }
        }
    }

    private void select(int position, boolean notify) {
        if (position == currentTabPosition) {
            return;
        }
        currentTabPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        BottomBarTab tab = tabs.get(position);
        if (tab.hasBarColorWhenSelected()) {
            setBackgroundColor(tab.getBarColorWhenSelected());
        }
        if (notify && onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tab.getId());
        }
    }
}
