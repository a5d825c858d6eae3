/*
 * Moves the booking journey between screens by turning a BookingIntentModel or a menu item id into
 * BookingNavDirections and passing them to BaseNavigator.navigate. URLs open through a
 * FragmentUrlLauncher built for the same fragment.
 */
package app.zennovia

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher

/**
 * Navigation for the women's health booking journey.
 */
class ZennoViaNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    private val navigator = FragmentUrlLauncher(fragment)

    /**
     * Copies each model field into the step-4 argument of matching meaning, so startTime becomes
     * "start" and endTime becomes "end" in the bundle.
     */
    fun navigateToStep4(navModel: BookingIntentModel) {
        navigate(
            BookingNavDirections.step3ToStep4Directions(
                start = navModel.startTime,
                end = navModel.endTime,
                staffId = navModel.staffId,
                mobile = navModel.mobile,
                email = navModel.email,
                type = navModel.type
            )
        )
    }

    fun navigateToCancelBooking(menuItemId: Int) {
        navigate(BookingNavDirections.cancelBookingDirections(menuItemId))
    }

    /**
     * Opening URLs goes through the launcher rather than navigation directions.
     */
    override fun openUrl(url: String) {
        navigator.openUrl(url)
    }
}
