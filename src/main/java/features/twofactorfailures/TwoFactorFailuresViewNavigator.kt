/*
 * Routes every exit from the two-factor failure screen through the inherited navigate. Plain
 * action ids are used where no arguments are needed, and the NavDirections from
 * TwoFactorFailuresFragmentDirections where the biometric flag must be passed. All deep-link
 * values are left null.
 */
package features.twofactorfailures

import androidx.fragment.app.Fragment
import app.biometric.ActivityInjector
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class TwoFactorFailuresViewNavigator(
    private val fragment: Fragment,
    private val featureNavigator: ActivityInjector,
) : BaseNavigator(fragment) {

    /**
     * Needs the fragment to be attached, because requireActivity throws otherwise.
     */
    fun openFeatureHost() {
        featureNavigator.injectActivity(fragment.requireActivity())
    }

    fun navigateToEnterPin() {
        navigate(ResourceIds.action_two_factor_failures_to_enter_pin)
    }

    /**
     * Differs from navigateToTwoFactorAuthorization only in sending isBiometricRequested as true.
     */
    fun navigateToBiometricTwoFactorAuthorization() {
        navigate(
            TwoFactorFailuresFragmentDirections.navigateToTwoFactorAuthorization(
                isBiometricRequested = true
            )
        )
    }

    fun navigateToIsThisYourNumber() {
        navigate(ResourceIds.action_two_factor_failures_to_is_this_your_number)
    }

    fun navigateToOneTimePassword() {
        navigate(ResourceIds.action_two_factor_failures_to_one_time_password)
    }

    fun navigateToTwoFactorAuthorization() {
        navigate(
            TwoFactorFailuresFragmentDirections.navigateToTwoFactorAuthorization(
                isBiometricRequested = false
            )
        )
    }

    fun navigateToBiometricTwoFactorRegistration() {
        // The positional true is isBiometricRequested; the false in
        // navigateToTwoFactorRegistration is the non-biometric counterpart.
        navigate(TwoFactorFailuresFragmentDirections.navigateToTwoFactorRegistration(true))
    }

    fun navigateToTwoFactorDeregistration() {
        navigate(ResourceIds.action_two_factor_failures_to_two_factor_deregistration)
    }

    fun navigateToTwoFactorRegistration() {
        navigate(TwoFactorFailuresFragmentDirections.navigateToTwoFactorRegistration(false))
    }
}
