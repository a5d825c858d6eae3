/*
 * Holds a booking confirmation read from JSON, and transform turns it into the BookSlotResponse
 * model.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.BookSlotResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BookSlotResponseDTO(
    val bookingId: Int,
    val startDateTime: String,
    val slotEndDate: String
) : Transformer<BookSlotResponse> {
    /**
     * The DTO's slotEndDate becomes endDateTime in the model, and the other fields keep their
     * names.
     */
    override fun transform() = BookSlotResponse(
        bookingId = bookingId,
        startDateTime = startDateTime,
        endDateTime = slotEndDate
    )
}
