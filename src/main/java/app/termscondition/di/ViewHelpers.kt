package app.termscondition.di

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

/** Provides the host Activity and markdown helpers for a Fragment. */
abstract class ViewHelpers {

    companion object {

        /**
         * Gets the host Activity of [fragment].
         *
         * @return The host Activity
         */
        fun getHostActivity(fragment: Fragment): Activity {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // Activity.
            return fragment.requireActivity()
        }

        /** Creates and configures a Markwon instance for markdown parsing. */
        fun createMarkwon(context: Activity, vhiPlugin: ChatMarkdownPlugin): Markwon {
            // Only email addresses and web URLs are linkified. Phone numbers stay plain text. Link
            // taps are handled by the plugin from createMarkdownPlugin.
            return Markwon.builder(context)
                .usePlugin(LinkifyPlugin.create(Linkify.EMAIL_ADDRESSES or Linkify.WEB_URLS))
                .usePlugin(vhiPlugin)
                .build()
        }

        /** Creates a ChatMarkdownPlugin instance for handling link navigation. */
        fun createMarkdownPlugin(context: Activity, urlNavigator: WebNavigationHandler): ChatMarkdownPlugin {
            return ChatMarkdownPlugin(context, urlNavigator)
        }
    }
}
