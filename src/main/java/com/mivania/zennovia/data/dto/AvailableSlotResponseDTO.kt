/*
 * Holds one slot search result and maps it to AvailableSlots by transforming each AvailableSlotDTO
 * in list order.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep

import app.transform.Transformer

import com.squareup.moshi.JsonClass

import app.dratevo.AvailableSlots

@JsonClass(generateAdapter = true)
@Keep
data class AvailableSlotResponseDTO(
    val available: List<AvailableSlotDTO>,
    val totalCount: Int
) : Transformer<AvailableSlots> {
    override fun transform(): AvailableSlots {
        return AvailableSlots(available.map { it.transform() })
    }
}
