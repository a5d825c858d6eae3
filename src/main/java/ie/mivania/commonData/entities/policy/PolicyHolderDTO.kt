package ie.mivania.commonData.entities.policy

import app.model2.PolicyHolder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class PolicyHolderDTO(
  @Json(name = "personId")
  val personId: String
) {
  fun toPolicyHolder() = PolicyHolder(personId)
}
