/*
 * Hosts a SurfaceView and starts a CameraSource on it only once both a start call has been made
 * and the surface exists. Whichever of the two comes last calls startIfReady, which starts the
 * camera, gives the overlay the chosen preview size and clears the request flag.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Shows the preview of a CameraSource. The camera starts once both start was called and the
 * preview surface exists.
 */
@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {
    private static final String TAG = "CameraSourcePreview";
    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    @Nullable
    private CameraSource cameraSource;
    @Nullable
    private GraphicOverlay<?> overlay;
    @Nullable
    private Camera.PreviewCallback previewCallback;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Set before trying, so a start requested earlier runs now; a failure here is
                // logged and the source stopped, because this callback cannot throw the checked
                // IOException.
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "Could not start camera source.", e);
                    stop();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; the camera is not stopped here.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        // The cast selects the callback overload; the overlay is stored first so that startIfReady
        // can size it.
        start(cameraSource, (Camera.PreviewCallback) null);
    }

    public void start(CameraSource cameraSource, @Nullable Camera.PreviewCallback previewCallback) throws IOException {
        // A null source stops any earlier source and leaves no start requested.
        if (cameraSource == null) {
            stop();
            return;
        }
        this.cameraSource = cameraSource;
        this.previewCallback = previewCallback;
        startRequested = true;
        startIfReady();
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable && cameraSource != null) {
            cameraSource.start(surfaceView.getHolder(), previewCallback);
            Camera.Size size = cameraSource.getPreviewSize();
            if (overlay != null && size != null) {
                overlay.setCameraInfo(size.width, size.height);
                overlay.clear();
            }
            // Cleared only after a successful start, so if start throws, the request stays and a
            // later surfaceCreated tries again.
            startRequested = false;
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child, here the surface, fills the whole view.
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
