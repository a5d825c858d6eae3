/*
 * Builds a Markwon renderer that turns web URLs and email addresses into links and then applies a
 * ChatMarkdownPlugin, which is itself made from an Activity and a WebNavigationHandler; all three
 * helpers sit on the companion object.
 */
package app.markdown

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

abstract class MarkdownFactory {

    companion object {

        /**
         * requireActivity throws if the fragment is not attached.
         */
        fun fragmentActivity(fragment: Fragment): Activity = fragment.requireActivity()

        fun createMarkwon(context: Activity, vhiPlugin: ChatMarkdownPlugin): Markwon = Markwon.builder(context)
            .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES))
            .usePlugin(vhiPlugin)
            .build()

        fun createUrlNavigatorPlugin(context: Activity, urlNavigator: WebNavigationHandler) = ChatMarkdownPlugin(
            context,
            urlNavigator,
        )
    }
}
