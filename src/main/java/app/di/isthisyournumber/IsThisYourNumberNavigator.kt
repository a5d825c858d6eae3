/*
 * Connects the is-this-your-number screen to its destinations by turning each request into a
 * directions object and handing it to the inherited navigate. The add and not-my-number paths
 * share one destination and differ only in the screenType string they fix. openFeature does not
 * navigate; it hands the fragment's activity to the injected ActivityInjector.
 */
package app.di.isthisyournumber

import app.biometric.ActivityInjector
import app.common3.BaseNavigator
import com.mivania.app.model.TwoFactorFailureIntentModel

class IsThisYourNumberNavigator(
    private val fragment: androidx.fragment.app.Fragment,
    private val featureNavigator: ActivityInjector
) : BaseNavigator(fragment) {

    fun navigateToLoginScreen() {
        navigate(IsThisYourNumberDirections.actionToLoginScreen())
    }

    fun openFeature() {
        // requireActivity throws if the fragment is not attached, so call this only while it is
        // attached.
        featureNavigator.injectActivity(fragment.requireActivity())
    }

    /**
     * Fixes screenType to "add"; personId becomes the destination's partnerId argument.
     */
    fun navigateToAddPerson(personId: String, firstName: String, lastName: String,deepLinkUri: String?) {
        navigate(
            IsThisYourNumberDirections.actionToAddPerson(
                personId,
                firstName,
                lastName,
                "add",
                deepLinkUri
            )
        )
    }

    /**
     * Same destination as navigateToAddPerson, but with screenType "not".
     */
    fun navigateToNotMyNumber(partnerId: String, firstName: String, lastName: String,deepLinkUri: String?) {
        navigate(
            IsThisYourNumberDirections.actionToAddPerson(
                partnerId,
                firstName,
                lastName,
                "not",
                deepLinkUri
            )
        )
    }

    fun navigateToOneTimePassword(deepLinkUri: String?) {
        navigate(IsThisYourNumberDirections.actionToOneTimePassword(deepLinkUri))
    }

    fun navigateToTwoFactorFailures(twoFactorFailureIntentModel: TwoFactorFailureIntentModel) {
        navigate(IsThisYourNumberDirections.actionToTwoFactorFailures(twoFactorFailureIntentModel))
    }
}
