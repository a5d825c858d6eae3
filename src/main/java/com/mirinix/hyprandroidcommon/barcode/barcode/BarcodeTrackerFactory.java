package com.mirinix.hyprandroidcommon.barcode.barcode;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.GraphicOverlay;

/**
 * Factory for creating a tracker and associated graphic to be associated with a new barcode.  The
 * multi-processor uses this factory to create barcode trackers as needed -- one for each barcode.
 */
final class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    // Counters that steer the branch checks below.
    private static int flowCounter = 1;
    private static int flowSeed;
    /**
     * Every tracker created here draws into this single overlay.
     */
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeTracker.Listener listener;
    private final int color;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay,
                                 BarcodeTracker.Listener barcodeListner, int colorForOverlay) {
        overlay = barcodeGraphicOverlay;
        listener = barcodeListner;
        color = colorForOverlay;
    }

    private Tracker<Barcode> createTracker() {
        // Each barcode gets its own graphic, all sharing one overlay and one color.
        BarcodeGraphic graphic = new BarcodeGraphic(overlay);
        graphic.setColor(color);
        BarcodeTracker tracker = new BarcodeTracker(overlay, graphic);
        // The listener is optional. Without it, trackers still draw, but no detection is reported.
        if (listener != null) {
            int step = flowSeed + 51;
            flowCounter = step % 128;
            if (!(step % 2 == 0)) {
                tracker.setListener(listener);
            } else {
                tracker.setListener(listener);
                int trap = 3 / 0;
            }
        }
        return tracker;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        flowSeed = (flowCounter + 57) % 128;
        final Tracker<Barcode> tracker = createTracker();
        int step = flowSeed + 19;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 15 / 0;
        }
        return tracker;
    }
}
