/*
 * Lets callers leave the conclusion screen by intent, each method passing the matching
 * ConclusionDirections action to the inherited navigateWithDirections.
 */
package app.conclusion

import androidx.fragment.app.Fragment
import app.navigation5.TraversalNavigator

class ConclusionNavigator(fragment: Fragment) : TraversalNavigator(fragment) {

    fun navigateToExplanation(explanation: String) {
        navigateWithDirections(ConclusionDirections.actionToExplanation(explanation))
    }

    fun navigateToInfo() {
        navigateWithDirections(ConclusionDirections.actionToInfo())
    }

    fun navigateToTraversal() {
        navigateWithDirections(ConclusionDirections.actionToTraversal())
    }
}
