/*
 * Describes the navigation action to the loading destination. The action id comes from
 * NavigationIds, and the menu item id travels in a Bundle under the key "menuItemId", which
 * WhTorviTiaViewArgs reads back.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

abstract class WhTorviTiaDirections {

    class ActionWhTorviTiaToLoading(val menuItemId: Int) : NavDirections {
        override val actionId: Int =
            NavigationIds.action_wh_cancel_booking_journey_to_loading

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so changing a returned Bundle does not
                // affect the action.
                val result = Bundle()
                result.putInt("menuItemId", this.menuItemId)
                return result
            }

        @Suppress("UNCHECKED_CAST")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWhTorviTiaToLoading) return false
            if (menuItemId != other.menuItemId) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the id itself as the hash, which matches equals comparing only menuItemId.
            return menuItemId
        }

        override fun toString(): String {
            return "ActionWhTorviTiaToLoading(menuItemId=$menuItemId)"
        }
    }

    companion object {
        fun actionToLoading(
            menuItemId: Int
        ): NavDirections =
            ActionWhTorviTiaToLoading(
                menuItemId
            )
    }
}
