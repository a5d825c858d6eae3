/*
 * Navigates from the cancel-booking flow to the dashboard, running the directions' action through
 * the base class's nav controller.
 */
package app.di.fragment

import androidx.fragment.app.Fragment
import navigation.DashboardNavigationBase

/**
 * A navigator back to the dashboard
 *
 */
internal class CancelBookingNavigator(
    fragment: Fragment
) : DashboardNavigationBase(fragment) {
    fun navigateToDashboard() = withNavController { with (CancelBookingDirections) { navigate(toDashboard()) }}
}
