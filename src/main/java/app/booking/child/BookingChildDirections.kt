/*
 * Builds the navigation request that leaves the booking child screen, carrying service, person,
 * slot and menu-type values to action_ohs_booking_child_to_ohs_cancel_booking_journey; the private
 * constructor leaves the companion factory as the only entry.
 */
package app.booking.child

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

class BookingChildDirections private constructor() {
    companion object {
        fun toOhsTorviTia(
            serviceId: Int,
            personId: String,
            slotId: Int,
            menuType: Int
        ) : NavDirections = ActionOhsBookingChildToOhsTorviTia(serviceId, personId, slotId,
                menuType)
    }

    private data
    class ActionOhsBookingChildToOhsTorviTia(
        val serviceId: Int,
        val personId: String,
        val slotId: Int,
        val menuType: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_ohs_booking_child_to_ohs_cancel_booking_journey

        /**
         * Rebuilt on every read, so changes to a returned Bundle never reach this object; the key
         * strings must match the names the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("serviceId", this.serviceId)
                result.putString("personId", this.personId)
                result.putInt("slotId", this.slotId)
                result.putInt("menuType", this.menuType)
                return result
            }
    }
}
