/*
 * Reads the screen's optional deep-link argument from its navigation Bundle.
 */
package app.di.isthisyournumber

import android.os.Bundle
import androidx.navigation.NavArgs

data class IsThisYourNumberViewArgs(
    val deepLinkUri: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IsThisYourNumberViewArgs {
            bundle.classLoader = IsThisYourNumberViewArgs::class.java.classLoader
            // A missing key and a key stored with a null value both give null, so deepLinkUri is
            // null in either case.
            val deepLinkUri = if (bundle.containsKey("deepLinkUri")) {
                bundle.getString("deepLinkUri")
            } else {
                null
            }
            return IsThisYourNumberViewArgs(deepLinkUri)
        }
    }
}
