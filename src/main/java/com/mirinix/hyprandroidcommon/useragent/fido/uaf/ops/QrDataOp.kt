package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.mirinix.hyprandroidcommon.R
import com.mirinix.hyprandroidcommon.barcode.BarcodeParser
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData
import com.mirinix.hyprandroidcommon.exceptions.HyprException
import com.mirinix.hyprandroidcommon.fidomodel.data.QrPayloadRequest
import com.mirinix.hyprandroidcommon.fidomodel.data.QrPayloadResponse
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity
import com.mirinix.hyprandroidcommon.useragent.HyprUA
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile

import io.reactivex.Observable

/**
 * Fetches the QR payload for QR fallback data.
 */
@Suppress("KDocMissingDocumentation")
class QrDataOp(qrData: QrFallbackData) : BaseForegroundOp() {


  override fun getOperation(): BaseOp.Operation {
    return BaseOp.Operation.QrDataOp
  }

  override fun isAsync(): Boolean {
    return true
  }


  override fun isSupportTokenHeader(): Boolean {
    return false
  }

  override fun getClassName(): String {
    return QrDataOp::class.java.simpleName
  }

  override fun getLogTag(): String {
    return "HYPR_CM_" + getClassName()
  }

  var qrData = qrData

  /**
   * Requests the QR payload for the fallback PIN and sends it through the relying party adapter.
   *
   * @param activity       calling activity.
   * @param hyprUAData     user agent data.
   * @param hyprUACallback callback that receives the result.
   * @param hyprAppProfile app profile object.
   */
  override fun start(
    activity: HyprBaseActivity,
    hyprUAData: HyprUA.HyprUAData,
    hyprUACallback: HyprUA.HyprUACallback,
    hyprAppProfile: HyprAppProfile
  ) {
    val fidoClientVer = hyprAppProfile.getOobVersionFromOobSetup(activity)
    val fidoData: HyprUafFidoData = hyprAppProfile.uafFidoData
    val apiUrl = getEndpointUrl(activity, hyprAppProfile)
    val rpaCallback = makeRpaCallback(activity, hyprUACallback)
    val retrofitExtension = hyprUAData.hyprRPA
    val requestConfig = getAuthToken(activity, hyprAppProfile)
    val request = createRequest(
      activity,
      hyprUAData,
      fidoData,
      fidoClientVer,
      className,
      apiUrl,
      isAsync,
      requestConfig
    )
    val payloadRequest = QrPayloadRequest(qrData.pin)
    val qrPayloadObservable: Observable<QrPayloadResponse> = request.qrData(apiUrl, payloadRequest.gsonObject)
    retrofitExtension.sendRequest(
      activity,
      className,
      qrPayloadObservable,
      rpaCallback,
      isAsync,
      operation
    )
  }

  /**
   * Returns the QR fallback endpoint url built from the app name of the QR data.
   *
   * @param context       application context.
   * @param hyprAppProfile app profile object.
   * @return endpoint string.
   */
  override fun getEndpointUrl(context: Context, hyprAppProfile: HyprAppProfile): String {
    val apiEndpoints = hyprAppProfile.hyprApiEndpoints
    return PROTOCOL_SCHEMA + qrData.appName + apiEndpoints.qrFallback
  }

  /**
   * Creates RPA callback.
   *
   * @param activity calling activity.
   * @param callback callback that receives the result.
   * @return RPA callback.
   */
  private fun makeRpaCallback(
    activity: HyprBaseActivity,
    callback: HyprUA.HyprUACallback
  ): HyprRPA.HyprRPACallback {
    return object : HyprRPA.HyprRPACallback {
      override fun onSuccess(response: Any?) {
        if (response !is QrPayloadResponse) {
          sendFallback(activity, callback)
        } else {
          val barcodeParser = BarcodeParser(logTag, activity)

          try {
            val result = barcodeParser.parseBarcodeValue(response.qrCode)
            val intent = result.intent

            val statusResult = if (intent.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
              intent.extras?.get("INTENT_KEY_HYPR_STATUS_RESULT")!! as HyprStatusResult
            } else {
              HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER)
            }

            if (result.code == SUCCESS) {
              callback.onSuccess(activity, statusResult)
            } else {
              callback.onFail(activity, statusResult)
            }

          } catch (ex: HyprException) {
            sendFallback(activity, callback)
          }
        }
      }

      override fun onFail(obj: Any?, hyprStatusResult: HyprStatusResult) {
        callback.onFail(activity, hyprStatusResult)
      }
    }
  }

  companion object {
    const val PROTOCOL_SCHEMA = "https://"
    const val SUCCESS = 10011

    /**
     * Reports a generic fallback data barcode failure to the UI on the main thread.
     */
    fun sendFallback(activity: HyprBaseActivity, callback: HyprUA.HyprUACallback) {
      postFailure(activity, callback, null)
    }

    /**
     * Reports back failure to UI on the main thread using the callback along with [HyprException]
     *
     * @param e computed error, if null, will report generic Fallback Data barcode issue
     */
    private fun postFailure(activity: HyprBaseActivity, callback: HyprUA.HyprUACallback, e: HyprException?) {
      Handler(Looper.getMainLooper()).post {
        reportFailure(e, activity, callback)
      }
    }

    private fun reportFailure(e: HyprException?, activity: HyprBaseActivity, callback: HyprUA.HyprUACallback) {
      val result = HyprStatusResult(
        HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
        1000,
        "operation failed " + (e?: ""),
        SUCCESS + 1089,
        activity.getString(R.string.hypr_error_display_barcode_json_error),
        HyprStatusResult.ResolveAction.TRY_AGAIN
      )
      callback.onFail(activity, result)
    }

  }
}
