package consent

import androidx.fragment.app.Fragment
import app.common.ExternalLinkOpener
import app.common3.BaseNavigator

/**
 * Navigation of the Snap & Send consent screens: acknowledging closes the screen, the withdrawal
 * contacts open the dialler or the e-mail app.
 */
class ConsentRouter(private val fragment: Fragment) : BaseNavigator(fragment) {

    fun onConsentAcknowledged() = navigateBackOrFinish()

    fun openPhoneLink(phoneNumber: String) =
        ExternalLinkOpener.create(fragment.requireActivity()).dial(phoneNumber)

    fun openEmailLink(email: String) =
        ExternalLinkOpener.open(fragment.requireActivity(), "mailto:$email")
}
