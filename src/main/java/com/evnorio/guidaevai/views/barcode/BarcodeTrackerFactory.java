/*
 * Makes a tracker for each barcode newly seen by the Vision multi-processor, handing the barcode
 * to the responder and drawing it on the shared overlay.
 */
package com.evnorio.guidaevai.views.barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.evnorio.guidaevai.utils.GResponder;

public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private GraphicOverlay<BarcodeGraphic> mGraphicOverlay;
    private final GResponder<Barcode> responder;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> mGraphicOverlay, GResponder<Barcode> responder) {
        this.mGraphicOverlay = mGraphicOverlay;
        this.responder = responder;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeGraphic graphic = new BarcodeGraphic(mGraphicOverlay);
        // Fires once per newly tracked barcode, not on every later frame update.
        responder.onResponse(barcode);
        return new BarcodeGraphicTracker(mGraphicOverlay, graphic);
    }
}
