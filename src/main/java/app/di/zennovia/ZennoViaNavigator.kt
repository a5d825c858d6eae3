/*
 * Turns booking-flow requests from a fragment into ZennoViaDirections actions and passes them to
 * the inherited navigate. URL opening is handed to a FragmentUrlLauncher built once from the same
 * fragment.
 */
package app.di.zennovia

import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher
import app.dratevo.BookingResult
import zennovia.Step4Args as Step3Args

class ZennoViaNavigator(
    fragment: androidx.fragment.app.Fragment
) : BaseNavigator(fragment) {

    val fragmentNavigator = FragmentUrlLauncher(fragment)

    /**
     * Step3Args is an import alias for zennovia.Step4Args; mobile, email and type are copied
     * across, and showBookAgainDialog is always true.
     */
    fun navigateToStep3(args: Step3Args) {
        navigate(
            ZennoViaDirections.actionToStep3(
                mobile = args.mobile,
                email = args.email,
                type = args.type,
                showBookAgainDialog = true
            )
        )
    }

    /**
     * Only bookingId is forwarded, so fromCarousel takes its default of false.
     */
    fun navigateToConfirmation(whStep4Data: BookingResult.Success) {
        navigate(
            ZennoViaDirections.actionToConfirmation(whStep4Data.bookingId)
        )
    }

    fun navigateToCancelBooking(menuItemId: Int) {
        navigate(
            ZennoViaDirections.actionToCancelBooking(menuItemId)
        )
    }

    fun navigateToTerms() {
        navigate(
            ZennoViaDirections.actionToTerms()
        )
    }

    /**
     * Overrides the base navigator so URLs open through the fragment's FragmentUrlLauncher.
     */
    override fun openUrl(url: String) = fragmentNavigator.openUrl(url)
}
