/*
 * Keeps a set of graphics under one lock and draws them all in onDraw, scaled from preview to view
 * coordinates. add, remove, clear and setCameraInfo end with postInvalidate rather than
 * invalidate, so they can be called from any thread. setCameraInfo supplies the preview size and
 * facing, and the scale factors are recomputed from them at every draw.
 */
package com.evnorio.guidaevai.views.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Transparent view laid over the camera preview that draws one graphic per detected item. The
 * camera's preview size and facing let graphics map preview coordinates to view coordinates.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /**
     * Guards the graphic set together with the preview size and facing, so a change never lands
     * halfway through a draw.
     */
    private final Object lock = new Object();
    /**
     * A set, so adding a graphic that is already shown keeps one copy. The drawing order is not
     * fixed.
     */
    private final Set<T> graphics = new HashSet<>();
    private int previewWidth;
    private int previewHeight;
    private float widthScaleFactor = 1.0f;
    private float heightScaleFactor = 1.0f;
    private int facing = CameraSource.CAMERA_FACING_BACK;

    /**
     * Something drawn on the overlay for one detected item. Its scale and translate methods turn
     * preview coordinates into overlay coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScaleFactor;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScaleFactor;
        }

        /**
         * The front camera's image is mirrored.
         */
        public float translateX(float x) {
            // Example: with a 1080-pixel-wide overlay and scale 1.5, x = 100 maps to 1080 - 150 =
            // 930 for the front camera and to 150 for the back one.
            if (overlay.facing == CameraSource.CAMERA_FACING_FRONT)
                return overlay.getWidth() - scaleX(x);
            return scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public List<T> getGraphics() {
        synchronized (lock) {
            // A copy, so the caller can walk the graphics without holding the lock while others
            // change the set.
            return new ArrayList<>(graphics);
        }
    }

    /**
     * Called by CameraSourcePreview once the camera runs.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // Until setCameraInfo gives a non-zero size, the factors keep their last value, which
            // is 1 at first. Example: an overlay 1080 wide over a 720-wide preview scales by 1.5.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScaleFactor = (float) getWidth() / previewWidth;
                heightScaleFactor = (float) getHeight() / previewHeight;
            }
            for (Graphic graphic : graphics)
                graphic.draw(canvas);
        }
    }
}
