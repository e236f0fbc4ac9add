// Stand-in for the BottomBar library's tab view (com.roughike:bottom-bar): not served on Maven Central.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a {@link BottomBar}, declared as its child in the layout (android:id is the tab id,
 * android:text its title). It keeps the bar colour to show while it is selected and shows a badge
 * count after its title.
 */
public class BottomBarTab extends TextView {

    private CharSequence title;
    private int barColorWhenSelected;
    private boolean hasBarColor;
    private int badgeCount;

    public BottomBarTab(Context context) {
        this(context, null);
    }

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        title = getText();
    }

    public void setBarColorWhenSelected(int color) {
        barColorWhenSelected = color;
        hasBarColor = true;
        if (isSelected() && getParent() instanceof BottomBar) {
            ((BottomBar) getParent()).setBackgroundColor(color);
        }
    }

    public void setBadgeCount(int count) {
        badgeCount = Math.max(count, 0);
        setText(badgeCount > 0 ? title + " (" + badgeCount + ")" : title);
    }

    public void removeBadge() {
        setBadgeCount(0);
    }

    boolean hasBarColorWhenSelected() {
        return hasBarColor;
    }

    int getBarColorWhenSelected() {
        return barColorWhenSelected;
    }
}
