/*
 * Builds the navigation arguments from a Bundle, requiring a non-null explanation string and
 * failing fast with IllegalArgumentException otherwise.
 */
package app.explanation.di

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExplanationViewArgs(public val explanation: kotlin.String) : NavArgs {
    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ExplanationViewArgs {
            // The class loader is set before any read so the bundle unparcels with this module's
            // classes.
            bundle.setClassLoader(ExplanationViewArgs::class.java.classLoader)
            val __explanation : kotlin.String?
            if (bundle.containsKey("explanation")) {
                __explanation = bundle.getString("explanation")
                // A key that is present but maps to null is rejected as well.
                if (__explanation == null) {
                    throw IllegalArgumentException("Argument \"explanation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"explanation\" is missing and does not have an android:defaultValue")
            }
            return ExplanationViewArgs(__explanation)
        }
    }
}
