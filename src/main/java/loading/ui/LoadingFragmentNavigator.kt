/*
 * Gives a fragment two navigation calls out of the loading screen, each passing directions from
 * LoadingDirections to the inherited navigate.
 */
package loading.ui

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class LoadingFragmentNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToDashboard() {
        navigate(LoadingDirections.toDashboard())
    }

    /**
     * Navigate to booking confirmation screen.
     */
    fun navigateToBookingConfirmation(bookingId: Int, fromCarousel: Boolean = true) {
        // The booking id is sent under the ticketId key.
        navigate(LoadingDirections.toBookingConfirmation(bookingId, fromCarousel))
    }
}
