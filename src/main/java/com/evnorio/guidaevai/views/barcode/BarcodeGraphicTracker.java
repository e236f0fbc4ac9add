/*
 * Ties one tracked barcode to its BarcodeGraphic. Each update puts the graphic on the overlay and
 * passes it the new detection, and a miss or the end of tracking takes it off again.
 */
package com.evnorio.guidaevai.views.barcode;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Follows one barcode across camera frames and keeps its graphic on the overlay while it is seen.
 */
public class BarcodeGraphicTracker extends Tracker<Barcode> {

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.setId(id);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // Adding on every update keeps one copy, because the overlay holds a set. It also brings
        // the graphic back after onMissing removed it.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
