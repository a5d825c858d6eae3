package com.mirinix.hyprandroidcommon.barcode

import android.content.Intent

/**
 * Pairs a HyprActivityResultData result code with the Intent that carries the status result.
 */
data class BarcodeParserResult(val code: Int, val intent: Intent)
