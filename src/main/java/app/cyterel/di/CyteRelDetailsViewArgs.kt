/*
 * Rebuilds the partner details screen arguments from a Bundle. If either required key is missing,
 * it throws instead of using a default.
 */
package app.cyterel.di

import android.os.Bundle
import androidx.navigation.NavArgs

data class CyteRelDetailsViewArgs(val partnerId: Int, val redeemEnabled: Boolean) :
  NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CyteRelDetailsViewArgs {
      bundle.classLoader = CyteRelDetailsViewArgs::class.java.classLoader
      // The key is checked first because getInt returns 0 for a missing key, which would otherwise
      // pass silently as a partner id.
      if (!bundle.containsKey("partnerId")) {
        throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
      }
      val partnerId = bundle.getInt("partnerId")
      if (!bundle.containsKey("redeemEnabled")) {
        throw IllegalArgumentException("Required argument \"redeemEnabled\" is missing and does not have an android:defaultValue")
      }
      val redeemEnabled = bundle.getBoolean("redeemEnabled")
      return CyteRelDetailsViewArgs(partnerId, redeemEnabled)
    }
  }
}
