/*
 * Moves away from the one-time-password screen hosted by the given fragment. Most routes go
 * through BaseNavigator, either by a bare action id or by NavDirections from
 * OneTimePasswordDirections that carry arguments. navigateToFeature instead hands the fragment's
 * host activity to the ActivityInjector.
 */
package onetimepassword

import androidx.fragment.app.Fragment
import app.biometric.ActivityInjector
import app.common3.BaseNavigator
import app.resources2.ResourceIds
import com.mivania.app.model.TwoFactorFailureIntentModel

internal class OneTimePasswordNavigator(
    private val fragment: Fragment,
    private val featureNavigator: ActivityInjector
) : BaseNavigator(fragment) {
    fun navigateToTwoFactorDeregistration() {
        // Only the bare action id is passed, so the deregistration destination gets no arguments
        // from here.
        navigateToDestination(ResourceIds.action_one_time_password_to_two_factor_deregistration)
    }

    fun navigateToTwoFactorFailure(model: TwoFactorFailureIntentModel) {
        val directions =
            OneTimePasswordDirections.actionToTwoFactorFailure(model)
        navigateWithDirections(directions)
    }

    fun navigateToRegisterPin(deepLinkLoginChallengeUri: String?) {
        val directions =
            OneTimePasswordDirections.actionToRegisterPin(deepLinkLoginChallengeUri)
        navigateWithDirections(directions)
    }

    fun navigateToFeature() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        featureNavigator.injectActivity(fragment.requireActivity())
    }

    fun navigateToEldaDor(
        partnerId: String,
        firstName: String,
        lastName: String,
        deepLinkLoginChallengeUri: String?
    ) {
        // screenType is left out, so the default from actionToEldaDor applies.
        val directions = OneTimePasswordDirections.actionToEldaDor(
            partnerId,
            firstName,
            lastName,
            deepLinkUri = deepLinkLoginChallengeUri
        )
        navigateWithDirections(directions)
    }
}
