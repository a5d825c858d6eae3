/*
 * Wraps the meetings list from JSON, and transform turns each AppointmentDTO into an
 * AppointmentModel, keeping the list order.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.AppointmentModel
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetAppointmentsResponseDTO(
    val meetings: List<AppointmentDTO>
) : Transformer<List<AppointmentModel>> {
    override fun transform() = meetings.map(AppointmentDTO::transform)
}
