/*
 * Rebuilds the choose-time screen's navigation arguments from a Bundle. fromBundle reads
 * serviceId, patientId and patientName in that order. It throws IllegalArgumentException at the
 * first key that is missing or at a null string, so a returned instance always holds all three
 * values.
 */
package ohs.booking.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseTimeViewArgs(
  val serviceId: Int,
  val patientId: String,
  val patientName: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChooseTimeViewArgs {
      // Setting the class loader first lets the Bundle unpack values that need this app's classes.
      bundle.classLoader = ChooseTimeViewArgs::class.java.classLoader
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        // getInt is only reached after containsKey, so a missing key never silently becomes 0.
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __patientId : String?
      if (bundle.containsKey("patientId")) {
        __patientId = bundle.getString("patientId")
        if (__patientId == null) {
          throw IllegalArgumentException("Argument \"patientId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientId\" is missing and does not have an android:defaultValue")
      }
      val __patientName : String?
      if (bundle.containsKey("patientName")) {
        __patientName = bundle.getString("patientName")
        if (__patientName == null) {
          throw IllegalArgumentException("Argument \"patientName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"patientName\" is missing and does not have an android:defaultValue")
      }
      return ChooseTimeViewArgs(__serviceId, __patientId, __patientName)
    }
  }
}
