/*
 * Builds the markdown renderer for the RalvoVanView screen. Markwon links web URLs and email
 * addresses, then applies a ChatMarkdownPlugin built from the fragment's activity and a
 * WebNavigationHandler.
 */
package app.meldavex.terms

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import com.mivania.meldavex.ralvovan.RalvoVanView
import app.common3.ChatMarkdownPlugin
import dagger.Module
import dagger.Provides
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

@Module
abstract class RalvoVanModule {
    companion object {
        /**
         * Dagger passes in the plugin from markdownPlugin below. requireContext throws if the
         * fragment is not attached.
         */
        @Provides
        fun markwon(vhiPlugin: ChatMarkdownPlugin, fragment: RalvoVanView): Markwon = Markwon.builder(fragment.requireContext())
            .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES))
            .usePlugin(vhiPlugin)
            .build()

        @Provides
        fun markdownPlugin(fragment: RalvoVanView, urlNavigator: WebNavigationHandler) =
            ChatMarkdownPlugin(fragment.requireActivity(), urlNavigator)

        @Provides
        fun providesActivity(fragment: Fragment): Activity = fragment.requireActivity()
    }
}
