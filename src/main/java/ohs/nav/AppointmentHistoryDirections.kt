/*
 * Builds the navigation requests that leave the appointment history screens. The factories return
 * either a data class that carries arguments, whose Bundle getter writes its Int fields under
 * fixed keys on every read, or an ActionOnlyNavDirections for the learn-more route, which has no
 * arguments.
 */
package ohs.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class AppointmentHistoryDirections {
    companion object {
        @Suppress("unused")
        fun actionOhsHistoryToAppointmentHistoryNotes(
            serviceId: Int,
            ticketId: Int
        ): NavDirections = ActionOhsHistoryToOhsAppointmentHistoryNotes(
            serviceId,
            ticketId
        )

        @Suppress("unused")
        fun actionOhsAppointmentHistoryToTermsConditions(serviceId: Int): NavDirections =
            ActionOhsAppointmentHistoryToOhsTermsConditions(serviceId)

        /**
         * Navigate from OD: Appointment History page to ohs: Learn More page
         */
        @Suppress("unused")
        fun actionOhsOdHistoryToLearnMore(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_od_history_to_ohs_learn_more)
    }

    data class ActionOhsAppointmentHistoryToOhsTermsConditions(
        val serviceId: Int
    ) : NavDirections {
        /**
         * Set when the object is constructed. It is not a constructor parameter, so data-class
         * equality ignores it.
         */
        override val actionId: Int =
            ResourceIds.action_ohs_appointment_history_to_ohs_terms_conditions

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this@ActionOhsAppointmentHistoryToOhsTermsConditions.serviceId)
                return result
            }
    }

    data class ActionOhsHistoryToOhsAppointmentHistoryNotes(
        val serviceId: Int,
        val ticketId: Int
    ) : NavDirections {
        override val actionId: Int =
            ResourceIds.action_ohs_history_to_ohs_appointment_history_notes

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this@ActionOhsHistoryToOhsAppointmentHistoryNotes.serviceId)
                // Each id has its own key. For example, serviceId 3 and ticketId 9 give a Bundle
                // with serviceId=3 and ticketId=9.
                result.putInt("ticketId", this@ActionOhsHistoryToOhsAppointmentHistoryNotes.ticketId)
                return result
            }
    }
}
