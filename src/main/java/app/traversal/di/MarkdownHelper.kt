/*
 * Builds Markdown rendering for a fragment. The host activity comes from the fragment and is used
 * with a web navigation handler to create the chat plugin, and both then feed the Markwon builder,
 * so the calls run getActivity, createMarkdownPlugin, then createMarkwon.
 */
package app.traversal.di

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

abstract class MarkdownHelper {
    companion object {

        fun getActivity(fragment: Fragment): Activity {
            return fragment.requireActivity()
        }

        /**
         * Linkify links only web URLs and email addresses, and the chat plugin is registered after
         * it.
         */
        fun createMarkwon(context: Activity, vhiPlugin: ChatMarkdownPlugin): Markwon {
            return Markwon.builder(context)
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES))
                .usePlugin(vhiPlugin)
                .build()
        }

        fun createMarkdownPlugin(
            context: Activity,
            urlNavigator: WebNavigationHandler,
        ): ChatMarkdownPlugin {
            return ChatMarkdownPlugin(context, urlNavigator)
        }
    }
}
