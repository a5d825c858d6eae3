/*
 * Builds the directions to the loading destination for the given menu item id and hands them to
 * the base navigator to perform.
 */
package app.navigation3

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class TorviTiaNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToLoading(menuItemId: Int) {
        val actionWHTorviTiaToLoading =
            WhTorviTiaDirections.actionToLoading(
                menuItemId
            )
        navigateWithDirections(actionWHTorviTiaToLoading)
    }

}
