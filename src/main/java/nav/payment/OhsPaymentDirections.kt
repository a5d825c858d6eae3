/*
 * Creates the navigation directions that leave the payment screen. One action carries four booking
 * values as bundle arguments, and the other carries no arguments, only an action id. Both are
 * returned from the companion as plain NavDirections, so the data class that carries the arguments
 * stays private.
 */
package nav.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class OhsPaymentDirections private constructor() {
    companion object {
        fun actionOhsPaymentToOhsTorviTia(
            serviceId: Int,
            personId: String,
            slotId: Int,
            menuType: Int
        ): NavDirections = ActionOhsPaymentToOhsTorviTia(serviceId, personId, slotId, menuType)

        fun actionOhsPaymentToOhsStillHere(): NavDirections = ActionOnlyNavDirections(
            ResourceIds.action_ohs_payment_to_ohs_still_here
        )
    }

    private data class ActionOhsPaymentToOhsTorviTia(
        val serviceId: Int,
        val personId: String,
        val slotId: Int,
        val menuType: Int
    ) : NavDirections {
        override val actionId: Int get() = ResourceIds.action_ohs_payment_to_ohs_cancel_booking_journey

        /**
         * Rebuilt on every read. The key strings must match the argument names the destination
         * reads, or its lookups find nothing.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("serviceId", this.serviceId)
            result.putString("personId", this.personId)
            result.putInt("slotId", this.slotId)
            result.putInt("menuType", this.menuType)
            return result
        }
    }
}
