/*
 * Rebuilds the connecting screen's two boolean navigation arguments from a Bundle, failing fast
 * when either key is absent instead of falling back to a default.
 */
package app.connecting.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConnectingScreenViewArgs(
    val hasChatDisconnected: Boolean,
    val isCoverCheck: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectingScreenViewArgs {
            // Sets the bundle's class loader before any key is read.
            bundle.setClassLoader(ConnectingScreenViewArgs::class.java.classLoader)
            // Each key is checked with containsKey first because getBoolean would otherwise
            // quietly return false for a missing key.
            return ConnectingScreenViewArgs(
                hasChatDisconnected = if (bundle.containsKey("hasChatDisconnected")) {
                    bundle.getBoolean("hasChatDisconnected")
                } else {
                    throw IllegalArgumentException("Required argument \"hasChatDisconnected\" is missing and does not have an android:defaultValue")
                },
                isCoverCheck = if (bundle.containsKey("isCoverCheck")) {
                    bundle.getBoolean("isCoverCheck")
                } else {
                    throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
