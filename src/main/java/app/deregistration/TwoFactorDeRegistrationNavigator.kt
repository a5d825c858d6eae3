/*
 * Maps the three exits from two-factor deregistration onto navigation. Start and PIN registration
 * use resource action ids. Failure passes directions carrying a TwoFactorFailureIntentModel built
 * with AuthFailureType.HYPR_DEREGISTRATION_FAILED.
 */
package app.deregistration

import androidx.fragment.app.Fragment
import app.auth.AuthFailureType
import app.common3.BaseNavigator
import com.mivania.app.model.TwoFactorFailureIntentModel
import app.resources2.ResourceIds

class TwoFactorDeRegistrationNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToStart() = navigateToDestination(ResourceIds.action_two_factor_deregistration_to_start)

    fun navigateToFailure() = navigateWithDirections(
        TwoFactorDeregistrationDirections.actionToTwoFactorFailures(
            TwoFactorFailureIntentModel(AuthFailureType.HYPR_DEREGISTRATION_FAILED)
        )
    )

    fun navigateToRegisterPin() =
        navigateToDestination(ResourceIds.action_two_factor_deregistration_to_register_pin)
}
