/*
 * Rebuilds the exit dialog's three navigation arguments from a Bundle. fromBundle checks each key
 * in turn and throws IllegalArgumentException on the first one that is absent, so an
 * ExitDialogViewArgs is built only when all three keys are present.
 */
package app.caltanex

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExitDialogViewArgs(
    val trackCaltaNexDialog: String?,
    val isCoverCheck: Boolean,
    val isConnected: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExitDialogViewArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = ExitDialogViewArgs::class.java.classLoader
            var trackCaltaNexDialog: String?
            if (bundle.containsKey("trackCaltaNexDialog")) {
                trackCaltaNexDialog = bundle.getString("trackCaltaNexDialog")
            } else {
                throw IllegalArgumentException("Required argument \"trackCaltaNexDialog\" is missing and does not have an android:defaultValue")
            }
            var isCoverCheck:Boolean
            // getBoolean would quietly return false for a missing key, hence the containsKey
            // check.
            if (bundle.containsKey("isCoverCheck")) {
                isCoverCheck = bundle.getBoolean("isCoverCheck")
            } else {
                throw IllegalArgumentException("Required argument \"isCoverCheck\" is missing and does not have an android:defaultValue")
            }

            var isConnected:Boolean
            if (bundle.containsKey("isConnected")) {
                isConnected = bundle.getBoolean("isConnected")
            } else {
                throw IllegalArgumentException("Required argument \"isConnected\" is missing and does not have an android:defaultValue")
            }
            
            return ExitDialogViewArgs(
                trackCaltaNexDialog,
                isCoverCheck,
                isConnected
            )
        }
    }
}
