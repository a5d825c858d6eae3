/*
 * Holds one policy as read from JSON, with all twelve properties required and non-null; only
 * policyId takes a different JSON key.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyResponseDTO(
    @Json(name = "policy_id")
    val policyId: String,
    val startDate: String,
    val endDate: String,
    val daysToRenewal: Int,
    val coversetDisplayName: String,
    val description: String,
    val links: List<PolicyLinkDTO>,
    val policyHolderView: Boolean,
    val policyStatus: String,
    val coversetCode: String,
    val insuredPersons: List<PolicyInsuredPersonDTO>,
    val productType: String
)
