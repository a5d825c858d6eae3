/*
 * Builds the navigation action from the cancel screen to the loading destination. The factory
 * method wraps ticketId and fromCarousel in an action whose argument keys match those read back by
 * CancelBookedApptViewArgs.fromBundle.
 */
package appointment.cancel

import android.os.Bundle
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

class CancelBookedApptDirections private constructor() {
    data class ActionToLoading(val ticketId: Int, val fromCarousel: Boolean) : NavDirections {
        override val actionId: Int = NavigationIds.action_wh_cancel_booked_appt_to_loading

        /**
         * A fresh Bundle is built on every read, so changing the bundle returned from one access
         * does not affect later ones.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("ticketId", this.ticketId)
                result.putBoolean("fromCarousel", this.fromCarousel)
                return result
            }

        override fun toString(): String =
            "ActionWhCancelBookedApptToLoading(ticketId=$ticketId, fromCarousel=$fromCarousel)"
    }

    companion object {
        fun actionToLoading(ticketId: Int, fromCarousel: Boolean): NavDirections =
            ActionToLoading(ticketId, fromCarousel)
    }
}
