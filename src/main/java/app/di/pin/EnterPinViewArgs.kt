/*
 * Reads the PIN screen's navigation arguments from a Bundle into an immutable NavArgs value, and
 * fills any absent key with a default.
 */
package app.di.pin

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterPinViewArgs(
    val isPinFailure: Boolean,
    val isBiometricCancellation: Boolean,
    val deepLinkUri: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPinViewArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = EnterPinViewArgs::class.java.classLoader

            // Missing keys fall back to false, false and null, so an empty Bundle yields
            // EnterPinViewArgs(false, false, null).
            val isPinFailure = if (bundle.containsKey("isPinFailure")) {
                bundle.getBoolean("isPinFailure")
            } else {
                false
            }

            val isBiometricCancellation = if (bundle.containsKey("isBiometricCancellation")) {
                bundle.getBoolean("isBiometricCancellation")
            } else {
                false
            }

            val deepLinkUri = if (bundle.containsKey("deepLinkUri")) {
                bundle.getString("deepLinkUri")
            } else {
                null
            }

            return EnterPinViewArgs(isPinFailure, isBiometricCancellation, deepLinkUri)
        }
    }
}
