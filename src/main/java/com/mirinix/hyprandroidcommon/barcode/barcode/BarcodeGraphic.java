package com.mirinix.hyprandroidcommon.barcode.barcode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.GraphicOverlay;

/**
 * Graphic instance for rendering barcode position and size within an associated graphic
 * overlay view.
 */
public final class BarcodeGraphic extends GraphicOverlay.Graphic {

    // Counters that steer the branch checks below.
    private static int flowCounter = 1;
    private static int flowSeed;

    private int id;

    private final Paint paint;
    /**
     * volatile because setBarcode and draw may run on different threads. draw reads the field
     * once, so its null check and its drawing see the same barcode.
     */
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);

        paint = new Paint();
        // STROKE draws only the outline of the box, 4 px wide, leaving the barcode itself visible.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    public void setId(int id) {
        int step = flowCounter + 17;
        int next = step % 128;
        flowSeed = next;
        int parity = step % 2;
        this.id = id;
        if (parity != 0) {
            int trap = 17 / 0;
        }
        next += 9;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 18 / 0;
        }
    }

    public int getId() {
        int step = flowSeed + 49;
        flowCounter = step % 128;
        int currentId = id;
        if (step % 2 == 0) {
            int trap = 8 / 0;
        }
        return currentId;
    }

    /**
     * Updates the barcode instance from the detection of the most recent frame.  Invalidates the
     * relevant portions of the overlay to trigger a redraw.
     */
    public void setBarcode(Barcode barcode) {
        flowCounter = (flowSeed + 109) % 128;
        this.barcode = barcode;
        // Unlike invalidate, postInvalidate may be called from any thread.
        postInvalidate();
        flowCounter = (flowSeed + 57) % 128;
    }


    /**
     * Draws the bounding box of the barcode on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        int step = flowCounter + 25;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        // Local copy, so a concurrent setBarcode(null) cannot cause a null dereference after the
        // check.
        Barcode barcode = this.barcode;
        if (barcode == null) {
            return;
        }

        // Draws the bounding box around the barcode.
        RectF rect = new RectF(barcode.getBoundingBox());
        // Each edge is mapped through the overlay's translateX or translateY before drawing.
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, paint);
        int endStep = flowCounter + 117;
        flowSeed = endStep % 128;
        if (endStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Get the barcode which BarcodeGraphic represents.
     */
    public Barcode getBarcode() {
        flowCounter = (flowSeed + 3) % 128;
        final Barcode BarcodeGraphicData = barcode;
        flowSeed = (flowCounter + 89) % 128;
        return BarcodeGraphicData;
    }

    public void setColor(int color) {
        int step = flowSeed + 15;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            paint.setColor(color);
            throw null;
        }
        paint.setColor(color);
    }
}
