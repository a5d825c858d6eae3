/*
 * Carries a version-two policy response and converts it into PolicyModelV2; unlike
 * PolicyResponseDTO, its id is read from the JSON key policyId.
 */
package ie.mivania.commonData.entities.policy

import app.model2.PolicyModelV2
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyResponseDTOV2(
    val policyId: String,
    val reference: String,
    val termStartDate: String,
    val termEndDate: String,
    val productCode: String,
    val plan: PlanDTOV2,
    val insuredPersons: List<PersonDTOV2>,
    val policyHolder: PolicyHolderDTO
) : Transformer<PolicyModelV2> {

    /**
     * Nested parts convert through their own methods; insured persons map one by one in list
     * order, and an empty list yields an empty list.
     */
    override fun transform() = PolicyModelV2(
        policyId = policyId,
        reference = reference,
        termStartDate = termStartDate,
        termEndDate = termEndDate,
        productCode = productCode,
        plan = plan.transform(),
        insuredPersons = insuredPersons.map { it.transform() },
        policyHolder = policyHolder.toPolicyHolder()
    )
}
