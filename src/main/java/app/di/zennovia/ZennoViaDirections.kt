/*
 * Builds the navigation actions for the booking flow, each pairing an action id from NavigationIds
 * with the arguments its destination expects. Callers use the companion factories. The data
 * classes keep the values and build a new Bundle whenever arguments is read, so the key strings
 * must match those the destinations read back. Only the terms action carries no arguments and uses
 * ActionOnlyNavDirections.
 */
package app.di.zennovia

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.feature3.NavigationIds

abstract class ZennoViaDirections {
    companion object {
        /**
         * Named arguments keep the four values in step with the data class fields, which guards
         * against swapping mobile and email, since both are Strings.
         */
        fun actionToStep3(
            mobile: String,
            email: String,
            type: String,
            showBookAgainDialog: Boolean
        ): NavDirections = ActionWhBookTermsConditionsToWhStep3(
            mobile = mobile,
            email = email,
            type = type,
            showBookAgainDialog = showBookAgainDialog
        )

        /**
         * fromCarousel defaults to false, so a caller passing only ticketId, such as
         * ZennoViaNavigator, sends false.
         */
        fun actionToConfirmation(
            ticketId: Int,
            fromCarousel: Boolean = false
        ): NavDirections = ActionWhStep4ToWhConfirmation(
            ticketId = ticketId,
            fromCarousel = fromCarousel
        )

        fun actionToCancelBooking(
            menuItemId: Int
        ): NavDirections = ActionWhBookTermsConditionsToWhTorviTia(
            menuItemId = menuItemId
        )

        fun actionToTerms(): NavDirections =
            ActionOnlyNavDirections(
                NavigationIds.action_wh_step4_to_terms
            )
    }

    data class ActionWhStep4ToWhConfirmation(
        val ticketId: Int,
        val fromCarousel: Boolean
    ) : NavDirections {
        override val actionId = NavigationIds.action_wh_step4_to_wh_confirmation
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("ticketId", ticketId)
                putBoolean("fromCarousel", fromCarousel)
            }
    }

    data class ActionWhBookTermsConditionsToWhStep3(
        val mobile: String,
        val email: String,
        val type: String,
        val showBookAgainDialog: Boolean
    ) : NavDirections {
        override val actionId = NavigationIds.action_wh_book_terms_conditions_to_wh_step3
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("mobile", mobile)
                putString("email", email)
                putString("type", type)
                putBoolean("showBookAgainDialog", showBookAgainDialog)
            }
    }

    /**
     * Sends menuItemId as an Int to the cancel-booking action; the destination must read it with
     * the same key and type.
     */
    data class ActionWhBookTermsConditionsToWhTorviTia(
        val menuItemId: Int
    ) : NavDirections {
        override val actionId = NavigationIds.action_wh_book_terms_conditions_to_wh_cancel_booking_journey
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("menuItemId", menuItemId)
            }
    }
}
