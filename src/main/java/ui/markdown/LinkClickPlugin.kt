/*
 * Markwon plugin that swaps the configuration's link resolver for one that keeps LinkResolverDef's
 * default handling of a tapped link and then reports the link string to the onClick callback.
 */
package ui.markdown

import android.view.View
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.MarkwonConfiguration

// Markwon plugin to have an onClick action attached to a documents link
class LinkClickPlugin(
    private val onClick: (link: String) -> Unit
) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        super.configureConfiguration(builder)
        builder.linkResolver(object : LinkResolverDef() {
            override fun resolve(view: View, link: String) {
                // The default resolver acts first, and only then does the callback receive the
                // link.
                super.resolve(view, link)
                onClick(link)
            }
        })
    }
}
