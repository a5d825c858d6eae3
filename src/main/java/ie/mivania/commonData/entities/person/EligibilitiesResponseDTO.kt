package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass
import app.model.EligibilitiesModel
import app.transform.Transformer

@JsonClass(generateAdapter = true)
data class EligibilitiesResponseDTO(
    val content: List<EligibilitiesContentResponseDTO>,
    val links: List<EligibilitiesDashboardLinkDTO>
) : Transformer<EligibilitiesModel> {

    /**
     * Element order is kept, and empty lists map to empty lists.
     */
    override fun transform(): EligibilitiesModel = EligibilitiesModel(
        eligibilities = content.map(EligibilitiesContentResponseDTO::transform),
        dashboardLinks = links.map(EligibilitiesDashboardLinkDTO::transform)
    )
}
