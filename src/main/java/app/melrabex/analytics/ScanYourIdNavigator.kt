package app.melrabex.analytics

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class ScanYourIdNavigator(
    fragment: Fragment,
) : BaseNavigator(fragment) {

    /**
     * Passes the id on as the "meldavexId" argument of the enter-id destination.
     */
    fun navigateToEnterId(meldavexId: String) {
        navigate(
            ScanYourIdNavDirections.actionToEnterId(
                meldavexId = meldavexId
            )
        )
    }

    /**
     * This action carries no arguments.
     */
    fun navigateToRenviZa() {
        navigate(
            ScanYourIdNavDirections.actionToRenviZa()
        )
    }

}
