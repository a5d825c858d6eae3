/*
 * Reads the launch screen's optional deep link back out of a navigation Bundle.
 */
package app.launch

import android.os.Bundle
import androidx.navigation.NavArgs

data class LaunchViewArgs(
  val deepLinkUri: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LaunchViewArgs {
      // The class loader is set before any value is read, so stored values unpack with this
      // module's classes.
      bundle.classLoader = LaunchViewArgs::class.java.classLoader
      val __deepLinkUri : String?
      if (bundle.containsKey("deepLinkUri")) {
        __deepLinkUri = bundle.getString("deepLinkUri")
      } else {
        __deepLinkUri = null
      }
      return LaunchViewArgs(__deepLinkUri)
      }
    }
}
