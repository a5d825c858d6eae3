/*
 * Drives navigation out of a login fragment. Feature entry goes through the injector with the host
 * activity. The future-dated policy and number-confirmation screens are LoginDirections actions
 * handed to the inherited navigate. URLs open through a launcher built from the same fragment.
 */
package app.di.login

import androidx.fragment.app.Fragment
import app.biometric.ActivityInjector
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher
import com.mivania.app.model.FutureDatedPolicyIntentModel

class FragmentNavigator(
    private val fragment: Fragment,
    private val featureNavigator: ActivityInjector
) : BaseNavigator(fragment) {

    private val browserLauncher = FragmentUrlLauncher(fragment)

    fun navigateToFeature() {
        // requireActivity throws if the fragment is detached, so call this only while it is
        // attached.
        featureNavigator.injectActivity(fragment.requireActivity())
    }

    fun navigateToFutureDatedPolicy(dateFrom: Long, dateTo: Long) {
        val intentModel = FutureDatedPolicyIntentModel(dateFrom, dateTo)
        navigate(LoginDirections.toFutureDatedPolicy(intentModel))
    }

    fun navigateToIsThisYourNumber(deepLinkUri: String?) {
        navigate(
            LoginDirections.toIsThisYourNumber(
                deepLinkUri
            )
        )
    }

    override fun openUrl(url: String) {
        browserLauncher.openUrl(url)
    }
}
