/*
 * Parses the cancel-appointment loading screen's arguments from a navigation Bundle. serviceId,
 * personId and ticketId are required and are checked in that order, and each missing one raises
 * IllegalArgumentException. navigatedFromCarouselCard defaults to false when it is absent.
 */
package cancelappointment.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelBookedAppointmentLoadingViewArgs(
  val serviceId: Int,
  val personId: Int,
  val ticketId: Int,
  val navigatedFromCarouselCard: Boolean = false
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelBookedAppointmentLoadingViewArgs {
      // The loader must be set before the first containsKey or get, since either call may unparcel
      // the bundle.
      bundle.setClassLoader(CancelBookedAppointmentLoadingViewArgs::class.java.classLoader)
      val __serviceId : Int
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __personId : Int
      // containsKey guards getInt, which would otherwise return 0 for a missing key and hide the
      // error.
      if (bundle.containsKey("personId")) {
        __personId = bundle.getInt("personId")
      } else {
        throw IllegalArgumentException("Required argument \"personId\" is missing and does not have an android:defaultValue")
      }
      val __ticketId : Int
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getInt("ticketId")
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      val __navigatedFromCarouselCard : Boolean
      if (bundle.containsKey("navigatedFromCarouselCard")) {
        __navigatedFromCarouselCard = bundle.getBoolean("navigatedFromCarouselCard")
      } else {
        __navigatedFromCarouselCard = false
      }
      // For example, a bundle with serviceId 5, personId 7 and ticketId 9 but no flag yields (5,
      // 7, 9, false).
      return CancelBookedAppointmentLoadingViewArgs(__serviceId, __personId, __ticketId,
          __navigatedFromCarouselCard)
    }
  }
}
