package com.zendelia.visx.sdk.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports scroll changes to a listener on every API level, for understitial ads
 * on devices older than Android 6, where ScrollView has no scroll change listener.
 */
public class VisxAppCompatScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public OnScrollChangeListener appCompatOnScrollChangeListener;

    public VisxAppCompatScrollView(Context context) {
        super(context);
    }

    public VisxAppCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisxAppCompatScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null removes the listener.
     */
    public void setAppCompatOnScrollChangeListener(OnScrollChangeListener listener) {
        this.appCompatOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (appCompatOnScrollChangeListener != null) {
            appCompatOnScrollChangeListener.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}
