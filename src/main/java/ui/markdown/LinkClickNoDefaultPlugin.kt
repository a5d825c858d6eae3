package ui.markdown

import android.view.View
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.MarkwonConfiguration

// Markwon plugin to have an onClick action attached to a documents link
// behaves the same as LinkClickPlugin except it does not call the linkResolver's resolve method
class LinkClickNoDefaultPlugin(
    private val onClick: (link: String) -> Unit
) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        super.configureConfiguration(builder)
        builder.linkResolver(object : LinkResolverDef() {
            override fun resolve(view: View, link: String) {
                // The default resolver is never called, so nothing opens on a tap. The callback
                // alone decides what happens, including ignoring the link.
                onClick(link)
            }
        })
    }
}
