/*
 * Rebuilds the two boolean navigation arguments from a received Bundle. Each key must be present,
 * or fromBundle throws IllegalArgumentException. Other keys in the bundle, such as phoneNumber,
 * are ignored.
 */
package app.quadevio

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuadeVioViewArgs(
    val hasChatDisconnected: Boolean,
    val isCoverCheck: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuadeVioViewArgs {
            bundle.setClassLoader(QuadeVioViewArgs::class.java.classLoader)
            val __hasChatDisconnected : Boolean
            // The key is checked before reading because getBoolean returns false for a missing
            // key. A missing key would otherwise look the same as a real false.
            if (bundle.containsKey("hasChatDisconnected")) {
                __hasChatDisconnected = bundle.getBoolean("hasChatDisconnected")
            } else {
                throw IllegalArgumentException("Required argument \"hasChatDisconnected\" is missing and does not have an android:defaultValue")
            }
            val __isCoverCheck : Boolean
            if (bundle.containsKey("isCoverCheck")) {
                __isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }
            return QuadeVioViewArgs(__hasChatDisconnected, __isCoverCheck)
        }
    }
}
