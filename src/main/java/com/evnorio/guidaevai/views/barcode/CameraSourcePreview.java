/*
 * Hosts a SurfaceView for the camera picture and lays it out with any other children at the
 * camera's aspect ratio, centred and cropped. Starting needs two conditions: start sets
 * startRequested and the surface callback sets surfaceAvailable. startIfReady is reached from
 * start, surfaceCreated and onLayout, and opens the camera only when both hold. Once the camera
 * runs, it tells the overlay the preview size and facing and asks for a new layout, so onLayout
 * can size the children from the real preview.
 */
package com.evnorio.guidaevai.views.barcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows the camera picture of a CameraSource, with its children (the GraphicOverlay) laid over it
 * at the same size. The camera starts once both start() was called and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private static final String TAG = "CameraSourcePreview";

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * @throws SecurityException when the camera permission is not granted
     * @throws IOException       when the camera cannot be opened
     */
    public void start(CameraSource cameraSource) throws IOException, SecurityException {
        // A null source stops the one currently held and then drops the reference, so no start is
        // requested.
        if (cameraSource == null)
            stop();
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    /**
     * The overlay has to be set before start, because startIfReady passes it the preview size as
     * soon as the camera opens.
     */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException, SecurityException {
        this.overlay = overlay;
        start(cameraSource);
    }

    public void stop() {
        if (cameraSource != null)
            cameraSource.stop();
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException, SecurityException {
        if (!startRequested)
            return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is cleared before throwing, so later surface or layout callbacks do not
            // try again and throw again until start is called anew.
            startRequested = false;
            throw new SecurityException("Camera permission not granted");
        }
        if (surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                Size size = cameraSource.getPreviewSize();
                if (size != null) {
                    // Example: a 1280x720 preview is reported as 720 wide and 1280 high in
                    // portrait, and as 1280 by 720 in landscape.
                    int min = Math.min(size.getWidth(), size.getHeight());
                    int max = Math.max(size.getWidth(), size.getHeight());
                    // In portrait the camera image is turned, so its short side is the width.
                    if (isPortraitMode())
                        overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                    else
                        overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                overlay.clear();
            }
            // The request is cleared only after a successful start, so later layouts do not
            // restart the camera. requestLayout lets onLayout recompute the children from the
            // now-known preview size.
            startRequested = false;
            requestLayout();
        }
    }

    private boolean isPortraitMode() {
        // Any orientation other than landscape, undefined included, counts as portrait.
        return getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // If start was called before the surface existed, this is where the camera actually
            // opens. Errors are only logged because the callback cannot throw them.
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                Log.e(TAG, "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child is first measured to the full view size. onLayout remeasures them once the
        // preview's aspect ratio is known.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Children fill the view; once the camera runs, they keep the camera's aspect ratio, centred
     * and cropped to the view.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;

        Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            int previewWidth = isPortraitMode() ? size.getHeight() : size.getWidth();
            int previewHeight = isPortraitMode() ? size.getWidth() : size.getHeight();
            // Fit the width first; if that leaves space above or below, fit the height instead.
            childHeight = (int) ((float) layoutWidth / previewWidth * previewHeight);
            // Example in portrait with a 1080x2340 view and a 1280x720 preview, taken as 720x1280.
            // Fitting the width gives 1080/720*1280 = 1920, which is less than 2340. The height
            // therefore becomes 2340 and the width 2340/1280*720 = 1316.
            if (childHeight < layoutHeight) {
                childHeight = layoutHeight;
                childWidth = (int) ((float) layoutHeight / previewHeight * previewWidth);
            }
        }

        // A child wider than the view gets a negative offset: (1080 - 1316) / 2 = -118. It
        // overflows equally on both sides and is cropped.
        int offsetX = (layoutWidth - childWidth) / 2;
        int offsetY = (layoutHeight - childHeight) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredWidth() != childWidth || child.getMeasuredHeight() != childHeight)
                child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(offsetX, offsetY, offsetX + childWidth, offsetY + childHeight);
        }

        try {
            // Layout is the last link of the start chain. startIfReady returns at once when no
            // start is pending.
            startIfReady();
        } catch (SecurityException se) {
            Log.e(TAG, "Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }
}
