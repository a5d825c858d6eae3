/*
 * Holds one policy as read from JSON. transform flattens it into a PolicyIdentifier: the numeric
 * id becomes a string, for example 42 becomes "42", the name comes from the plan, and both dates
 * become epoch milliseconds.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonClass
import ie.mivania.commonData.entities.policy.PlanDTOV2
import app.model2.PolicyIdentifier
import org.joda.time.LocalDate
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class PolicyDTOV2(
    val policyId: Int,
    val reference: String,
    val productCode: String,
    val product: String,
    val inceptionDate: LocalDate,
    val termEndDate: LocalDate,
    val plan: PlanDTOV2,
    val links: List<PoliciesLinkDTO>
) : Transformer<PolicyIdentifier>{

    override fun transform(): PolicyIdentifier {
        return PolicyIdentifier(
            policyId = policyId.toString(),
            name = plan.name,
            code = productCode,
            ref = reference,
            start = inceptionDate.toDateTimeAtStartOfDay().millis,
            end = termEndDate.toDateTimeAtStartOfDay().millis,
            product = product
        )
    }

}
