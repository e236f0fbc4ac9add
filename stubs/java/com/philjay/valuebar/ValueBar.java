// Stand-in for PhilJay's ValueBar view (com.philjay.valuebar, published only outside Maven Central): a horizontal
// bar filled to its value between min and max, with the setters the statistics adapters call.
package com.philjay.valuebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal bar filled in proportion to its value, drawn in one colour with a border colour behind it. */
public class ValueBar extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMin = 0f;
    private float mMax = 100f;
    private float mValue = 0f;
    private boolean mDrawMinMaxText = true;
    private boolean mDrawValueText = true;
    private boolean mTouchEnabled = true;

    public ValueBar(Context context) {
        this(context, null);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.rgb(39, 140, 230));
        mBorderPaint.setColor(Color.LTGRAY);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
    }

    public void setMinMax(float min, float max) {
        mMin = min;
        mMax = max;
        invalidate();
    }

    public void setValue(float value) {
        mValue = Math.max(mMin, Math.min(mMax, value));
        invalidate();
    }

    public float getValue() {
        return mValue;
    }

    public void setColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setDrawMinMaxText(boolean enabled) {
        mDrawMinMaxText = enabled;
        invalidate();
    }

    public void setDrawValueText(boolean enabled) {
        mDrawValueText = enabled;
        invalidate();
    }

    /**
     * Only stores the flag: this stub has no touch handling, so a tap or drag never changes the
     * value whatever the flag says. PhilJay's ValueBar lets the user set the value by touch when
     * touch is enabled.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0, 0, width, height, mBorderPaint);
        float range = mMax - mMin;
        float fraction = range > 0 ? (mValue - mMin) / range : 0f;
        canvas.drawRect(0, 0, width * fraction, height, mBarPaint);
        float baseline = height / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        if (mDrawMinMaxText) {
            canvas.drawText(String.valueOf(mMin), 0, baseline, mTextPaint);
            String max = String.valueOf(mMax);
            canvas.drawText(max, width - mTextPaint.measureText(max), baseline, mTextPaint);
        }
        if (mDrawValueText) {
            String value = String.valueOf(mValue);
            canvas.drawText(value, (width - mTextPaint.measureText(value)) / 2, baseline, mTextPaint);
        }
    }
}
