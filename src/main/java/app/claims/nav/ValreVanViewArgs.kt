/*
 * Holds the one required maskedIban navigation argument and reads it from a Bundle.
 */
package app.claims.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ValreVanViewArgs(
    val maskedIban: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValreVanViewArgs {
            // The class loader is set before reading. A missing key and a key mapped to null each
            // throw IllegalArgumentException, with different messages.
            bundle.classLoader = ValreVanViewArgs::class.java.classLoader
            return ValreVanViewArgs(
                if (bundle.containsKey("maskedIban")) {
                    bundle.getString("maskedIban") ?: throw IllegalArgumentException("Argument \"maskedIban\" is marked as non-null but was passed a null value.")
                } else throw IllegalArgumentException("Required argument \"maskedIban\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
