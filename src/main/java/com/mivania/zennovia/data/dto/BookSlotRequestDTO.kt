/*
 * Request body for booking a slot, with each JSON key pinned by @Json to its property name. The
 * secondary constructor copies all eight fields from BookSlotRequest.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.dratevo.BookSlotRequest

@JsonClass(generateAdapter = true)
@Keep
data class BookSlotRequestDTO(
    @Json(name = "serviceId") val serviceId: Int,
    @Json(name = "slotDate") val slotDate: String,
    @Json(name = "slotEndDate") val slotEndDate: String,
    @Json(name = "staffId") val staffId: String,
    @Json(name = "mobile") val mobile: String,
    @Json(name = "email") val email: String,
    @Json(name = "type") val type: String,
    @Json(name = "clinicTypeId") val clinicTypeId: String
) {
    /**
     * Arguments are passed by position, so reordering the primary constructor's string fields
     * would silently swap values such as mobile and email.
     */
    constructor(slotRequest: BookSlotRequest) : this(
        slotRequest.serviceId,
        slotRequest.slotDate,
        slotRequest.slotEndDate,
        slotRequest.staffId,
        slotRequest.mobile,
        slotRequest.email,
        slotRequest.type,
        slotRequest.clinicTypeId
    )
}
