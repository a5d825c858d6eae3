package ie.mivania.commonData.dto

import ie.mivania.commonData.repository.HowCanWeHelpWithItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class HowWeCanHelpDTO(
  @Json(name = "items")
  val items: List<HowCanWeHelpWithItemDTO>
)
