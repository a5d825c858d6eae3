/*
 * Response holding a single QR code string, extending BaseJsonObject.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data

import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject

data class QrPayloadResponse(val qrCode: String) : BaseJsonObject()
