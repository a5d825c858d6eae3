/*
 * Builds markdown rendering from a fragment's activity: the activity and a web navigation handler
 * go into a ChatMarkdownPlugin, and both end up in a Markwon instance that also linkifies web URLs
 * and email addresses.
 */
package app.conclusion

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

abstract class ConclusionMarkdownFactory {

    companion object {
        /**
         * Throws IllegalStateException when the fragment is not attached to an activity.
         */
        fun requireActivity(fragment: Fragment): Activity = fragment.requireActivity()

        fun createMarkdownPlugin(context: Activity, urlNavigator: WebNavigationHandler): ChatMarkdownPlugin {
            return ChatMarkdownPlugin(context, urlNavigator)
        }

        fun createMarkwon(context: Activity, vhiPlugin: ChatMarkdownPlugin): Markwon {
            return Markwon.builder(context)
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES))
                .usePlugin(vhiPlugin)
                .build()
        }
    }
}
