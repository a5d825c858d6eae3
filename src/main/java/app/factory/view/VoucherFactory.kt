/*
 * Supplies objects for the voucher screen. createVhiPlugin builds a chat markdown plugin from the
 * view's activity and a navigation handler. buildMarkwon combines that plugin with web-URL
 * linkifying into a Markwon renderer, so the plugin has to be created first.
 */
package app.factory.view

import android.app.Activity
import android.text.util.Linkify
import androidx.fragment.app.Fragment
import app.common3.ChatMarkdownPlugin
import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherView
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import web.customtabs.WebNavigationHandler

abstract class VoucherFactory {
    companion object {

        fun activityOf(fragment: Fragment): Activity = fragment.requireActivity()

        fun buildMarkwon(vhiPlugin: ChatMarkdownPlugin, fragment: HereIsYourVoucherView): Markwon {
            return Markwon
                .builder(fragment.requireContext())
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS))
                .usePlugin(vhiPlugin)
                .build()
        }

        fun createVhiPlugin(fragment: HereIsYourVoucherView, urlNavigator: WebNavigationHandler): ChatMarkdownPlugin {
            return ChatMarkdownPlugin(fragment.requireActivity(), urlNavigator)
        }

    }
}
