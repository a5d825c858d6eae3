package app.dynamic

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import ui.markdown.LinkClickNoDefaultPlugin

/**
 * Builds a Markwon instance that forwards clicked links to [onLinkClick]
 * and turns soft line breaks into new lines.
 */
@Composable
fun rememberMarkwon(onLinkClick: ((String) -> Unit)?): Markwon {
    // A null onLinkClick turns link clicks into no-ops. A new Markwon instance is built on every
    // recomposition.
    return Markwon.builder(LocalContext.current).usePlugin(
        LinkClickNoDefaultPlugin(
            onClick = { link -> onLinkClick?.invoke(link) }
        )
    ).usePlugin(SoftBreakAddsNewLinePlugin.create()).build()
}
