/*
 * Builds the navigation action from the cancel-booking journey to its loading destination,
 * carrying four arguments. The outer class has a private constructor, so callers get an action
 * only through actionToLoading. The returned NavDirections carries the action id from ResourceIds.
 * Equality and hashing use all four values, so two actions built from the same values compare
 * equal.
 */
package app.cancelbooking

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class TorviTiaDirections private constructor() {
    companion object {
        fun actionToLoading(
                serviceId: Int,
                personId: String,
                slotId: Int,
                menuType: Int
        ): NavDirections = ActionOhsTorviTiaToLoading(
                serviceId,
                personId,
                slotId,
                menuType
        )
    }

    class ActionOhsTorviTiaToLoading(
            val serviceId: Int,
            val personId: String,
            val slotId: Int,
            val menuType: Int
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_ohs_cancel_booking_journey_to_loading

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing the returned Bundle does not
                // alter this action. The key names must match those read by
                // TorviTiaViewArgs.fromBundle.
                val __result = Bundle()
                __result.putInt("serviceId", this.serviceId)
                __result.putString("personId", this.personId)
                __result.putInt("slotId", this.slotId)
                __result.putInt("menuType", this.menuType)
                return __result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionOhsTorviTiaToLoading

            if (serviceId != other.serviceId) return false
            if (personId != other.personId) return false
            if (slotId != other.slotId) return false
            if (menuType != other.menuType) return false

            return true
        }

        /**
         * Combines the fields with multiplier 31, wrapping on Int overflow. For example, serviceId
         * 2, a personId hash h, slotId 3 and menuType 1 give ((2*31+h)*31+3)*31+1.
         */
        override fun hashCode(): Int {
            var result = serviceId
            result = 31 * result + personId.hashCode()
            result = 31 * result + slotId
            result = 31 * result + menuType
            return result
        }

        override fun toString(): String {
            return "ActionOhsTorviTiaToLoading(serviceId=$serviceId, personId=$personId, slotId=$slotId, menuType=$menuType)"
        }
    }
}
