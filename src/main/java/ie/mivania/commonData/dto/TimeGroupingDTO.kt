/*
 * Holds the five required daypart ranges read from JSON and maps them into a TimeGrouping by
 * transforming each TimeGroupDTO.
 */
package ie.mivania.commonData.dto

import booking.TimeGrouping
import com.squareup.moshi.JsonClass
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class TimeGroupingDTO(
    val earlyMorning: TimeGroupDTO,
    val morning: TimeGroupDTO,
    val afternoon: TimeGroupDTO,
    val evening: TimeGroupDTO,
    val night: TimeGroupDTO
) : Transformer<TimeGrouping> {

    /**
     * Each slot feeds the slot of the same name, so swapping arguments would quietly misplace a
     * time range.
     */
    override fun transform(): TimeGrouping =
        TimeGrouping(
            earlyMorning = earlyMorning.transform(),
            morning = morning.transform(),
            afternoon = afternoon.transform(),
            evening = evening.transform(),
            night = night.transform()
        )
}
