/*
 * Holds the JSON form of an available-slot query. The secondary constructor builds it from an
 * AvailableSlotRequest, formats both dates through UtcDateFormatter and copies serviceId and
 * clinicTypeId unchanged.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import dates.UtcDateFormatter
import app.dratevo.AvailableSlotRequest

@Keep
@JsonClass(generateAdapter = true)
data class AvailableSlotRequestDTO(
    val slotDate: String,
    val slotEndDate: String,
    val serviceId: Int,
    val clinicTypeId: String
) {

    constructor(
        slotRequest: AvailableSlotRequest
    ) : this(
        slotDate = UtcDateFormatter.formatUtcPattern(slotRequest.slotDate),
        slotEndDate = UtcDateFormatter.formatUtcPattern(slotRequest.slotEndDate),
        serviceId = slotRequest.serviceId,
        clinicTypeId = slotRequest.clinicTypeId
    )

}
