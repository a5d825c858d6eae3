/*
 * Builds the NavDirections for the two actions that carry arguments from the failure screen: to
 * authorization and to registration. Each private data class pairs a fixed action id with a Bundle
 * holding isBiometricRequested and deepLinkUri. The companion functions are the only way to obtain
 * them, since the outer constructor and both classes are private.
 */
package features.twofactorfailures

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class TwoFactorFailuresFragmentDirections private constructor() {
    private data class ActionTwoFactorFailuresToTwoFactorAuthorization(
        val isBiometricRequested: Boolean,
        val deepLinkUri: String?,
    ) : NavDirections {
        override val actionId = ResourceIds.action_two_factor_failures_to_two_factor_authorization

        /**
         * A new Bundle is built on every read. A null deepLinkUri is still stored under its key,
         * and the key strings must match what the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isBiometricRequested", isBiometricRequested)
                result.putString("deepLinkUri", deepLinkUri)
                return result
            }
    }

    private data class ActionTwoFactorFailuresToTwoFactorRegistration(
        val isBiometricRequested: Boolean,
        val deepLinkUri: String?,
    ) : NavDirections {
        override val actionId = ResourceIds.action_two_factor_failures_to_two_factor_registration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isBiometricRequested", isBiometricRequested)
                result.putString("deepLinkUri", deepLinkUri)
                return result
            }
    }

    companion object {
        /**
         * deepLinkUri defaults to null, so callers that pass only the flag send a null link.
         */
        fun navigateToTwoFactorAuthorization(
            isBiometricRequested: Boolean,
            deepLinkUri: String? = null,
        ): NavDirections =
            ActionTwoFactorFailuresToTwoFactorAuthorization(isBiometricRequested, deepLinkUri)

        fun navigateToTwoFactorRegistration(
            isBiometricRequested: Boolean,
            deepLinkUri: String? = null,
        ): NavDirections =
            ActionTwoFactorFailuresToTwoFactorRegistration(isBiometricRequested, deepLinkUri)
    }
}
