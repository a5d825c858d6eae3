/*
 * Holds a link's optional rel and href strings, and transform passes both unchanged into a Link.
 */
package ie.mivania.commonData.dto.common

import androidx.annotation.Keep
import booking.Link
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LinkDTO(
    internal val rel: String?,
    internal val href: String?
): Transformer<Link>{
    override fun transform(): Link {
        return Link(rel, href)
    }
}
