package com.zendelia.visx.sdk.util.display;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.View;

/**
 * Screen, window and view geometry helpers. Rects are in screen pixels unless a method says dp.
 */
public final class DisplayUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * getDensity(context));
    }

    public static int pxToDp(int px, Context context) {
        return Math.round(px / getDensity(context));
    }

    public static Display getDisplay(Activity activity) {
        return activity.getWindowManager().getDefaultDisplay();
    }

    /**
     * Metrics of the whole display the activity is shown on.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        getDisplay(activity).getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    public static Rect getScreenRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * The window area not covered by system bars; the whole screen when the context is no Activity.
     */
    public static Rect getVisibleDisplayRect(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            return getVisibleDisplayRect(((Activity) context).getWindow().getDecorView());
        }
        return getScreenRect(context);
    }

    public static Rect getVisibleDisplayRect(View view) {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    public static Size getVisibleDisplaySize(Context context) {
        Rect rect = getVisibleDisplayRect(context);
        return new Size(rect.width(), rect.height());
    }

    /**
     * The part of the view that is visible on screen, empty when none is.
     */
    public static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        if (view != null && !view.getGlobalVisibleRect(rect)) {
            rect.setEmpty();
        }
        return rect;
    }

    /**
     * The view's full bounds on screen; the screen itself when there is no view.
     */
    public static Rect getViewRect(Context context, View view) {
        if (view == null) {
            return getScreenRect(context);
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Frame that ad positions are measured from: the visible part of the anchor, or the visible
     * window without one.
     */
    public static Rect getVisibleFrame(Context context, View anchorView) {
        return anchorView != null ? getVisibleRect(anchorView) : getVisibleDisplayRect(context);
    }

    /**
     * Bounds of the anchor on screen, or the visible window without one.
     */
    public static Rect getAnchorRect(Context context, View anchorView) {
        return anchorView != null ? getViewRect(context, anchorView) : getVisibleDisplayRect(context);
    }

    /**
     * Size of the navigation bar: the part of the real display the app cannot use. Zero when
     * there is none or the context is no Activity.
     */
    public static Size getNavigationBarSize(Context context) {
        if (!(context instanceof Activity)) {
            return new Size(0, 0);
        }
        Display display = getDisplay((Activity) context);
        Point appSize = new Point();
        Point realSize = new Point();
        display.getSize(appSize);
        display.getRealSize(realSize);
        if (appSize.x < realSize.x) {
            return new Size(realSize.x - appSize.x, appSize.y);
        }
        if (appSize.y < realSize.y) {
            return new Size(appSize.x, realSize.y - appSize.y);
        }
        return new Size(0, 0);
    }
}
