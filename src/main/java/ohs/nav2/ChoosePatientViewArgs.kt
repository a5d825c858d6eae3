/*
 * Reads the required serviceId navigation argument out of a Bundle into a typed value.
 */
package ohs.nav2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChoosePatientViewArgs(val serviceId: Int) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChoosePatientViewArgs {
      bundle.classLoader = ChoosePatientViewArgs::class.java.classLoader
      val __serviceId : Int
      // A missing key throws instead of defaulting, because getInt alone would quietly return 0.
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      return ChoosePatientViewArgs(__serviceId)
    }
  }
}
