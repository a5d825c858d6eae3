/*
 * Runs a camera barcode scan for a caller and reports the outcome through setResult. On each
 * resume it hides the fallback button, sets a cancel result as the default, and checks the camera
 * permission. If the permission is granted and the app is in the foreground, it launches either
 * the ML Kit scanner or the Play Services capture activity with request code 1111.
 * onActivityResult takes the scanned value from one of three extras, runs it through
 * BarcodeParser, and sets a success or failure result before finishing. The persona extra data in
 * mExtraData is passed to whichever scanner is launched.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.BarcodeParser;
import com.mirinix.hyprandroidcommon.barcode.BarcodeParserResult;
import com.mirinix.hyprandroidcommon.barcode.barcode.BarcodeCaptureActivity;
import com.mirinix.hyprandroidcommon.barcode.mlkit.MlKitScanningActivity;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * A barcode activity implementation that uses ML Kit based barcode scanning if present with a fallback to the
 * Google Play Services based barcode capture.
 */
@Keep
public final class HyprBarcodeActivity extends HyprBaseCameraActivity implements HyprBarcodeActivityInterface {
    // Counters that drive the control flow checks
    private static int stateCounter;
    /**
     * Both counters are static, so every instance of this activity shares them, and so does the
     * static getBarcodeValue.
     */
    private static int stepCounter = 1;

    /**
     * Prefix of the app's deep links.
     */
    public static final String DEEPLINK_HYPR_PREFIX = "https://deeplink.example";

    //==============================================================================================
    // HyprBaseCameraActivity Implementation
    //==============================================================================================

    @Override
    public final int getLayoutId() {
        int step = stateCounter + 107;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
        // The base class onCreate passes this value to setContentView, so the view lookups in this
        // activity depend on this layout containing image_background, button_fallback and
        // layout_barcode_activity.
        return R.layout.hypr_common_barcode_activity_capture;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        int step = stepCounter + 61;
        stateCounter = step % 128;

        if (step % 2 != 0) {
            super.onCreate(savedInstanceState);
            this.mImageBackground = (ImageView) findViewById(R.id.image_background);
            restoreExtraData(savedInstanceState);
            int trap = 44 / 0;
        } else {
            // super.onCreate inflates the layout, so findViewById for the image background only
            // works after it returns.
            super.onCreate(savedInstanceState);
            this.mImageBackground = (ImageView) findViewById(R.id.image_background);
            // mExtraData has to be set here, before onActivityResume, because setBackground and
            // both scanner launches read it.
            restoreExtraData(savedInstanceState);
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        int step = stepCounter + 91;
        stateCounter = step % 128;

        if (step % 2 != 0) {
            outState.putSerializable(PERSONA_EXTRA_DATA, this.mExtraData);
            super.onSaveInstanceState(outState);
            int trap = 14 / 0;
        } else {
            // restoreExtraData reads this entry first when the activity is recreated, so the same
            // persona data survives and is passed to the scanner again.
            outState.putSerializable(PERSONA_EXTRA_DATA, this.mExtraData);
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        int step = stateCounter + 105;
        stepCounter = step % 128;

        if (step % 2 == 0) {
            super.onRestoreInstanceState(savedInstanceState);
            restoreExtraData(savedInstanceState);
            throw null;
        }

        super.onRestoreInstanceState(savedInstanceState);
        // When the bundle is non-null, restoreExtraData replaces mExtraData with the saved value,
        // so the saved copy takes priority over the one set in onCreate.
        restoreExtraData(savedInstanceState);

        int next = stepCounter + 53;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
    }

    @Override
    public final void onActivityResume() {
        int step = stateCounter + 57;
        stepCounter = step % 128;

        // The order matters: the fallback button is hidden and the background applied first.
        // finishWithAbort then sets a cancel result as the default outcome. checkCameraPermission
        // may then launch a scanner, and that scanner's result replaces the default.
        super.onActivityResume();
        hideFallbackButton();
        finishWithAbort();
        checkCameraPermission();

        if (step % 2 == 0) {
            throw null;
        }
        int next = stepCounter + 59;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final HyprBaseActivity getBaseActivity() {
        int step = stepCounter + 121;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 7 / 0;
        }
        return this;
    }

    //==============================================================================================
    // Activity Implementation
    //==============================================================================================

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        App.isShowDebug(this, -1L);

        // If a child activity returns a failed status, that status is forwarded with the child's
        // result code and the activity finishes. Execution still continues below, so for request
        // 1111 a later setResult replaces this result.
        if (data != null && data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
            final HyprStatusResult hyprStatusResult = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            if (hyprStatusResult != null) {
                int step = stepCounter + 115;
                stateCounter = step % 128;
                if (step % 2 != 0) {
                    hyprStatusResult.isSuccess();
                    throw null;
                }

                if (!hyprStatusResult.isSuccess()) {
                    Intent sendData = new Intent();
                    sendData.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
                    setResult(resultCode, sendData);
                    finish();
                }
            }
        }

        // 1111 is the request code used by both startMlKitScanner and startGoogleServicesScanner,
        // so results from both scanners are handled the same way.
        if (requestCode == 1111) {
            final Intent resultIntent = new Intent();
            final HyprStatusResult scanStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
            if (resultCode == HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS) {
                int step = stateCounter + 23;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    getBarcodeValue(data);
                    data.getData();
                    throw null;
                }
                final String barcodeValue = getBarcodeValue(data);

                // A data URI on the returned intent takes priority. The child's intent and result
                // code are passed back unchanged, and any barcode string is ignored.
                if (data.getData() != null) {
                    setResult(resultCode, data);
                } else if (barcodeValue == null || barcodeValue.isEmpty()) {
                    if (App.isShowRelease(this, 67585L)) {
                        Log.e(LOG_TAG, "onActivityResult barcode was null");
                    }
                    finishWithNoBarcode(resultIntent, scanStatusResult);
                } else {
                    App.isShowDebug(this, -1L);
                    try {
                        // The parser fills resultIntent and scanStatusResult. The code and intent
                        // it returns become this activity's result.
                        final BarcodeParserResult parseBarcodeValue = new BarcodeParser(LOG_TAG, this)
                                .parseBarcodeValue(barcodeValue, resultIntent, scanStatusResult);
                        setResult(parseBarcodeValue.getCode(), parseBarcodeValue.getIntent());
                    }
                    catch (final HyprException exception) {
                        if (App.isShowRelease(this, 67585L)) {
                            Log.e(LOG_TAG, "onActivityResult HyprException", exception);
                        }
                        // The parser's status is kept as the lower-level status.
                        // finishWithNoBarcode then overwrites only the top-level error code, extra
                        // info and display fields.
                        scanStatusResult.setLowerLevelHyprStatusResult(exception.getStatusResult());
                        stepCounter = (stateCounter + 97) % 128;
                        finishWithNoBarcode(resultIntent, scanStatusResult);
                    }
                }
            } else if (resultCode == RESULT_CODE_NO_CAMERA_QR_FALLBACK) {
                // The fallback result carries an intent with no status extra, so the caller only
                // sees the fallback result code.
                setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_QR_FALLBACK, resultIntent);
            } else {
                if (App.isShowRelease(this, 67585L)) {
                    Log.e(LOG_TAG, "onActivityResult error code:" + resultCode);
                }
                finishWithNoBarcode(resultIntent, scanStatusResult);
            }

            // Every outcome for request 1111 ends this activity. finishWithNoBarcode itself only
            // sets the result.
            finish();
        }

