/*
 * Builds navigation directions for the action from booking confirmation to cancelling a booked
 * appointment, carrying the ticket id and carousel flag as arguments.
 */
package app.booking4

import android.os.Bundle
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

abstract class BookingConfirmationDirections private constructor() {

  data class ActionWhBookingConfirmationToWhCancelBookedAppt(
    val ticketId: Int,
    val fromCarousel: Boolean
  ) : NavDirections {

    override val actionId: Int = NavigationIds.action_wh_booking_confirmation_to_wh_cancel_booked_appt

    /**
     * A fresh bundle is built on every read, and these keys must match the ones
     * BookingConfirmationViewArgs.fromBundle looks up.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putInt("ticketId", ticketId)
        putBoolean("fromCarousel", fromCarousel)
      }
  }

  companion object {

    fun actionToCancelBookedAppt(ticketId: Int, fromCarousel: Boolean): NavDirections =
      ActionWhBookingConfirmationToWhCancelBookedAppt(ticketId, fromCarousel)
  }
}
