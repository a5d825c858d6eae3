/*
 * Markwon plugin that themes rendered chat markdown. Heading spans are replaced by text-appearance
 * spans chosen by heading level. Each link gets a color span and a clickable span that routes the
 * destination to the web navigation handler. List items are tinted. configureTheme runs once when
 * Markwon is built, so the list color is fixed then. The span factories run per rendered node, so
 * the link color is resolved again for every link.
 */
package app.common3

import android.app.Activity
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.MarkwonTheme
import org.commonmark.node.Heading
import org.commonmark.node.Link
import app.resources3.ColorRes
import app.resources3.StyleRes
import theme.ThemeUtils
import web.customtabs.WebNavigationHandler

class ChatMarkdownPlugin(
    private val activity: Activity,
    private val urlNavigator: WebNavigationHandler,
) : AbstractMarkwonPlugin() {

    companion object {}

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // Headings of level 1, 4 and 5 get their own text appearance, all others use Headline6
        builder.setFactory(Heading::class.java) { _, props ->
            when (CoreProps.HEADING_LEVEL.require(props)) {
                1 -> {
                    TextAppearanceSpan(activity, StyleRes.Vhi_TextAppearance_Headline5)
                }
                4 -> {
                    TextAppearanceSpan(activity, StyleRes.Vhi_TextAppearance_Body1)
                }
                5 -> {
                    TextAppearanceSpan(activity, StyleRes.Vhi_TextAppearance_Body2)
                }
                else -> {
                    // Levels 2, 3 and 6 land here; for example, a "## Title" heading has level 2
                    // and renders as Headline6.
                    TextAppearanceSpan(activity, StyleRes.Vhi_TextAppearance_Headline6)
                }
            }
        }
        // A factory may return several spans. Here both spans cover the same link text.
        builder.setFactory(Link::class.java) { _, props ->
            val destination = props.readLinkDestination()
            val color = ThemeUtils.resolveColor(activity.baseContext, ColorRes.secondary)
            // If the destination could not be read, readLinkDestination yields an empty string and
            // the clickable span receives it.
            arrayOf<Any>(
                ForegroundColorSpan(color),
                LinkClickableSpan(destination, activity, urlNavigator),
            )
        }
    }

    /**
     * Colors list items with the primary color of the app theme.
     */
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.listItemColor(ThemeUtils.resolveColor(activity.baseContext, ColorRes.primary))
    }
}
