/*
 * Returns a link's destination from render props, or an empty string whenever reading it throws.
 */
package app.common3

import io.noties.markwon.RenderProps
import io.noties.markwon.core.CoreProps

fun RenderProps.readLinkDestination(): String {
    return try {
        CoreProps.LINK_DESTINATION.require(this)
    } catch (e: Exception) {
        ""
    }
}
