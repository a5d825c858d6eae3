/*
 * Builds the navigation directions for the booking flow. Each private class pairs one navigation
 * action id with the arguments it packs into a Bundle. Code outside this class gets instances only
 * through the companion factories, which return them typed as NavDirections. Value-based equals
 * and hashCode make two directions with the same arguments compare equal.
 */
package app.booking.di

import android.os.Bundle
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

abstract class WhBookingDirections {
    /**
     * The Bundle keys below match the property names, so the destination must read each argument
     * under exactly these strings.
     */
    private class ActionWhStep2ToWhStep3(
        val mobile: String,
        val email: String,
        val type: String,
        val showBookAgainDialog: Boolean
    ) : NavDirections {
        override val actionId: Int get() = NavigationIds.action_wh_step2_to_wh_step3

        /**
         * A new Bundle is built on every read, so changing a returned Bundle does not affect this
         * object or later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("mobile", mobile)
            putString("email", email)
            putString("type", type)
            putBoolean("showBookAgainDialog", showBookAgainDialog)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWhStep2ToWhStep3) return false

            if (mobile != other.mobile) return false
            if (email != other.email) return false
            if (type != other.type) return false
            if (showBookAgainDialog != other.showBookAgainDialog) return false

            return true
        }

        /**
         * Combines all four fields with the multiplier 31, in the same fields that equals
         * compares, so objects that are equal always hash equal.
         */
        override fun hashCode(): Int {
            var result = mobile.hashCode()
            result = 31 * result + email.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + showBookAgainDialog.hashCode()
            return result
        }

        override fun toString(): String = "ActionWhStep2ToWhStep3(mobile=$mobile, email=$email, type=$type, showBookAgainDialog=$showBookAgainDialog)"
    }

    /**
     * Navigates with the cancel-booking-journey action id and passes menuItemId as the only Bundle
     * argument.
     */
    private class ActionWhBookChooseTimeToWhTorviTia(val menuItemId: Int) : NavDirections {

        override val actionId: Int get() = NavigationIds.action_wh_book_choose_time_to_wh_cancel_booking_journey

        override val arguments: Bundle get() = Bundle().apply {
            putInt("menuItemId", menuItemId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWhBookChooseTimeToWhTorviTia) return false

            if (menuItemId != other.menuItemId) return false

            return true
        }

        override fun hashCode(): Int {
            // Int.hashCode returns the value itself, so menuItemId 7 hashes to 7.
            var result = menuItemId.hashCode()
            return result
        }

        override fun toString(): String = "ActionWhBookChooseTimeToWhTorviTia(menuItemId=$menuItemId)"
    }

    /**
     * Callers see only the NavDirections type, so these factories are the single way to build
     * either action from outside this class.
     */
    companion object {
        fun actionWhStep2ToWhStep3(
            mobile: String,
            email: String,
            type: String,
            showBookAgainDialog: Boolean
        ): NavDirections = ActionWhStep2ToWhStep3(mobile, email, type, showBookAgainDialog)

        fun actionWhBookChooseTimeToWhTorviTia(menuItemId: Int): NavDirections =
            ActionWhBookChooseTimeToWhTorviTia(menuItemId)
    }
}
