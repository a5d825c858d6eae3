package ie.mivania.commonData.entities.person

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class ServiceRegisterRequestDTO(
  @Json(name = "serviceId")
  val serviceId: Int?
)
