/*
 * Holds one appointment as Moshi reads it from JSON and turns it into an AppointmentModel, copying
 * bookingId and passing the start and end date strings through as startDateTime and endDateTime.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.transform.Transformer
import app.dratevo.AppointmentModel

@Keep
@JsonClass(generateAdapter = true)
data class AppointmentDTO(
    val bookingId: Int,
    val bookingStartDate: String,
    val bookingEndDate: String
) : Transformer<AppointmentModel> {
    override fun transform() = AppointmentModel(
        bookingId = bookingId,
        startDateTime = bookingStartDate,
        endDateTime = bookingEndDate
    )
}
