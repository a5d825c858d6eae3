/*
 * Holds one link as parsed from JSON and maps it to LinkModelV2, keeping rel and renaming href to
 * urlPath.
 */
package ie.mivania.commonData.entities.policy

import app.model2.LinkModelV2
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDTOV2(
    val rel: String,
    val href: String
) : Transformer<LinkModelV2> {

    override fun transform(): LinkModelV2 {
        return LinkModelV2(
            rel = rel,
            urlPath = href
        )
    }
}
