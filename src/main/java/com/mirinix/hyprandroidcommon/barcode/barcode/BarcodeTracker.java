/*
 * Ties one tracked barcode to one graphic on the overlay, driven by the detector's tracker
 * callbacks: a new item sets the graphic's id, each update shows the graphic with the latest
 * barcode and notifies the listener, and a missing or finished item takes the graphic off.
 */
package com.mirinix.hyprandroidcommon.barcode.barcode;

import androidx.annotation.Nullable;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.GraphicOverlay;

/**
 * Follows one detected barcode: keeps its graphic on the overlay while it is seen and reports
 * every update to the listener.
 */
final class BarcodeTracker extends Tracker<Barcode> {

    interface Listener {
        void onObjectDetected(@Nullable Barcode barcode);
    }

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    /**
     * Optional and set after construction; until it is set, updates only redraw.
     */
    private Listener listener;

    BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.setId(id);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // Added again on every update because onMissing may have removed it; the overlay keeps a
        // set, so repeats make no duplicate.
        overlay.add(graphic);
        graphic.setBarcode(item);
        if (listener != null) {
            listener.onObjectDetected(item);
        }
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
