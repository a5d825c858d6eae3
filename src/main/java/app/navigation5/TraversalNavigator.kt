/*
 * Navigator whose popToTraversal pops the back stack up to and including sc_traversal.
 */
package app.navigation5

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

abstract class TraversalNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun popToTraversal() {
        withNavController { popBackStack(ActionIds.sc_traversal, true) }
    }
}
