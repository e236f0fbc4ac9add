package com.evnorio.guidaevai.views.pieChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * Round progress chart: a filled arc for the done share over a track, an inner disc that makes it
 * a ring, and the percentage written in the middle. The arc's sweep is animated by
 * PieAngleAnimationMod.
 */
public class PieViewMod extends View {

    private static final int TRACK_COLOR = 0xFFCFD8DC;

    private final float percentage;
    private float pieAngle;
    private int pieInnerPadding;
    private float percentageTextSize;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outerRect = new RectF();

    /**
     * @param percentage the done share, from 0 to 1
     */
    public PieViewMod(Context context, float percentage) {
        super(context);
        this.percentage = Math.max(0f, Math.min(1f, percentage));
        trackPaint.setColor(TRACK_COLOR);
        percentagePaint.setColor(Color.GRAY);
        innerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        setPercentageTextSize(14);
    }

    /**
     * Width of the coloured ring, in dp.
     */
    public void setPieInnerPadding(int padding) {
        pieInnerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        innerPaint.setColor(color);
        invalidate();
    }

    public void setPercentageBackgroundColor(int color) {
        percentagePaint.setColor(color);
        invalidate();
    }

    /**
     * Text size of the percentage, in sp.
     */
    public void setPercentageTextSize(float size) {
        percentageTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    /**
     * The sweep of the done arc, in degrees (360 is the whole pie).
     */
    public float getPieAngle() {
        return pieAngle;
    }

    public void setPieAngle(float pieAngle) {
        this.pieAngle = pieAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0)
            return;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        outerRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        canvas.drawArc(outerRect, -90f, pieAngle, true, percentagePaint);

        // The inner disc stays between a fifth and four fifths of the radius, so both the ring and
        // the text remain visible in a view smaller than the padding.
        float innerRadius = radius;
        if (pieInnerPadding > 0) {
            innerRadius = Math.max(radius * 0.2f, Math.min(radius - pieInnerPadding, radius * 0.8f));
            canvas.drawCircle(cx, cy, innerRadius, innerPaint);
        }

        // The text shrinks to fit inside the inner disc.
        textPaint.setTextSize(Math.min(percentageTextSize, innerRadius * 0.8f));
        String text = Math.round(percentage * 100) + "%";
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, textPaint);
    }
}
