/*
 * Abstract navigator bound to a fragment. It sends URL opening, phone dialing and deeplinks to
 * fragment-scoped helpers, each created once when the navigator is constructed.
 */
package app.dynamic

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher
import app.common3.PhoneDialer
import com.mivania.app.navigation.deeplink.DeeplinkOpener
import com.mivania.app.navigation.deeplink.DeeplinkOpener.FragmentDeeplinkOpener

abstract class FragmentNavigator(
    fragment: Fragment,
) : BaseNavigator(fragment), DeeplinkOpener {

    private val urlLauncher = FragmentUrlLauncher(fragment)
    private val dialer = PhoneDialer(fragment)
    private val deeplinkHandler = FragmentDeeplinkOpener(fragment)

    /**
     * isAuthenticated is handed unchanged to the fragment deeplink opener.
     */
    override fun openDeeplink(deeplink: String, isAuthenticated: Boolean) {
        deeplinkHandler.openDeeplink(deeplink, isAuthenticated)
    }

    /**
     * Open so subclasses can change how a number is dialed; by default the number goes to
     * PhoneDialer.
     */
    open fun callNumber(number: String) {
        dialer.dialNumber(number)
    }

    override fun openUrl(url: String) {
        urlLauncher.openUrl(url)
    }
}
