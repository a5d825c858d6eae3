package ie.mivania.commonData.entities.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class PartnerNotificationRequestDTO(
  @Json(name = "deviceToken")
  val deviceToken: String
)
