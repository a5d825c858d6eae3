/*
 * Forwards the screen's own ticketId and fromCarousel unchanged into the loading action and hands
 * it to the inherited navigate.
 */
package appointment.cancel

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class CancelBookedApptNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToLoading(args: CancelBookedApptViewArgs) {
        navigate(
            CancelBookedApptDirections.actionToLoading(
                ticketId = args.ticketId,
                fromCarousel = args.fromCarousel,
            )
        )
    }
}
