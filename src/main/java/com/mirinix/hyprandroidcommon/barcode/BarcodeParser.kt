/*
 * Turns a scanned barcode string into a result code plus an Intent that carries a status result,
 * and stores what it finds on the current app profile. A JSON value with a fallback URL key is
 * first replaced by that URL. After that, a value containing "/qr/" becomes web-auth info, a value
 * without "{" becomes a setup pin, and anything else is parsed as a QR code payload whose pin and
 * payload are stored. A payload-parse failure alone fills the error fields and returns the fail
 * code; the other paths that return normally report success.
 */
package com.mirinix.hyprandroidcommon.barcode

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.mirinix.hyprandroidcommon.App
import com.mirinix.hyprandroidcommon.R
import com.mirinix.hyprandroidcommon.exceptions.HyprException
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload
import com.mirinix.hyprandroidcommon.useragent.HyprSetup
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData

/**
 * Key looked up in a JSON barcode; when it is present, its value replaces the whole barcode string
 * before any other check.
 */
const val AUTHENTICATION_KEY = "qrFallbackMobileURL"

/**
 * hyprDataModel defaults to the one HyprSetup provides for this context; JvmOverloads also
 * generates Java constructors that leave it out.
 */
class BarcodeParser @JvmOverloads constructor(
    val LOG_TAG: String,
    val context: Context,
    val hyprDataModel: HyprDataModel = HyprSetup.getHyprDataModel(context)
) {

    @Throws(HyprException::class)
    fun parseBarcodeValue(barcodeValueIn: String,
                          intent: Intent = Intent(),
                          hyprStatusResult: HyprStatusResult = HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER)
    ): BarcodeParserResult {

        var barcodeValue = barcodeValueIn
        var dbClickNumber: String?

        // A JSON barcode may carry a fallback URL that replaces the raw value
        try {
            @Suppress("UNCHECKED_CAST")
            val gson = Gson()
            // Any failure here, such as a plain non-JSON value, is swallowed and leaves
            // dbClickNumber null, so the raw value is used.
            val mapClick: Map<String, String> = gson.fromJson(barcodeValueIn, MutableMap::class.java) as Map<String, String>
            dbClickNumber = mapClick[AUTHENTICATION_KEY]
        } catch (ignore: Exception) {
            dbClickNumber = null
        }

        if (dbClickNumber != null) barcodeValue = dbClickNumber

        // profile is the current app profile, and every branch below writes its result into it.
        val profile = App.isShowDebug(context, -1L).let { hyprDataModel.getAppProfiles().getCurAppProfile() }
        // This is checked before the brace test, so a value containing both "/qr/" and "{" is
        // handled as web-auth info, not as JSON.
        if (barcodeValue.contains("/qr/")) {
            profile.setWebAuthInfo(barcodeValue)

            // The status result goes under this key on every returned path, whether it succeeds or
            // fails.
            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult)
            return BarcodeParserResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent)
        } else {
            // A value without "{" is taken as a plain setup pin; for example, a scanned "123456"
            // is stored exactly as it is.
            if (!barcodeValue.contains("{")) {
                profile.setInitialOobDeviceSetupPin(context, barcodeValue)
                intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult)
                return BarcodeParserResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent)
            }
        }

        val qrCodePayload: QrCodePayload

        // Holds the failure from the parse or from either profile setter; null after the try means
        // every step succeeded.
        var ex: Exception? = null

        try {
            val gson = Gson()
            // Trimmed so surrounding whitespace does not break parsing; an exception from parsing
            // or from the setters is caught below and reported as a barcode JSON error.
            qrCodePayload = gson.fromJson(barcodeValue.trim(), QrCodePayload::class.java)
            profile.setInitialOobDeviceSetupPin(context, qrCodePayload.getPin())
            profile.setQrCodePayload(qrCodePayload)

            if (App.isShowDebug(context, -1L)) {
                profile.getQrCodePayload()
            }

        } catch (exception: Exception) {
            ex = exception
        }
        if (ex == null) {
            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult)
            return BarcodeParserResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent)
        } else {
            // Logging depends on isShowRelease, but the failure result is returned either way.
            if (App.isShowRelease(context, 67585L))
                Log.e(
                    LOG_TAG,
                    "onActivityResult parsing QR Code JSON",
                    ex
                )

            // Changes the caller's status result in place, so the object passed in is both
            // modified and placed in the returned Intent.
            hyprStatusResult.errorCode = 1000
            hyprStatusResult.extraInfo = "onActivityResult parsing QR JSON $ex"
            hyprStatusResult.displayCode = 114105
            hyprStatusResult.displayText = context.getString(R.string.hypr_error_display_barcode_json_error)

            intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult)
            return BarcodeParserResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, intent)
        }
    }

}
