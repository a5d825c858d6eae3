/*
 * Holds one eligibility policy as read from JSON and maps it to the app's EligibilitiesPolicy
 * model.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass
import app.model.EligibilitiesPolicy
import app.model.SchemeData
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class EligibilitiesPolicyDTO(
    val product: String?,
    val productCode: String,
    val reference: String,
    val scheme: SchemeDataDTO?
) : Transformer<EligibilitiesPolicy> {

    /**
     * A null scheme still produces a SchemeData whose two fields are null, rather than a null
     * scheme.
     */
    override fun transform(): EligibilitiesPolicy = EligibilitiesPolicy(
        product = product,
        productCode = productCode,
        reference = reference,
        scheme = SchemeData(
            reference = scheme?.reference,
            mobAppSchemeName = scheme?.mobAppSchemeName
        )
    )
}
