/*
 * Builds NavDirections for the action_enter_pin_to_two_factor_authorization action: the companion
 * factory creates the data class, and its arguments getter packs both values into a Bundle.
 */
package app.di.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class EnterPinFragmentDirections {

    data class ActionEnterPinToTwoFactorAuthorization(
        val isBiometricRequested: Boolean,
        val deepLinkUri: String?
    ) : NavDirections {
        override val actionId = ResourceIds.action_enter_pin_to_two_factor_authorization

        /**
         * A new Bundle is built on each read, and its keys must match the names the destination
         * reads; a null deepLinkUri is stored as a null string.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("isBiometricRequested", isBiometricRequested)
                bundle.putString("deepLinkUri", deepLinkUri)
                return bundle
            }
    }

    companion object {

        fun actionToTwoFactorAuthorization(
            isBiometricRequested: Boolean,
            deepLinkUri: String?
        ): NavDirections = ActionEnterPinToTwoFactorAuthorization(isBiometricRequested, deepLinkUri)
    }
}
