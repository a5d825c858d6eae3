/*
 * Holds a policies response made of links and content. transform converts each policy in content,
 * keeping its order, and drops the links.
 */
package ie.mivania.commonData.entities.account

import com.squareup.moshi.JsonClass
import app.model2.PolicyIdentifier
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class PoliciesResponseDTOV2(
    val links: List<PoliciesLinkDTO>,
    val content: List<PolicyDTOV2>
) : Transformer<List<PolicyIdentifier>> {

    override fun transform(): List<PolicyIdentifier> {
        // Empty content gives an empty list.
        return content.map {
            it.transform()
        }
    }

}
