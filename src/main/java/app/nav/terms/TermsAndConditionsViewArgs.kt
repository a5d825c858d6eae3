/*
 * Reads the terms-and-conditions screen's single required argument, serviceId, from a Bundle.
 * containsKey is checked first, so a missing key throws IllegalArgumentException instead of
 * quietly yielding 0.
 */
package app.nav.terms

import android.os.Bundle
import androidx.navigation.NavArgs

data class TermsAndConditionsViewArgs(
  val serviceId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TermsAndConditionsViewArgs {
      bundle.setClassLoader(TermsAndConditionsViewArgs::class.java.classLoader)
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsViewArgs(__serviceId)
    }
  }
}
