package com.mirinix.hyprandroidcommon.barcode.mlkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBaseCameraActivity;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.CameraSource;
import com.mirinix.hyprandroidcommon.barcode.ui.camera.CameraSourcePreview;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.List;

/**
 * MlKitScanningActivity class
 *
 * <p>Scans QR codes from the camera preview with ML Kit.</p>
 */
@SuppressWarnings("deprecated")
public final class MlKitScanningActivity extends HyprBaseCameraActivity {
  //                             ------------
  //                             * Constants *
  //                             ------------

  // Intent extra key under which the scanned value is returned.
  public static final String BARCODE_2_OBJECT = "Barcode2";

  //                         ------------------------
  //                         * Private Data Members *
  //                         ------------------------

  private BarcodeScanner barcodeScanner;
  private TextView titleView;
  private View cancelButton;
  private CameraSource cameraSource;
  private CameraSourcePreview cameraPreview;
  private boolean isDetecting;
  private boolean parametersChecked;

  //                         -------------------------
  //                         * Public Implementation *
  //                         -------------------------

  /**
   * Returns the layout for this activity.
   *
   * @return The layout for this activity.
   */
  @Override
  public int getLayoutId() {
    return R.layout.hypr_common_barcode_activity_capture;
  }

  /**
   * OnCreate for {@link MlKitScanningActivity} activity.
   *
   * @param icicle The last saved instance state of the Activity, or null if none.
   */
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);

    cameraPreview = findViewById(R.id.preview);

    titleView = findViewById(R.id.text_barcode_title);

    cancelButton = findViewById(R.id.button_cancel);

    // Allocate CameraSource
    initCameraSource();

    // Both flags start false, so the first frame asks for title focus and can be scanned.
    isDetecting = false;
    parametersChecked = false;
  }

  /**
   * Resumes this activity.
   */
  @Override
  public void onActivityResume() {
    super.onActivityResume();

    // The cancel listener is attached on every resume, and each attach replaces the previous one.
    setupCancelButton();

    // Set aborted state.
    setAbortedResult();

    // Start the camera source and scan for barcodes
    startCameraSource();

    // Setup scanner.
    createScanner();
  }

  /**
   * Pause Activity.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (cameraPreview != null) {
      // Releasing only when finishing lets a pause that is not final keep the camera so the next
      // resume can restart the preview with stop's state.
      if (isFinishing()) {
        cameraPreview.release();
      } else {
        cameraPreview.stop();
      }
    }

    errorOnBackgroundApp();
  }

  /**
   * Callback when user clicks on cancel. The activity finishes with the default
   * aborted result set in {@link #setAbortedResult()}.
   *
   * @param v The view on which the event (click) occurred.
   */
  private void onCancelClicked(View v) {
    // The aborted result set during resume is left in place, so cancelling returns
    // RESULT_CANCELED.
    closeScanners();
    finish();
    overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
  }

  /**
   * Requests accessibility focus on title after delay.
   */
  private void requestFocusAfterDelay() {
    if (titleView != null) {
      // Focus on title after the accessibility focus delay.
        titleView.postDelayed(() -> {
            sendFocusEvent();
        }, AccessibilityUtils.getFocusDelay());
    }
  }

  /**
   * Sets default status result of "ABORTED" in case user wants to get out of the activity
   * by pressing the back button. Includes QR scan specific text that is shown when Voice Over
   * is enabled.
   */
  private void setAbortedResult() {
    // Create a status-only result.
    final HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
            HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
            getString(R.string.hypr_barcode_aborted),
            11100,
            getString(R.string.hypr_error_display_default_operation_cancel),
            HyprStatusResult.ResolveAction.TRY_AGAIN);

    // Package the status result in an intent.
    final Intent responseIntent = new Intent();
    responseIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", result);

    // Set default result to this response.
    setResult(RESULT_CANCELED, responseIntent);
  }

  /**
   * Use the camera manager to start the camera source.
   */
  @SuppressWarnings("MissingPermission")
  private void startCameraSource() throws SecurityException {
    if (cameraSource != null) {
      try {
        cameraPreview.start(cameraSource, previewCallback());
      } catch (Exception ex) {
        final String exception = "startCameraSource - Unable to start camera source. " + ex;
        if (App.isShowRelease(this, 67585L)) {
          Log.e(LOG_TAG, exception, ex);
        }
        // The failed source is released and cleared so later resumes skip starting it, since
        // startCameraSource returns early when it is null.
        cameraSource.release();
        cameraSource = null;
        // This finishes the activity with result code 1000 instead of leaving an empty preview on
        // screen.
        reportCameraError(exception);
      }
    }
  }

  /**
   * Create an instance of a camera source.
   * Its purpose is to load the camera and prepare it for handing off the images to the
   * detection algorithm for processing and display.
   */
  @SuppressLint("InlinedApi")
  private void initCameraSource() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);

    CameraSource.Builder builder =
            new CameraSource.Builder(getApplicationContext())
                    .setFacing(0)
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    .setRequestedPreviewSize(metrics.heightPixels, metrics.widthPixels)
                    .setRequestedFps(30.0f);

    cameraSource = builder.build();
  }

  /**
   * Provides preview callback hook to {@link MlKitScanningActivity#onPreviewFrame(byte[], Camera)}.
   *
   * @return Previewcallback.
   */
  private Camera.PreviewCallback previewCallback() {
    // The callback runs onPreviewFrame on this activity for every preview frame the camera
    // delivers.
    return (data, camera) -> onPreviewFrame(data, camera);
  }

  /**
   * Called after each preview frame is received by the camera source. This gets the
   * camera parameters to set the preview height and width based on those parameters.
   *
   * @param data Data requested from the camera, which should be a byte array.
   * @param camera The Camera object itself.
   */
  private void onPreviewFrame(byte[] data, Camera camera) {
    // On the first frame, request accessibility focus on the title.
    if (!parametersChecked) {
      // Set once per activity instance and never reset on resume, so the title focus request
      // happens only on the first frame after onCreate.
      parametersChecked = true;

      requestFocusAfterDelay();
    }

    // Only scan a frame when no other frame is being processed.
    if (!isDetecting) {
      try {
        Camera.Parameters params = camera.getParameters();
        if (params != null) {
          // Frame dimensions come from the camera's actual preview size, which can differ from the
          // size requested in initCameraSource.
          scanFrame(data, params.getPreviewSize().width, params.getPreviewSize().height);
        } else {
          Log.e(LOG_TAG, "getPreviewCallback - Cannot scan QR - parameters null");
          reportCameraError("getPreviewCallback - Cannot scan QR - parameters null");
        }
      } catch (Exception ex) {
        final String exception = "getPreviewCallback - Cannot scan QR - exception: " + ex;
        Log.e(LOG_TAG, exception, ex);
        reportCameraError(exception);
      }
    }
  }

  /**
   * Scan this frame of data.
   *
   * @param data        Data to be scanned.
   * @param frameWidth  The width of the frame.
   * @param frameHeight The height of the frame.
   */
  private void scanFrame(byte[] data, int frameWidth, int frameHeight) {
    App.isShowDebug(this, -1L);
    // Set before processing starts, so further preview frames are skipped until onBarcodesScanned
    // or the failure listener clears it.
    isDetecting = true;
    InputImage image = InputImage.fromByteArray(
        data,
        frameWidth,
        frameHeight,
        displayRotation(),
        ImageFormat.NV21
    );

    // Process the image
    Task<List<Barcode>> task = barcodeScanner.process(image);
    task.addOnSuccessListener(this::onBarcodesScanned);
    task.addOnFailureListener(e -> isDetecting = false);
  }

  /**
   * Get the phone's Android display rotation in degrees that identifies the orientation (x, y).
   *
   * @return Activity display rotation.
   */
  private int displayRotation() {
    int rotation = 0;
    WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    if (window != null) {
      rotation = window.getDefaultDisplay().getRotation() * 90;
    }

    return rotation;
  }

  /**
   * Convenience method for finishing the activity, cleaning up prior to finishing.
   *
   * @param resultCode The result code.
   * @param result     The result of the activity as an {@link Intent}.
   */
  private void finishWithResult(int resultCode, @NonNull Intent result) {
    // Cleanup.
    setResult(resultCode, result);
    closeScanners();
    finish();
    overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out);
  }

  /**
   * Finishes with error result code 1000 if the camera or the barcode scanner failed to
   * start the preview.
   *
   * @param message The {@link String} message to display.
   */
  private void reportCameraError(@NonNull String message) {
    // Log this error.
    HyprSupportLog.addEntry(this, 1L, message, LOG_TAG, 67585L, null);

    // Package result.
    final HyprStatusResult status = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
            1202, message, 114100,
            getString(R.string.hypr_error_display_barcode_scanner_failed_start),
            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
    // The status goes under the same extra key as the aborted and success results, so callers read
    // one key for all outcomes.
    final Intent response = new Intent().putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);
    finishWithResult(1000, response);
  }

  /**
   * Callback for when one or more barcodes are scanned.
   * @param barcodes The scanned barcodes as a List of {@link Barcode}.
   */
  private void onBarcodesScanned(List<Barcode> barcodes) {
    // An empty list leaves the activity open and scanning; with several codes in one frame, only
    // the first one is used.
    if (!barcodes.isEmpty()) {
      Barcode barcode = barcodes.get(0);
      onObjectDetected(barcode.getRawValue());
    }
    // Runs after onObjectDetected has already finished the activity; it only reopens frame
    // scanning while the activity stays open.
    isDetecting = false;
  }

  /**
   * Finishes the activity with the scanned data. Links with the app link prefix are
   * returned as the intent data, anything else under {@link #BARCODE_2_OBJECT}.
   *
   * @param data The scanned data.
   */
  public void onObjectDetected(@Nullable String data) {
    App.isShowDebug(this, -1L);

    if (data == null) {
      return;
    }

    HyprStatusResult status = null;
    Intent responseIntent = null;

    // The lowercased copy only makes the prefix match case-insensitive; the unchanged value is
    // what gets parsed and returned.
    if (data.toLowerCase().startsWith("https://app-link.example")) {
      status = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
      responseIntent = new Intent()
          .setData(Uri.parse(data))
          .putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);
    } else {
      // Create status.
      status = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
      responseIntent = new Intent()
          .putExtra(BARCODE_2_OBJECT, data)
          .putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);
    }

    // Result code 10011 marks a successful scan; both branches return it, whether the data is a
    // link or not.
    finishWithResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, responseIntent);
  }

  /**
   * Setup cancel button to finish activity if clicked.
   */
  private void setupCancelButton() {
    if (cancelButton != null) {
      cancelButton.setOnClickListener(this::onCancelClicked);
    }

    updateManualQrFallbackVisibility();
  }

  /**
   * Sends accessibility focus event to {@link MlKitScanningActivity#titleView}. This is required to
   * give focus to help with accessibility for users of assistant technology, i.e. talkback and
   * others.
   */
  private void sendFocusEvent() {
      titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  /**
   * Create and setup the ML Kit barcode scanner for QR codes.
   */
  private void createScanner() {
    // setup barcode scanner options
    BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build();

    // Create Barcode scanner
    if (barcodeScanner != null) {
      barcodeScanner.close();
    }
    barcodeScanner = BarcodeScanning.getClient(options);
  }

  /**
   * Close all the scanners and streams to avoid leaking.
   */
  private void closeScanners() {
    try {
      if (barcodeScanner != null) {
        barcodeScanner.close();
      }

      if (cameraSource != null) {
        cameraSource.release();
        // Clearing the reference stops startCameraSource and a second closeScanners from touching
        // a released source.
        cameraSource = null;
      }
    } catch (Exception ex) {
      // Errors are only logged, so finish always runs after a close that fails.
      Log.e(LOG_TAG, "closeFirebaseScanner exception", ex);
    }
  }
}
