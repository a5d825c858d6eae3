/*
 * Reads the deep link URI argument of the PIN registration screen from a navigation Bundle.
 */
package app.di.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterPinViewArgs(val deepLinkUri: String?): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterPinViewArgs {
            // Sets the class loader before reading, so the bundle can unparcel its contents.
            bundle.classLoader = RegisterPinViewArgs::class.java.classLoader
            return RegisterPinViewArgs(
                when {
                    // A missing key and a stored null both give a null deepLinkUri.
                    bundle.containsKey("deepLinkUri") -> bundle.getString("deepLinkUri")
                    else -> null
                }
            )
        }
    }
}
