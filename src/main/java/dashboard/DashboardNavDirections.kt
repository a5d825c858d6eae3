/*
 * Builds the navigation directions leaving the dashboard: terms, booking step 1 and history carry
 * no arguments, while booking confirmation carries a ticket id and carousel flag in a Bundle.
 * Companion factories are the entry points, and the nested class gives value equality.
 */
package dashboard

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

internal abstract class DashboardNavDirections {
    class BookingConfirmationAction(
        val ticketId: Int,
        val fromCarousel: Boolean
    ) :
        NavDirections {
        override val actionId: Int = NavigationIds.action_wh_dashboard_to_wh_bookingConfirmation

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The destination reads these by key, so the keys must stay in step with it.
                    putInt("ticketId", ticketId)
                    putBoolean("fromCarousel", fromCarousel)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookingConfirmationAction) return false
            if (ticketId != other.ticketId) return false
            if (fromCarousel != other.fromCarousel) return false
            return true
        }

        override fun hashCode(): Int {
            // Mixes both fields with the usual 31 multiplier, matching the two fields equals
            // compares.
            return ticketId.hashCode() * 31 + fromCarousel.hashCode()
        }

        override fun toString(): String {
            return "ActionWhDashboardToWhBookingConfirmation(ticketId=$ticketId, fromCarousel=$fromCarousel)"
        }
    }

    companion object {
        fun actionToTermsDetails(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.actionWhDashboardToTermsDetails)

        /**
         * fromCarousel defaults to false, so callers passing only a ticket id get the non-carousel
         * variant.
         */
        fun actionToBookingConfirmation(ticketId: Int, fromCarousel: Boolean = false): NavDirections =
            BookingConfirmationAction(ticketId, fromCarousel)

        fun actionToBookingStep1(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.action_wh_dashboard_to_wh_booking_step1)

        fun actionToHistory(): NavDirections =
            ActionOnlyNavDirections(NavigationIds.action_wh_dashboard_to_wh_history)
    }
}
