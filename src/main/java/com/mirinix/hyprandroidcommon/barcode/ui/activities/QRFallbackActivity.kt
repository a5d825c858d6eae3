/*
 * Shows a manual entry screen for a PIN and app name as an alternative to scanning a QR code, and
 * returns the outcome to the calling activity as a result Intent. onCreate inflates the layout,
 * wires the submit, cancel and permission-info clicks, and attaches one QRFallbackValidator to
 * both inputs so that the submit button is enabled only while both fields pass validation. Submit
 * returns a QrFallbackData parcel with the success code. Cancel and Back return a HyprStatusResult
 * with RESULT_CANCELED. onActivityResume shows the permission hint only when the caller flagged
 * scanning as forbidden and camera permission is still missing.
 */
package com.mirinix.hyprandroidcommon.barcode.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import com.mirinix.hyprandroidcommon.R
import com.mirinix.hyprandroidcommon.barcode.ui.QRFallbackValidator
import com.mirinix.hyprandroidcommon.databinding.HyprCommonBarcodeManualActivityBinding
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData

/**
 * An activity for the manual entry of the QR code fallback data (app name and PIN).
 */
class QRFallbackActivity : HyprBaseActivity() {

    /**
     * Assigned only at the end of onCreate, and read by onActivityResume, so any read before
     * onCreate completes would throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: HyprCommonBarcodeManualActivityBinding
    /**
     * A single instance listens to both fields, and every change in either field re-checks both of
     * them.
     */
    private lateinit var pinValidator: QRFallbackValidator

    companion object {
        const val BARCODE_FALLBACK = "BarcodeFallback"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind fallback layout
        val inflatedView = HyprCommonBarcodeManualActivityBinding.inflate(layoutInflater)

        inflatedView.buttonSubmit.setOnClickListener {
            // The PIN goes first to match QrFallbackData's constructor order. The cast picks the
            // Parcelable putExtra overload, because the class is also Serializable and the call
            // would otherwise be ambiguous.
            val data = Intent().putExtra(
                "INTENT_KEY_QR_FALLBACK_DATA",
                QrFallbackData(
                    inflatedView.inputPin.text.toString(),
                    inflatedView.inputAppName.text.toString()
                ) as Parcelable
            )
            setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, data)
            finish()
            overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out)
        }

        inflatedView.buttonCancel.setOnClickListener {
            // This builds the same result as finishWithCancel, so the Cancel button and Back hand
            // the caller identical data.
            val data = Intent().putExtra(
                "INTENT_KEY_HYPR_STATUS_RESULT",
                HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                    getString(R.string.hypr_barcode_aborted),
                    11100,
                    getString(R.string.hypr_error_display_default_operation_cancel),
                    HyprStatusResult.ResolveAction.TRY_AGAIN
                )
            )
            setResult(Activity.RESULT_CANCELED, data)
            finish()
            overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out)
        }

        inflatedView.textPermissionInfo.setOnClickListener {
            // Opens this app's system settings page, where the user can grant the camera
            // permission.
            val settingsIntent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            )
            startActivity(settingsIntent)
        }

        // setup validation for user input fallback
        pinValidator =
            QRFallbackValidator(inflatedView.buttonSubmit, inflatedView.inputAppName, inflatedView.inputPin)
        inflatedView.inputAppName.addTextChangedListener(pinValidator)
        inflatedView.inputPin.addTextChangedListener(pinValidator)
        setContentView(inflatedView.root)
        binding = inflatedView
    }

    override fun onActivityResume() {
        super.onActivityResume()
        val hasCameraPermission =
            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // A missing extra defaults to false, so the hint stays hidden unless the caller set it.
        // For example, if the flag is true but the permission is granted, the hint is GONE.
        val showPermissionInfo = intent.getBooleanExtra(
            "INTENT_KEY_QR_SCAN_FORBIDDEN", false
        ) && !hasCameraPermission
        binding.textPermissionInfo.visibility =
            if (showPermissionInfo) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() = finishWithCancel()

    private fun finishWithCancel() {
        val transitionData = Intent().putExtra(
            "INTENT_KEY_HYPR_STATUS_RESULT",
            HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                getString(R.string.hypr_barcode_aborted),
                11100,
                getString(R.string.hypr_error_display_default_operation_cancel),
                HyprStatusResult.ResolveAction.TRY_AGAIN
            )
        )
        setResult(Activity.RESULT_CANCELED, transitionData)
        finish()
        overridePendingTransition(R.anim.hypr_common_fade_in, R.anim.hypr_common_fade_out)
    }
}
