/*
 * Wraps BaseNavigator for a fragment and turns booking-flow requests into the matching
 * WhBookingDirections action, which it passes to the inherited navigate.
 */
package app.booking.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class WhBookingNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    /**
     * Always sends showBookAgainDialog as false, so this navigator cannot open step 3 with that
     * flag set.
     */
    fun navigateToStep3(mobileNumber: String, email: String, type: String) {
        navigate(
            WhBookingDirections.actionWhStep2ToWhStep3(
                mobile = mobileNumber,
                email = email,
                type = type,
                showBookAgainDialog = false
            )
        )
    }

    fun navigateToCancelBooking(menuItemId: Int) {
        navigate(
            WhBookingDirections.actionWhBookChooseTimeToWhTorviTia(menuItemId)
        )
    }
}
