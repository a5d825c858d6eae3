/*
 * Sealed set of navigation events for the receipt-details screen; each subclass carries only what
 * its target needs, such as a date, image path or entered amount.
 */
package com.mivania.tordetor.subfeature.receiptDetails

import app.common3.NavEvent
import org.joda.time.DateTime

sealed class BodyText : NavEvent() {
    data class OpenDatePicker(val dateTime: DateTime) : BodyText()
    object AbroadTileModel : BodyText()
    data class ShowFullScreenImage(val imagePath: String) : BodyText()
    data class Next(val receiptDate: String?, val receiptAmount: String) : BodyText()
}
