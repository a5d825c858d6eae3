/*
 * Holds opening hours read from JSON: a required list of day numbers and required integer start
 * and end values.
 */
package ie.mivania.commonData.dto.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OpeningHoursDTO(
    @Json(name = "days") val days: List<Int>,
    @Json(name = "start") val start: Int,
    @Json(name = "end") val end: Int
)
