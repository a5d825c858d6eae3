/*
 * Rebuilds the cancel-booked-appointment screen's navigation arguments from a Bundle and fails
 * fast when a required key is absent. The four required values must appear under these exact key
 * names. Only the carousel flag is optional, and it defaults to false, matching the constructor
 * default.
 */
package app.nav.cancelbooked

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelBookedAppointmentViewArgs(
  val serviceId: Int,
  val personId: Int,
  val ticketId: Int,
  val paidConsultation: Boolean,
  val navigatedFromCarouselCard: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelBookedAppointmentViewArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(CancelBookedAppointmentViewArgs::class.java.classLoader)
      val __serviceId : Int
      // Presence is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real id of 0.
      if (bundle.containsKey("serviceId")) {
        __serviceId = bundle.getInt("serviceId")
      } else {
        throw IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue")
      }
      val __personId : Int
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
      val __paidConsultation : Boolean
      if (bundle.containsKey("paidConsultation")) {
        __paidConsultation = bundle.getBoolean("paidConsultation")
      } else {
        throw IllegalArgumentException("Required argument \"paidConsultation\" is missing and does not have an android:defaultValue")
      }
      val __navigatedFromCarouselCard : Boolean
      if (bundle.containsKey("navigatedFromCarouselCard")) {
        __navigatedFromCarouselCard = bundle.getBoolean("navigatedFromCarouselCard")
      } else {
        // An absent flag falls back to false, so a bundle without it still parses.
        __navigatedFromCarouselCard = false
      }
      return CancelBookedAppointmentViewArgs(__serviceId, __personId, __ticketId, __paidConsultation, __navigatedFromCarouselCard)
    }
  }
}
