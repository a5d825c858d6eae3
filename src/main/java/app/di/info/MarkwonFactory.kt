/*
 * Supplies the parts of a Markdown renderer: the host activity taken from a fragment, a
 * ChatMarkdownPlugin bound to a WebNavigationHandler, and a Markwon that combines that plugin with
 * link detection.
 */
package app.di.info

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

abstract class MarkwonFactory {

    companion object {

        fun provideActivity(fragment: Fragment): Activity = fragment.requireActivity()

        fun createMarkwon(
            context: Activity,
            vhiPlugin: ChatMarkdownPlugin
        ): Markwon {
            // Web URLs and email addresses in plain text become links, and the chat plugin is
            // registered after LinkifyPlugin.
            return Markwon.builder(context)
                .usePlugin(
                    LinkifyPlugin.create(
                        Linkify.WEB_URLS or
                            Linkify.EMAIL_ADDRESSES
                    )
                )
                .usePlugin(vhiPlugin)
                .build()
        }

        fun createMarkdownPlugin(
            context: Activity,
            urlNavigator: WebNavigationHandler
        ): ChatMarkdownPlugin {
            return ChatMarkdownPlugin(context, urlNavigator)
        }
    }
}
