/*
 * Runs a camera barcode scan and returns the result to the calling activity. onCreate restores the
 * persona extra data, finds the views and builds a detector pipeline: the detector feeds a
 * MultiProcessor, whose factory makes one tracker and overlay graphic per barcode and reports
 * detections back here through onObjectDetected. Each resume wires the cancel button, stores a
 * cancelled result as the default, checks Play Services and starts the preview. A detection or a
 * camera start failure replaces that default through finishWithResult, and pause stops the preview
 * or, when finishing, releases it.
 */
package com.mirinix.hyprandroidcommon.barcode.barcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBaseCameraActivity;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.CameraSource;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.CameraSourcePreview;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.GraphicOverlay;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

import java.io.IOException;

/**
 * Activity that detects barcodes with the camera and returns the scanned result.
 * During detection overlay graphics are drawn to indicate the position and size of each barcode.
 */
@SuppressLint("UseCompatLoadingForDrawables")
public final class BarcodeCaptureActivity extends HyprBaseCameraActivity implements BarcodeTracker.Listener {
    // Intent request code to handle updating Play Services if needed.
    private static final int RC_HANDLE_GMS = 9001;
    // Counters that steer the branch checks below.
    private static int flowCounter = 1;
    private static int flowSeed;
    /**
     * Built once in onCreate and started on each resume. It is released and set to null after a
     * start failure, so later resumes skip starting it.
     */
    private CameraSource cameraSource;
    private CameraSourcePreview preview;
    /**
     * Shared with the tracker factory, whose graphics draw the bounding box of each tracked
     * barcode on it.
     */
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;

    private View cancelButton;
    /**
     * Extra key under which the whole Barcode object is returned when the scan is not the
     * recognised link form.
     */
    public static final String BARCODE_OBJECT = "Barcode";

    // -------------------------- HyprBaseCameraActivity implementation -------------------------- //

    @Override
    public final int getLayoutId() {
        flowCounter = (flowSeed + 51) % 128;
        int layoutId = R.layout.hypr_common_barcode_activity_capture;
        flowSeed = (flowCounter + 43) % 128;
        return layoutId;
    }

    @Override
    public final void onActivityResume() {
        int step = flowSeed + 123;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            // The order matters: the cancelled result is stored before the camera starts, so
            // backing out or tapping cancel reports a cancel. A later detection or start error
            // overwrites it with its own setResult.
            super.onActivityResume();

            setupViews();
            setCancelResult();
            startCameraSource();
            return;
        }
        super.onActivityResume();

