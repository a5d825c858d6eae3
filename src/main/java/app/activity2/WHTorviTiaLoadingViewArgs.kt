/*
 * Navigation arguments for a loading screen, carrying one required menu item id that is read from
 * a Bundle.
 */
package app.activity2

import android.os.Bundle
import androidx.navigation.NavArgs

data class WHTorviTiaLoadingViewArgs(
  val menuItemId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WHTorviTiaLoadingViewArgs {
      bundle.classLoader = WHTorviTiaLoadingViewArgs::class.java.classLoader
      val __menuItemId : Int
      // The key is checked first because getInt would return 0 for a missing key, hiding the
      // absence.
      if (bundle.containsKey("menuItemId")) {
        __menuItemId = bundle.getInt("menuItemId")
      } else {
        throw IllegalArgumentException("Required argument \"menuItemId\" is missing and does not have an android:defaultValue")
      }
      return WHTorviTiaLoadingViewArgs(__menuItemId)
    }
  }
}
