/*
 * Supplies fragment-scoped Hilt bindings for the ElsaBex screen: the host Activity, a
 * ChatMarkdownPlugin built from the ElsaBexView's activity and a WebNavigationHandler, and a
 * Markwon renderer that uses that plugin. Each provider calls requireActivity or requireContext,
 * so the fragment must be attached when these bindings are resolved.
 */
package app.elsabex

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import com.mivania.meldavex.elsabex.ElsaBexView
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

@Module
@InstallIn(FragmentComponent::class)
abstract class ElsaBexModule {

    companion object {
        @Provides
        fun getActivity(fragment: Fragment): Activity = fragment.requireActivity()

        @Provides
        fun createMarkdownPlugin(fragment: ElsaBexView, urlNavigator: WebNavigationHandler) =
            ChatMarkdownPlugin(fragment.requireActivity(), urlNavigator)

        /**
         * LinkifyPlugin is registered before the chat plugin and turns only web URLs into links.
         */
        @Provides
        fun createMarkwon(vhiPlugin: ChatMarkdownPlugin, fragment: ElsaBexView): Markwon =
            Markwon.builder(fragment.requireContext())
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
                .usePlugin(vhiPlugin)
                .build()
    }
}
