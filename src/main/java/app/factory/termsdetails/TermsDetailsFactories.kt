/*
 * Builds the markdown rendering pieces for a terms details screen: a chat markdown plugin bound to
 * the fragment's activity and a web navigation handler, then a Markwon instance that linkifies
 * text and applies that plugin. These helpers use require calls, so they work only while the
 * fragment is attached.
 */
package app.factory.termsdetails

import android.app.Activity

import androidx.fragment.app.Fragment

import com.mivania.zennovia.feature.termsDetails.TermsDetailsView

import app.common3.ChatMarkdownPlugin
import web.customtabs.WebNavigationHandler

import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin

abstract class TermsDetailsFactories {

  companion object {

    // Create methods
    fun createVhiPlugin(fragment: TermsDetailsView, urlNavigator: WebNavigationHandler): ChatMarkdownPlugin {
      return ChatMarkdownPlugin(fragment.requireActivity(), urlNavigator)
    }

    /**
     * Needs the plugin returned by createVhiPlugin, so call that first with the same fragment.
     */
    fun createMarkwon(vhiPlugin: ChatMarkdownPlugin, fragment: TermsDetailsView): Markwon {
      return Markwon.builder(fragment.requireContext())
          .usePlugin(LinkifyPlugin.create(true))
          .usePlugin(vhiPlugin)
          .build()
    }
    
    fun getActivity(fragment: Fragment): Activity {
      return fragment.requireActivity()
    }
  }
}
