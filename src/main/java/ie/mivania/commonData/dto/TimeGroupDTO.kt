/*
 * Reads a start-hour and end-hour pair from JSON; transform copies both unchanged into a
 * TimeGroup, with no range or order check here.
 */
package ie.mivania.commonData.dto

import app.transform.Transformer
import booking.TimeGroup
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class TimeGroupDTO(
  @Json(name = "startHour")
  val startHour: Int,
  @Json(name = "endHour")
  val endHour: Int
) : Transformer<TimeGroup> {
  override fun transform() = TimeGroup(startHour, endHour)
}
