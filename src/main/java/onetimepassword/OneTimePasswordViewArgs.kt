/*
 * Reads the optional deepLinkUri navigation argument from a Bundle into a data class.
 */
package onetimepassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneTimePasswordViewArgs(

    val deepLinkUri: String?

) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneTimePasswordViewArgs {
            bundle.classLoader = OneTimePasswordViewArgs::class.java.classLoader
            val __deepLinkUri : String?
            if (bundle.containsKey("deepLinkUri")) {
                __deepLinkUri = bundle.getString("deepLinkUri")
            } else {
                __deepLinkUri = null
            }
            return OneTimePasswordViewArgs(__deepLinkUri)
        }
    }
}
