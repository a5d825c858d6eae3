/*
 * Builds the navigation action from the dashboard bottom sheet to the waiting room. The outer
 * constructor is private, so the companion factory is the way callers obtain it. The action
 * carries a fixed actionId, and its arguments Bundle is rebuilt from the two ints on every read.
 */
package dashboard.bottomsheet

import android.os.Bundle
import androidx.annotation.IntegerRes
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class DashboardBottomSheetDirections private constructor() {

    companion object {

        fun actionOhsDashboardBottomSheetToWaitingRoom(
            @IntegerRes serviceId: Int,
            @IntegerRes ticketId: Int,
        ): NavDirections {
            return ActionOhsDashboardBottomSheetToWaitingRoom(
                serviceId = serviceId,
                ticketId = ticketId,
            )
        }
    }

    class ActionOhsDashboardBottomSheetToWaitingRoom(
        @param:IntegerRes val serviceId: Int,
        @param:IntegerRes val ticketId: Int,
    ) : NavDirections {

        override val actionId = ResourceIds.action_ohs_dashboard_bottom_sheet_to_waiting_room

        /**
         * Each access returns a fresh Bundle, so changes made by a caller never flow back into
         * this action.
         */
        override val arguments: Bundle
            get() {
                return Bundle().also { bundle ->
                    bundle.putInt("serviceId", this.serviceId)
                    bundle.putInt("ticketId", this.ticketId)
                }
            }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is ActionOhsDashboardBottomSheetToWaitingRoom && serviceId == other.serviceId && ticketId == other.ticketId
        }

        override fun hashCode(): Int {
            // Combines both ids with the usual 31 multiplier; Int.hashCode is the value itself, so
            // serviceId 2 and ticketId 5 give 31*2+5 = 67.
            var result = serviceId.hashCode()
            result = 31 * result + ticketId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionOhsDashboardBottomSheetToWaitingRoom(serviceId=$serviceId, ticketId=$ticketId)"
        }
    }
}
