package ie.mivania.commonData.entities.policy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The fields its generated adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class PolicyBenefitResponseDTOV2(
  @Json(name = "content")
  val content: List<PolicyBenefitDTOV2>
)
