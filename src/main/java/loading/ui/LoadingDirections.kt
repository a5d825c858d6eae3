/*
 * Builds the navigation directions out of the loading screen: a bare action to the dashboard, and
 * an action to booking confirmation that carries a ticket id and a carousel flag in its bundle.
 */
package loading.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

abstract class LoadingDirections private constructor() {
    private data class ActionWhDashboardToWhBookingConfirmation(
        val ticketId: Int = -1,
        val fromCarousel: Boolean = true
    ) : NavDirections {
        override val actionId: Int = NavigationIds.action_wh_dashboard_to_wh_bookingConfirmation

        override val arguments: Bundle
            get() {
                // A fresh bundle is built on each read, keyed by the names the destination reads;
                // for example, ticketId 42 and fromCarousel false become an int and a boolean
                // entry.
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                result.putBoolean("fromCarousel", this.fromCarousel)
                return result
            }
    }

    companion object {
        fun toDashboard(): NavDirections =
                ActionOnlyNavDirections(NavigationIds.action_wh_loading_to_wh_dashboard)

        /**
         * Navigate to booking confirmation screen.
         */
        fun toBookingConfirmation(ticketId: Int, fromCarousel: Boolean): NavDirections =
                ActionWhDashboardToWhBookingConfirmation(ticketId, fromCarousel)
    }
}
