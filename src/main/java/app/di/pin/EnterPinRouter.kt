/*
 * Routes the PIN screen to its next destinations through BaseNavigator's navigate, using either
 * raw action ids or typed directions. Feature navigation skips the nav graph and hands the host
 * activity to ActivityInjector. The two-factor and biometric routes share one action and differ
 * only in the isBiometricRequested flag.
 */
package app.di.pin

import androidx.fragment.app.Fragment
import app.biometric.ActivityInjector
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class EnterPinRouter(
    private val fragment: Fragment,
    private val featureNavigator: ActivityInjector
) : BaseNavigator(fragment) {

    /**
     * requireActivity throws if the fragment is not attached, so call this only while the fragment
     * is attached.
     */
    fun navigateToFeature() {
        val activity = fragment.requireActivity()

        featureNavigator.injectActivity(activity)
    }

    fun navigateToLogin() {
        navigate(ResourceIds.action_enter_pin_to_login)
    }

    fun navigateToTwoFactorAuthorization(deepLinkUri: String?) {
        navigate(
            EnterPinFragmentDirections.actionToTwoFactorAuthorization(
                isBiometricRequested = false,
                deepLinkUri = deepLinkUri
            )
        )
    }

    fun navigateToBiometricAuthorization(deepLinkUri: String?) {
        navigate(
            EnterPinFragmentDirections.actionToTwoFactorAuthorization(
                isBiometricRequested = true,
                deepLinkUri = deepLinkUri
            )
        )
    }

    fun navigateToTwoFactorDeregistration() {
        navigate(ResourceIds.action_enter_pin_to_two_factor_deregistration)
    }
}
