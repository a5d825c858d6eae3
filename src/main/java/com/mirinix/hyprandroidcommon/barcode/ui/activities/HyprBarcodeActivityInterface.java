package com.mirinix.hyprandroidcommon.barcode.ui.activities;

import androidx.annotation.Keep;

/**
 * Marker interface for the barcode activity.
 */
@Keep
interface HyprBarcodeActivityInterface {
}
