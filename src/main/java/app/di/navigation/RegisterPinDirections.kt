/*
 * Builds the navigation action from PIN registration to two-factor registration. The data class
 * pairs a fixed action id with a Bundle that is rebuilt on each read of arguments. The Bundle
 * holds the biometric flag and the deep link URI under the keys the destination reads back.
 */
package app.di.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

internal abstract class RegisterPinDirections {
    companion object {
        fun actionRegisterPinToTwoFactorRegistration(
            isBiometricRequested: Boolean, deepLinkUri: String?
        ): NavDirections = ActionRegisterPinToTwoFactorRegistration(isBiometricRequested,
            deepLinkUri)
    }

    data class ActionRegisterPinToTwoFactorRegistration(val isBiometricRequested: Boolean,
        val deepLinkUri: String?) : NavDirections {
        override val actionId = ResourceIds.action_register_pin_to_two_factor_registration

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isBiometricRequested", this.isBiometricRequested)
            // A null deepLinkUri is stored as a present key with a null value.
            result.putString("deepLinkUri", this.deepLinkUri)
            return result
        }
    }
}
