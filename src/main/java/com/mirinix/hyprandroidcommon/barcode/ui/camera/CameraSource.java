/*
 * Opens one device camera with settings collected by a builder, shows its preview on a surface and
 * passes each preview frame to a vision detector or to a caller's callback. The builder writes
 * straight into a private instance, so its settings take effect when start opens the camera. The
 * camera field is null whenever no camera is open, and the synchronized start and stop are the
 * only places that set it.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the device camera and hands every preview frame to a detector, or to a preview callback.
 */
@SuppressWarnings("deprecation")
public class CameraSource {
    private final Context context;
    @Nullable
    private final Detector<?> detector;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Defaults that apply unless the builder overrides them; the size is only a request, matched
     * to the nearest supported size.
     */
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private float requestedFps = 30.0f;
    @Nullable
    private String focusMode;
    @Nullable
    private Camera camera;
    @Nullable
    private Camera.Size previewSize;

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context) {
            this(context, null);
        }

        public Builder(Context context, @Nullable Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String focusMode) {
            source.focusMode = focusMode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }

    private CameraSource(Context context, @Nullable Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /** Opens the camera and shows its preview on the holder; frames go to the detector. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        return start(holder, null);
    }

    /** As start(holder), with frames going to the callback when there is no detector. */
    public synchronized CameraSource start(SurfaceHolder holder, @Nullable Camera.PreviewCallback callback) throws IOException {
        // A second start while the camera is open returns at once, without reopening it or
        // changing the callback.
        if (camera != null) {
            return this;
        }
        camera = Camera.open(cameraId());
        try {
            Camera.Parameters parameters = camera.getParameters();
            previewSize = choosePreviewSize(parameters);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            // The fps request is rounded to a whole number, e.g. 29.6 becomes 30.
            parameters.setPreviewFrameRate(Math.round(requestedFps));
            // A focus mode the camera does not list is ignored and the camera's own mode stays.
            if (focusMode != null && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(focusMode)) {
                parameters.setFocusMode(focusMode);
            }
            camera.setParameters(parameters);
            // The caller's callback is used only when there is no detector; otherwise, or with no
            // callback, frames go to onFrame.
            camera.setPreviewCallback(callback != null && detector == null ? callback : this::onFrame);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            throw e;
        }
        return this;
    }

    private void onFrame(byte[] data, Camera frameCamera) {
        // Frames are dropped while no preview size was chosen, since the frame dimensions come
        // from it.
        if (detector == null || previewSize == null || data == null) {
            return;
        }
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewSize.width, previewSize.height, ImageFormat.NV21)
                .build();
        detector.receiveFrame(frame);
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
        if (detector != null) {
            detector.release();
        }
    }

    @Nullable
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /**
     * Returns the first camera whose facing matches, or camera 0 when none does, so a front
     * request on a device without a front camera opens camera 0.
     */
    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    // The supported size closest to the requested one
    @Nullable
    private Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        // With no list no size is set and the camera keeps its own preview size; previewSize stays
        // null and onFrame drops every frame.
        if (parameters.getSupportedPreviewSizes() == null) {
            return null;
        }
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            // Closeness is the sum of the width and height gaps: for a 1024x768 request, 1280x720
            // scores 256+48=304 and 800x600 scores 224+168=392, so 1280x720 wins.
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }
}
