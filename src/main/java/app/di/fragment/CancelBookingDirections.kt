/*
 * Supplies the argument-free navigation action that leads from the cancel-booking loading screen
 * to the dashboard.
 */
package app.di.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

internal abstract class CancelBookingDirections {

    companion object {
        /**
         * To dashboard navigation action
         */
        fun toDashboard(): NavDirections = ActionOnlyNavDirections(NavigationIds.action_wh_cancel_booked_appointment_loading_carousel_card_to_wh_dashboard)
    }
}
