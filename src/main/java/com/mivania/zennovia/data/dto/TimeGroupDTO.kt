/*
 * Holds an hour range from JSON, and transform copies both hours into a TimeGroup.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import booking.TimeGroup
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class TimeGroupDTO(
    val endHour: Int,
    val startHour: Int,
) : Transformer<TimeGroup> {
    public override fun transform(): TimeGroup = TimeGroup(
        endHour = endHour,
        startHour = startHour,
    )
}
