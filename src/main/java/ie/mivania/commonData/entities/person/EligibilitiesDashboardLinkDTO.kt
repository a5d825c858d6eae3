/*
 * Carries a link's href and rel strings as read from JSON, and transform copies both unchanged
 * into the app's EligibilitiesDashboardLink model.
 */
package ie.mivania.commonData.entities.person

import app.model.EligibilitiesDashboardLink
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilitiesDashboardLinkDTO  (
    val href: String,
    val rel: String

) : Transformer<EligibilitiesDashboardLink> {

    override fun transform(): EligibilitiesDashboardLink {
        return EligibilitiesDashboardLink(
           href = href,
            rel = rel
        )
    }


}
