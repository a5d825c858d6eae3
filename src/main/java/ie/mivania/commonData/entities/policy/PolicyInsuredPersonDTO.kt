/*
 * Describes an insured person: their coverset, their partner, and whether they are the policy
 * holder or a dependent.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyInsuredPersonDTO(
    val coverset: PolicyCoversetDTO,
    val partner: PolicyPartnerDTO,
    val policyHolder: Boolean,
    val dependent: Boolean
)
