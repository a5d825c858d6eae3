/*
 * Holds the navigation argument for a details screen and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the isRegistered key is absent, because that argument has
 * no default.
 */
package details.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailsViewArgs(
  val isRegistered: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailsViewArgs {
      bundle.setClassLoader(DetailsViewArgs::class.java.classLoader)
      val __isRegistered : Boolean
      // The containsKey check is needed because getBoolean returns false for a missing key, which
      // would hide that the argument is absent.
      if (bundle.containsKey("isRegistered")) {
        __isRegistered = bundle.getBoolean("isRegistered")
      } else {
        throw IllegalArgumentException("Required argument \"isRegistered\" is missing and does not have an android:defaultValue")
      }
      return DetailsViewArgs(__isRegistered)
    }
  }
}
