/*
 * Holds one coverset: its id, its name and its list of PolicyBenefitDTO benefits.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyCoversetDTO(
    val benefits: List<PolicyBenefitDTO>,
    val coversetId: String,
    val coversetName: String
)
