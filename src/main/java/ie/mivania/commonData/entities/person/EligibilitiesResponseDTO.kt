/*
 * Holds an eligibilities response read from JSON and maps it to EligibilitiesModel by transforming
 * each content item and each link in list order; an empty list stays empty.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass
import app.model.EligibilitiesModel
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class EligibilitiesResponseDTO(
    val content: List<EligibilitiesContentResponseDTO>,
    val links: List<EligibilitiesDashboardLinkDTO>
) : Transformer<EligibilitiesModel> {

    override fun transform(): EligibilitiesModel = EligibilitiesModel(
        content = content.map(EligibilitiesContentResponseDTO::transform),
        links = links.map(EligibilitiesDashboardLinkDTO::transform)
    )
}
