/*
 * Checks how CameraSourcePreview maps preview-frame coordinates onto a GraphicOverlay. A 300 by
 * 400 overlay is laid out, and a CameraSource asking for a 640 by 480 preview is started through
 * the preview. The surface-created callbacks are fired by hand so the camera can start. A graphic
 * added to the overlay then translates the frame's width and height, and records where they land
 * when the overlay draws.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraSourcePreviewTest {

    // Frames reach the detector unrotated, width by height, so the frame's far corner must land
    // on the overlay's far corner.
    @Test
    public void overlayMapsTheFrameCornerToItsOwnCorner() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        CameraSourcePreview preview = new CameraSourcePreview(context, null);
        GraphicOverlay<GraphicOverlay.Graphic> overlay = new GraphicOverlay<>(context, null);
        // Layout fixes the overlay at 300 wide and 400 high, the corner the frame must map onto.
        overlay.layout(0, 0, 300, 400);
        CameraSource source = new CameraSource.Builder(context).setRequestedPreviewSize(640, 480).build();

        preview.start(source, overlay);
        SurfaceView surfaceView = (SurfaceView) preview.getChildAt(0);
        // Robolectric's fake surface holder does not create a surface by itself, so every
        // registered callback is told the surface exists. Only after this is the preview size
        // checked to be non-null.
        for (SurfaceHolder.Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surfaceView.getHolder());
        }
        Camera.Size size = source.getPreviewSize();
        assertNotNull(size);
        float[] corner = new float[2];
        overlay.add(new GraphicOverlay.Graphic(overlay) {
            @Override
            public void draw(Canvas canvas) {
                // translateX and translateY scale frame coordinates to overlay coordinates. The
                // camera's chosen preview size is used as the far corner, whatever that size
                // turned out to be.
                corner[0] = translateX(size.width);
                corner[1] = translateY(size.height);
            }
        });
        // Drawing the overlay calls the graphic's draw, which fills in the corner array.
        overlay.draw(new Canvas());

        // The frame's full width must land on 300 and its full height on 400, matching the
        // overlay's own corner.
        assertEquals(300f, corner[0], 0.01f);
        assertEquals(400f, corner[1], 0.01f);
    }
}
