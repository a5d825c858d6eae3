/*
 * Rebuilds the booking-confirmation arguments from a navigation bundle, requiring a ticket id and
 * defaulting the carousel flag to false.
 */
package app.booking4

import android.os.Bundle
import androidx.navigation.NavArgs

data class BookingConfirmationViewArgs(
    val ticketId: Int,
    val fromCarousel: Boolean
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingConfirmationViewArgs {
      // The class loader is set before any reads, so the bundle's contents are unmarshalled with
      // this app's classes.
      bundle.classLoader = BookingConfirmationViewArgs::class.java.classLoader
      val __ticketId : Int
      // Presence is checked instead of trusting getInt's zero default, so a missing id fails
      // instead of silently becoming ticket 0.
      if (bundle.containsKey("ticketId")) {
        __ticketId = bundle.getInt("ticketId")
      } else {
        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
      }
      val __fromCarousel : Boolean
      if (bundle.containsKey("fromCarousel")) {
        __fromCarousel = bundle.getBoolean("fromCarousel")
      } else {
        __fromCarousel = false
      }
      return BookingConfirmationViewArgs(__ticketId, __fromCarousel)
    }
  }
}
