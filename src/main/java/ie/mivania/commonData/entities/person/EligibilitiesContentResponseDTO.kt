/*
 * Holds one service's eligibility result as read from JSON and converts it into the app model,
 * sending each nested metadata and policy entry through its own transform.
 */
package ie.mivania.commonData.entities.person

import app.model.EligibilitiesContent
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilitiesContentResponseDTO  (
    val serviceId: Int,
    val serviceName: String,
    val eligible: Boolean,
    val registered: Boolean?,
    val metadata: List<EligibilitiesMetadataDTO>?,
    val policies: List<EligibilitiesPolicyDTO>,

) : Transformer<EligibilitiesContent> {

    override fun transform(): EligibilitiesContent {
        // A missing metadata list stays null rather than becoming empty, while policies is
        // required and is always mapped.
        return EligibilitiesContent(
            serviceId = serviceId,
            serviceName = serviceName,
            eligible = eligible,
            registered = registered,
            metadata = metadata?.map { it.transform() },
            policies = policies.map { it.transform() },
        )
    }

}
