/*
 * Holds one available slot as read from JSON and turns it into an AvailableSlot, passing staffId
 * and slotDateTime through and mapping slotEndDate to slotEndTime.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.transform.Transformer
import app.dratevo.AvailableSlot

@Keep
@JsonClass(generateAdapter = true)
data class AvailableSlotDTO(
    val staffId: String,
    val slotDateTime: String,
    val slotEndDate: String
) : Transformer<AvailableSlot> {

    override fun transform() = AvailableSlot(
        staffId = staffId,
        slotDateTime = slotDateTime,
        slotEndTime = slotEndDate
    )

}
