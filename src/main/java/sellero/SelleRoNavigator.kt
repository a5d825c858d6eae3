package sellero

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

/**
 * Class for managing the navigation behaviour of the add your id enter screen.
 *
 * @param fragment the fragment to navigate from
 */
class SelleRoNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    /**
     * meldavexId becomes the loading screen's "meldavexId" argument.
     */
    fun navigateToLoading(meldavexId: String) {
        navigate(SelleRoDirections.toSelleRoLoading(meldavexId))
    }

    /**
     * The share details screen gets no arguments.
     */
    fun navigateToShareDetails() {
        navigate(SelleRoDirections.toShareMyDetails())
    }

}
