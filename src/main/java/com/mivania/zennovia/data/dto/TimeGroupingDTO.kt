/*
 * Pairs an afternoon and a morning TimeGroupDTO, and transform converts each one through its own
 * transform into a TimeGrouping.
 */
package com.mivania.zennovia.data.dto

import androidx.annotation.Keep
import app.transform.Transformer
import app.dratevo.TimeGrouping
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class TimeGroupingDTO(
    val afternoon: TimeGroupDTO,
    val morning: TimeGroupDTO,
) : Transformer<TimeGrouping> {
    public override fun transform(): TimeGrouping = TimeGrouping(
        afternoon = afternoon.transform(),
        morning = morning.transform(),
    )
}
