/*
 * Draws an orange outline around one barcode's bounding box on a GraphicOverlay. updateItem stores
 * each new detection and asks the overlay to redraw, and draw then maps the latest box into
 * overlay coordinates.
 */
package com.evnorio.guidaevai.views.barcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Frames a detected barcode on the overlay.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile Barcode barcode;
    private int id;

    public BarcodeGraphic(GraphicOverlay<?> overlay) {
        super(overlay);
        rectPaint.setColor(Color.parseColor("#FF9800"));
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Barcode getBarcode() {
        return barcode;
    }

    /**
     * Takes the latest position of the barcode and redraws.
     */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // The barcode is read once into a local, so a detection stored from another thread between
        // the null check and the drawing cannot change the box halfway.
        Barcode current = barcode;
        if (current == null)
            return;
        RectF rect = new RectF(current.getBoundingBox());
        float left = translateX(rect.left);
        float right = translateX(rect.right);
        // With the front camera translateX mirrors, so left maps past right. In a 1000-pixel-wide
        // view at scale 1, box 100..300 becomes 900..700, which is reordered here to 700..900.
        rect.left = Math.min(left, right);
        rect.right = Math.max(left, right);
        rect.top = translateY(rect.top);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
    }
}