        // super is called for every request code, including 1111 after finish.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] array,
            @NonNull final int[] grantedResults) {
        int step = stepCounter;
        stateCounter = (step + 125) % 128;
        // 1001 is the code checkCameraPermission uses to request the camera permission. A grant
        // returns without launching anything here.
        if (requestCode == 1001) {
            if (grantedResults.length > 0) {
                step += 47;
                stateCounter = step % 128;
                // An empty grantedResults array, such as an interrupted request, falls through and
                // is treated as a denial.
                if (grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            if (isManualQrFallbackOn()) {
                // After a denial, shouldShowRequestPermissionRationale returns false once the user
                // has chosen not to be asked again. In that case INTENT_KEY_QR_SCAN_FORBIDDEN is
                // true, and after a plain denial it is false.
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, array[0]);
                setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_QR_FALLBACK,
                        new Intent().putExtra("INTENT_KEY_QR_SCAN_FORBIDDEN", !shouldShowRequestPermissionRationale));
                finish();
                return;
            }

            // Without the manual fallback, a denial ends the activity with a failed result that
            // carries the CAMERA_PERMISSION resolve action.
            finishWithPermissionError("Permissions failed");
            stepCounter = (stateCounter + 25) % 128;
        }
    }


    /**
     * Restore state before startActivityForResult is called
     *
     * @param savedInstanceState the saved instance state
     */
    private void restoreExtraData(final Bundle savedInstanceState) {

        // mExtraData comes from one of three sources, in this order: the saved bundle, the
        // launching intent's INTENT_KEY_PERSONA_EXTRA_DATA, and a new default instance. A
        // recreated activity uses the saved copy, and a fresh launch with the extra uses the
        // intent's copy.
        if (savedInstanceState != null) {
            stateCounter = (stepCounter + 15) % 128;
            this.mExtraData = (HyprPersonaExtraData) savedInstanceState.getSerializable(PERSONA_EXTRA_DATA);
        }

        final Intent intent = getIntent();
        // A value that is already set is kept, so calling this a second time with a null bundle
        // does not reload it from the intent.
        if (this.mExtraData != null) {
            return;
        }

        /**
         * Load values from intent
         */
        if (!intent.hasExtra("INTENT_KEY_PERSONA_EXTRA_DATA")) {
            // The default instance gives setBackground an object to read, since it calls
            // mExtraData without a null check.
            this.mExtraData = new HyprPersonaExtraData();
            return;
        }
        this.mExtraData = (HyprPersonaExtraData) intent.getSerializableExtra("INTENT_KEY_PERSONA_EXTRA_DATA");
        int step = stateCounter + 99;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 51 / 0;
        }
    }

    private void finishWithPermissionError(@NonNull String errorMessage) {
        int step = stepCounter + 111;
        stateCounter = step % 128;

        boolean showRelease;
        if (step % 2 != 0) {
            showRelease = App.isShowRelease(this, 67585L);
            int trap = 16 / 0;
        } else {
            showRelease = App.isShowRelease(this, 67585L);
        }

        if (showRelease) {
            int logStep = stepCounter + 95;
            stateCounter = logStep % 128;
            if (logStep % 2 != 0) {
                Log.e(LOG_TAG, "onFailure");
                throw null;
            }
            Log.e(LOG_TAG, "onFailure");
            stepCounter = (stateCounter + 7) % 128;
        }

        // The failure reason, including any exception text from checkCameraPermission, is written
        // to the support log as well as returned to the caller.
        HyprSupportLog.addEntry(this, 1L, LOG_TAG + " onFailure: " + errorMessage, LOG_TAG, 67585L,
                null);
        final HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1015, getString(R.string.hypr_error_display_barcode_permissions),
                114050, getString(R.string.hypr_error_display_barcode_permissions),
                HyprStatusResult.ResolveAction.CAMERA_PERMISSION);

        Intent sendData = new Intent();
        sendData.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", result);
        // The status travels under INTENT_KEY_HYPR_STATUS_RESULT, the same key onActivityResult
        // reads from its children.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, sendData);
        finish();
    }

    private void finishWithAbort() {
        Intent sendData = new Intent();
        sendData.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                getString(R.string.hypr_barcode_aborted),
                11100,
                getString(R.string.hypr_error_display_default_operation_cancel), HyprStatusResult.ResolveAction.TRY_AGAIN));
        // This only sets the result and leaves the activity running. It serves as the cancel
        // outcome the caller receives if the activity ends before a scan replaces it.
        setResult(RESULT_CANCELED, sendData);
        stepCounter = (stateCounter + 97) % 128;
    }

    private void finishWithNoBarcode(final Intent intent, final HyprStatusResult hyprStatusResult) {
        stepCounter = (stateCounter + 33) % 128;
        // The passed status object is changed in place. Any lower-level status set before this
        // call is kept alongside the new top-level fields.
        hyprStatusResult.setErrorCode(1000);
        hyprStatusResult.setExtraInfo(getString(R.string.hypr_barcode_failure));
        hyprStatusResult.setDisplayCode(114104);
        hyprStatusResult.setDisplayText(getString(R.string.hypr_error_display_no_barcode_captured));
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        // This does not call finish; onActivityResult calls finish after it returns.
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, intent);
        int step = stepCounter + 99;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Verifies that the camera permission has been granted by the OS and if so start the scanner
     * otherwise it requests the permission from the OS.
     */
    private void checkCameraPermission() {
        /**
         * Not authorized so we should request permission
         */
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous. Its answer arrives in onRequestPermissionsResult with
            // code 1001, and this method returns without launching a scanner.
            stepCounter = (stateCounter + 27) % 128;
            final String[] permissionList = new String[]{Manifest.permission.CAMERA};

            try {
                ActivityCompat.requestPermissions(this, permissionList, 1001);
            } catch (final Exception exception) {
                finishWithPermissionError("checkPermissions exception: " + exception);
                return;
            }
            int step = stepCounter + 123;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        try {
            /**
             * Authorized, so we should verify it is in the foreground
             */
            verifyForeground();
        } catch (final Exception exception) {
            finishWithPermissionError("checkPermissions exception: " + exception);
        }
    }

    private void verifyForeground() {
        stateCounter = (stepCounter + 61) % 128;
        try {
            /*
             * Fails if in background, regardless of release/debug
             */
            HyprException.throwIfBackgrounded(this);
        } catch (final HyprException hyprException) {
            // A backgrounded activity does not launch a scanner; the exception goes to the base
            // class handler.
            handleHyprException(hyprException);
            return;
        }
        stepCounter = (stateCounter + 99) % 128;
        startScanner();
        int step = stepCounter + 95;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void startScanner() {
        stateCounter = (stepCounter + 87) % 128;

        /*
         * Check to see if ML Kit is available to gather Barcode info from a camera based video stream
         */
        if (isMlKitScannerAvailable()) {
            // ML Kit is preferred whenever its classes are present, and the Play Services capture
            // is used only when they are not.
            startMlKitScanner();
            stateCounter = (stepCounter + 65) % 128;
        } else {
            startGoogleServicesScanner();
        }
    }

    private void hideFallbackButton() {
        stepCounter = (stateCounter + 119) % 128;

        // The button is hidden on every resume. The base class updateManualQrFallbackVisibility is
        // the method that can make it visible again.
        findViewById(R.id.button_fallback).setVisibility(View.GONE);

        setBackground();
        stepCounter = (stateCounter + 39) % 128;
    }

    private boolean isMlKitScannerAvailable() {
        final int step = stateCounter + 99;
        stepCounter = step % 128;
        boolean available = false;

        if (step % 2 == 0) {
            try {
                Class.forName("com.google.mlkit.vision.barcode.Barcode");
            } catch (final ClassNotFoundException | NoClassDefFoundError classNotFoundException) {
                available = true;
            }
        } else {
            /**
             * See if the ML Kit classes can be found on the device
             */
            try {
                // Loading the class by name tests whether the ML Kit barcode library is on the
                // classpath without linking to it. NoClassDefFoundError is caught too, so a partly
                // available library also counts as absent.
                Class.forName("com.google.mlkit.vision.barcode.Barcode");
                available = true;
            } catch (final ClassNotFoundException | NoClassDefFoundError classNotFoundException) {
            }
        }

        if (App.isShowDebug(this, -1L)) {
            stepCounter = (stateCounter + 119) % 128;
            Log.e(LOG_TAG, "isMlKitScannerAvailable: " + available);
        }
        return available;
    }

    private void startMlKitScanner() {
        int step = stepCounter + 19;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            App.isShowRelease(this, 2049L);
            throw null;
        }
        /**
         * The ML Kit libs exist so scan with them
         */
        if (App.isShowRelease(this, 2049L)) {
            stepCounter = (stateCounter + 27) % 128;
            Log.e(LOG_TAG, "startMlKitScanner");
            stepCounter = (stateCounter + 83) % 128;
        }

        final Intent intent = new Intent(this, MlKitScanningActivity.class);
        intent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", this.mExtraData);
        // The persona data is passed along with request code 1111, which onActivityResult handles.
        startActivityForResult(intent, 1111);
    }

    private void startGoogleServicesScanner() {
        int step = stepCounter + 53;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            App.isShowRelease(this, 2049L);
            throw null;
        }
        if (App.isShowRelease(this, 2049L)) {
            Log.e(LOG_TAG, "startGoogleServicesScanner");
        }
        /**
         * Launch the activity to obtain the barcode
         */
        final Intent scanIntent = new Intent(this, BarcodeCaptureActivity.class);
        scanIntent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", this.mExtraData);
        // This uses the same extra and request code as the ML Kit launch, so the caller cannot
        // tell which scanner produced the result.
        startActivityForResult(scanIntent, 1111);
        stepCounter = (stateCounter + 5) % 128;
    }


    /**
     * This checks three extras in order, and each one that is present overwrites the value from
     * the earlier ones. For example, an intent with both Barcode and BarcodeFallback returns the
     * BarcodeFallback string. A null intent, or one with none of the extras, returns null.
     */
    private static String getBarcodeValue(final Intent intent) {
        if (intent == null) {
            return null;
        }

        /**
         * The value may come in any of several extras; the later ones take precedence
         */
        String str = null;
        if (intent.hasExtra("Barcode")) {
            final Barcode parcelableExtra = intent.getParcelableExtra("Barcode");
            if (parcelableExtra != null) {
                int step = stateCounter + 51;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                // displayValue is the readable form of the Play Services Barcode, not its raw
                // bytes.
                str = parcelableExtra.displayValue;
            }
        }

        if (intent.hasExtra("Barcode2")) {
            stepCounter = (stateCounter + 91) % 128;
            // If Barcode2 is present, its string replaces any value from Barcode, even when
            // getStringExtra returns null.
            str = intent.getStringExtra("Barcode2");
        }

        if (intent.hasExtra("BarcodeFallback")) {
            int step = stateCounter + 13;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                intent.getStringExtra("BarcodeFallback");
                throw null;
            }
            str = intent.getStringExtra("BarcodeFallback");
        }
        return str;
    }
}