        setupViews();
        setCancelResult();
        startCameraSource();
        throw null;
    }

    // ---------------------------------- Lifecycle Overrides ---------------------------------- //

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public final void onCreate(final Bundle icicle) {
        flowCounter = (flowSeed + 101) % 128;
        super.onCreate(icicle);
        // Runs before the views are looked up so mExtraData is set before anything else in the
        // activity touches it.
        restoreExtraData(icicle);

        mImageBackground = findViewById(R.id.image_background);
        preview = findViewById(R.id.preview);
        graphicOverlay = findViewById(R.id.graphicOverlay);
        cancelButton = findViewById(R.id.button_cancel);

        // Must come after graphicOverlay is found, because the tracker factory built inside
        // captures the overlay reference at construction.
        createCameraSource();
        flowSeed = (flowCounter + 67) % 128;
    }


    /**
     * Stops the camera, or releases it when the activity is finishing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (preview != null) {
            int step = flowSeed + 9;
            flowCounter = step % 128;
            boolean finishing = isFinishing();
            if (step % 2 == 0) {
                int trap = 34 / 0;
            }
            // A paused but still living activity only stops the preview so the next resume can
            // restart it. A finishing one releases the camera for good.
            if (!finishing) {
                preview.stop();
                flowCounter = (flowSeed + 85) % 128;
            } else {
                preview.release();
                flowCounter = (flowSeed + 77) % 128;
            }
        }
        errorOnBackgroundApp();
    }

    // ---------------------------------- BarcodeTracker.Listener Implementation ---------------------------------- //

    /**
     * Called when a barcode was detected and is ready to be used.
     *
     * @param barcode Detected barcode, may be {@code null}.
     */
    @Override
    public final void onObjectDetected(@Nullable Barcode barcode) {
        int step = flowCounter + 9;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            App.isShowDebug(this, -1L);
            throw null;
        }
        // Reads displayValue only when the debug check passes and a barcode is present. The value
        // is not used further here.
        if (App.isShowDebug(this, -1L) && barcode != null) {
            int debugStep = flowCounter + 89;
            flowSeed = debugStep % 128;
            if (debugStep % 2 != 0) {
                String value = barcode.displayValue;
                throw null;
            }
            String value = barcode.displayValue;
        }

        if (barcode != null) {
            int linkStep = flowSeed + 97;
            flowCounter = linkStep % 128;
            if (linkStep % 2 == 0) {
                throw null;
            }
            String displayValue = barcode.displayValue;
            // Lower-casing first makes the prefix test ignore case, so a value written in capitals
            // with the same prefix also matches. A match is returned as the Intent data URI rather
            // than as a Barcode extra.
            if (displayValue != null && displayValue.toLowerCase().startsWith("https://scanlink.example")) {
                HyprStatusResult hyprResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);

                // Pass back the scanned barcode
                finishWithResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, new Intent().setData(Uri.parse(barcode.displayValue))
                        .putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprResult));
                int doneStep = flowSeed + 97;
                flowCounter = doneStep % 128;
                if (doneStep % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        // Reached for a null barcode and for any value without the link prefix. The Barcode,
        // possibly null, is put as a parcelable extra under BARCODE_OBJECT, still with the success
        // code.
        HyprStatusResult hyprResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        // Pass back the scanned barcode
        finishWithResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, new Intent()
                .putExtra(BARCODE_OBJECT, barcode).putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprResult));
    }

    // ------------------------------------- Private methods ------------------------------------- //

    private void setCancelResult() {
        // Builds the result reported if the activity ends without a scan: a cancel error code with
        // retry as the suggested action.
        final Intent data = new Intent();

        final HyprStatusResult hyprResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                getString(R.string.hypr_barcode_aborted),
                11100,
                getString(R.string.hypr_error_display_default_operation_cancel),
                HyprStatusResult.ResolveAction.TRY_AGAIN);
        data.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprResult);

        // Becomes the activity's result unless finishWithResult replaces it before the activity
        // finishes.
        setResult(Activity.RESULT_CANCELED, data);
        int step = flowSeed + 119;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 38 / 0;
        }
    }

    /**
     * Starts the camera source, if it exists.
     */
    private void startCameraSource() throws SecurityException {
        // Check that the device has play services available.
        flowSeed = (flowCounter + 61) % 128;
        // Play Services availability is checked on every resume. If it is missing, a resolution
        // dialog is shown, but the camera start below is still attempted.
        final int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());

        if (code != ConnectionResult.SUCCESS) {
            int step = flowSeed + 73;
            flowCounter = step % 128;
            final Dialog dlg;
            if (!(step % 2 == 0)) {
                dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, RC_HANDLE_GMS);
            } else {
                dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 832);
            }
            if (dlg != null)
                dlg.show();
        }

        // Null either because no source was built or because an earlier start failed and cleared
        // it.
        if (cameraSource != null) {
            flowCounter = (flowSeed + 63) % 128;
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                if (App.isShowRelease(this, 67585L)) {
                    Log.e(LOG_TAG, "Unable to start camera source.", e);
                }
                // The source is released and dropped before the error result is set, so the camera
                // is freed and later resumes do not try again.
                cameraSource.release();
                cameraSource = null;
                setCameraStartError("Unable to start camera source.");
            }
        }
    }

    /**
     * Creates the barcode detector and the camera source, sized to the display.
     */
    @SuppressLint("InlinedApi")
    private void createCameraSource() {
        // The application context is used for the detector, colour lookup and camera source so
        // they do not hold the activity itself.
        Context context = getApplicationContext();

        // Create the barcode detector to detect barcodes of all types.
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context)
                        .build();
        // The activity is passed as the listener, so every tracker the factory makes reports
        // detections back to onObjectDetected.
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay, this,
                ContextCompat.getColor(context, R.color.hyprColorBiometricDetected));
        barcodeDetector.setProcessor(
                new MultiProcessor.Builder<>(barcodeFactory).build());


        // A detector that is not yet operational cannot decode frames. The low-storage case is
        // singled out and shown to the user as a toast.
        if (!barcodeDetector.isOperational()) {
            App.isShowDebug(this, -1L);

            // Detector not operational: warn the user if the device is low on storage.
            IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver returns the current sticky broadcast for the filter, or
            // null. A non-null result means the storage-low broadcast is in effect.
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(this, R.string.hypr_barcode_error_low_storage_error, Toast.LENGTH_LONG).show();
                if (App.isShowDebug(this, -1L)) {
                    flowCounter = (flowSeed + 111) % 128;
                    getString(R.string.hypr_barcode_error_low_storage_error);
                    flowSeed = (flowCounter + 29) % 128;
                }
            } else {
                flowSeed = (flowCounter + 65) % 128;
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        // The display size drives the requested preview size. Height is passed first, then width.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Requests 30 frames per second with continuous autofocus, which suits reading codes held
        // at varying distances.
        cameraSource =
                new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                        .setFacing(0)
                        .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                        .setRequestedFps(30.0f)
                        .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                        .build();
        flowCounter = (flowSeed + 39) % 128;
    }

    /**
     * Finishes with result code 1000 and a contact-support status. The message passed in becomes
     * the detail text, and a fixed string is shown to the user.
     */
    private void setCameraStartError(@NonNull String msg) {
        final HyprStatusResult hyprResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1202,
                msg, 114100,
                getString(R.string.hypr_error_display_barcode_scanner_failed_start),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

        finishWithResult(1000,
                new Intent().putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprResult));
        flowSeed = (flowCounter + 69) % 128;
    }

    /**
     * The first argument is handed to setResult as the result code, not used as a request code.
     * setResult must precede finish for the caller to receive the data, and the fade transition is
     * applied right after finish.
     */
    private void finishWithResult(int requestCode, @NonNull Intent data) {
        int step = flowCounter + 41;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            setResult(requestCode, data);
            finish();
            overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
            throw null;
        }
        setResult(requestCode, data);
        finish();
        overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
    }

    // --------------------------------------- UI interactions --------------------------------------- //

    /**
     * Handles the click event of the cancel button.
     *
     * @param view The view.
     */
    private void onCancelClicked(View view) {
        // No result is set here. The caller receives the cancelled result stored earlier by
        // setCancelResult.
        int step = flowSeed + 9;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            finish();
            overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
            int trap = 83 / 0;
        } else {
            finish();
            overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
        }
    }

    /**
     * Called on every resume, so the click listener is reassigned each time, replacing the
     * previous one.
     */
    private void setupViews() {
        // Setup button click
        int step = flowSeed + 99;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            cancelButton.setOnClickListener(view -> onCancelClicked(view));

            // Set component background
            setBackground();
            // Setup the Use fallback button
            updateManualQrFallbackVisibility();
            return;
        }
        cancelButton.setOnClickListener(view -> onCancelClicked(view));

        // Set component background
        setBackground();
        // Setup the Use fallback button
        updateManualQrFallbackVisibility();
        throw null;
    }

    /**
     * Chooses mExtraData in this order: the saved bundle, then the launch intent extra, then a new
     * empty object. A bundle without the key yields null and falls through to the intent.
     */
    private void restoreExtraData(Bundle icicle) {

        if (icicle != null) {
            int step = flowCounter + 55;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                mExtraData = (HyprPersonaExtraData) icicle.getSerializable("OP_DATA_KEY");
                throw null;
            }
            mExtraData = (HyprPersonaExtraData) icicle.getSerializable("OP_DATA_KEY");
        }

        final Intent intent = getIntent();
        // Skipped when the bundle already supplied a value, so saved state wins over the launch
        // intent.
        if (mExtraData == null) {
            if ((intent.hasExtra("INTENT_KEY_PERSONA_EXTRA_DATA"))) {
                flowSeed = (flowCounter + 79) % 128;
                mExtraData = (HyprPersonaExtraData) intent.getSerializableExtra("INTENT_KEY_PERSONA_EXTRA_DATA");
            } else {
                // Create an "empty" one to avoid checks
                mExtraData = new HyprPersonaExtraData();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        flowSeed = (flowCounter + 49) % 128;
        // Stored under the same key that restoreExtraData reads back.
        outState.putSerializable("OP_DATA_KEY", mExtraData);
        super.onSaveInstanceState(outState);
        flowSeed = (flowCounter + 3) % 128;
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        int step = flowCounter + 99;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            super.onRestoreInstanceState(savedInstanceState);
            // onCreate has already restored the data. Running it again with the same bundle sets
            // mExtraData from the saved value again.
            restoreExtraData(savedInstanceState);
            throw null;
        }
        super.onRestoreInstanceState(savedInstanceState);
        restoreExtraData(savedInstanceState);
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        int step = flowSeed + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onWindowFocusChanged(hasFocus);
        if (parity == 0) {
            int trap = 97 / 0;
        }
        int nextStep = flowSeed + 85;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }
}
