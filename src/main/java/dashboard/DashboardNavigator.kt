/*
 * Turns dashboard actions into navigation: each open method hands a direction from
 * DashboardNavDirections to the inherited navigate, while URLs go to a separate launcher bound to
 * the same fragment.
 */
package dashboard

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher

internal class DashboardNavigator(fragment: Fragment):BaseNavigator(fragment) {

    private val webNavigator: FragmentUrlLauncher

    init {
        webNavigator = FragmentUrlLauncher(
            fragment
        )
    }

    override fun openUrl(url: String) {
        webNavigator.openUrl(url)
    }

    fun openBookingConfirmation(ticketId: Int) {
        // Relies on the default fromCarousel, so this path always sends false.
        navigate(DashboardNavDirections.actionToBookingConfirmation(ticketId))
    }

    fun openBookingStep1() {
        navigate(DashboardNavDirections.actionToBookingStep1())
    }

    fun openHistory() {
        navigate(DashboardNavDirections.actionToHistory())
    }

    fun openTermsDetails() {
        navigate(DashboardNavDirections.actionToTermsDetails())
    }
}
