/*
 * Maps form outcomes to fragment navigation: each send method builds a MelraBexFormDirections
 * destination for the inherited navigate, while EmailSender calls go to a FragmentEmailSender and
 * URLs to a FragmentUrlLauncher on the same fragment.
 */
package app.melrabex.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.EmailSender
import app.common3.FragmentUrlLauncher
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel

class MelraBexNavigator(
    fragment: Fragment,
) : BaseNavigator(fragment),
    EmailSender by EmailSender.FragmentEmailSender(fragment) {

    private val urlOpener = FragmentUrlLauncher(fragment)

    /**
     * Navigates to the terms-consent dialog; no email is built here.
     */
    fun sendDefaultEmail() {
        navigate(MelraBexFormDirections.toCheckTermsConsentDialog())
    }

    /**
     * Passes the model's thirteen fields positionally, so their order must match the destination's
     * argument order.
     */
    fun sendNomination(model: MeldavexMelraBexModel) {
        navigate(
            MelraBexFormDirections.toMelraBexLoading(
                model.fromAddress,
                model.subject,
                model.nomineeFirstName,
                model.nomineeLastName,
                model.nomineeLocalMeldaVex,
                model.nomineeCountry,
                model.nomineeContactNumber,
                model.yourFirstName,
                model.yourLastName,
                model.yourContactNumber,
                model.showOnSocialMedia,
                model.yourMeldavexBarcode,
                model.reasonDeserveAward,
            )
        )
    }

    fun sendRejection(reason: String) {
        navigate(MelraBexFormDirections.toMelraBexReason(reason))
    }

    override fun openUrl(url: String) {
        urlOpener.openUrl(url)
    }
}
