/*
 * Holds the two-factor registration screen's arguments and rebuilds them from a Bundle.
 * isBiometricRequested is required, while deepLinkUri is optional and becomes null when absent.
 */
package twofactor.registration

import android.os.Bundle
import androidx.navigation.NavArgs

data class TwoFactorRegistrationViewArgs(
    val isBiometricRequested: Boolean,
    val deepLinkUri: String?
) : NavArgs {
    @Suppress("unused", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorRegistrationViewArgs {
            // Sets the class loader before any read, so bundled values are unmarshalled with this
            // class's loader.
            bundle.setClassLoader(TwoFactorRegistrationViewArgs::class.java.classLoader)
            val isBiometricRequested: Boolean
            // containsKey is checked because getBoolean returns false for a missing key, which
            // would hide an absent required argument.
            if (bundle.containsKey("isBiometricRequested")) {
                isBiometricRequested = bundle.getBoolean("isBiometricRequested")
            } else {
                throw IllegalArgumentException("Required argument \"isBiometricRequested\" is missing and does not have an android:defaultValue")
            }
            val deepLinkUri: String?
            if (bundle.containsKey("deepLinkUri")) {
                // A key that is present but holds null also yields null, the same as a missing
                // key.
                deepLinkUri = bundle.getString("deepLinkUri")
            } else {
                deepLinkUri = null
            }
            return TwoFactorRegistrationViewArgs(isBiometricRequested, deepLinkUri)
        }
    }
}
