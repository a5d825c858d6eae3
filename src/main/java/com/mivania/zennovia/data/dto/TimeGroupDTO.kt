package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.DayPart
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class TimeGroupDTO(
    val endHour: Int,
    val startHour: Int,
) : Transformer<DayPart> {
    /**
     * Both hours pass through unchanged, with no range or ordering check between them.
     */
    public override fun transform(): DayPart = DayPart(
        endHour = endHour,
        startHour = startHour,
    )
}
