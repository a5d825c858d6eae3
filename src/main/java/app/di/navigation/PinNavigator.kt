/*
 * Navigates from PIN registration to two-factor registration, passing the deep link URI along. The
 * two methods differ only in the isBiometricRequested flag they set, true or false, which travels
 * in the action's arguments.
 */
package app.di.navigation

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

internal class PinNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateWithBiometric(deepLinkUri: String?) {
        val direction = RegisterPinDirections.actionRegisterPinToTwoFactorRegistration(true, deepLinkUri)
        navigateWithDirections(direction)
    }

    fun navigateWithoutBiometric(deepLinkUri: String?) {
        val direction = RegisterPinDirections.actionRegisterPinToTwoFactorRegistration(false, deepLinkUri)
        navigateWithDirections(direction)
    }
}
