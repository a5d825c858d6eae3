package app.common3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

@Suppress("TooManyFunctions")
abstract class BaseNavigator(private val fragment: Fragment) {

    /**
     * Whether the current destination has the action [actionId] and its target
     * can be found in the current graph
     */
    private fun NavController.hasNavigationAction(actionId: Int): Boolean {
        val currentNavNode = currentBackStackEntry?.destination ?: return false
        val availableAction = currentNavNode.getAction(actionId) ?: return false
        val destinationId = availableAction.destinationId
        // The action's target is looked up in the graph holding the current node: the node itself
        // when it is a graph, otherwise its parent.
        val destination = (currentNavNode as? NavGraph) ?: currentNavNode.parent

        // A destinationId of 0 means the action has no destination, so it is treated as not
        // navigable.
        return destinationId != 0 && destination?.findNode(destinationId) != null
    }

    private fun NavController.canNavigate(directions: NavDirections): Boolean =
        hasNavigationAction(directions.actionId)

    /**
     * Runs [block] with the fragment's [NavController]
     */
    fun withNavController(block: NavController.() -> Unit) {
        fragment.findNavController().block()
    }

    /**
     * Navigate to a [destinationId], only if it is an action available
     * from the current destination.
     */
    fun navigate(
        destinationId: Int,
        extras: Bundle? = null,
        navOptions: NavOptions? = null,
    ) {
        withNavController {
            // Calls not valid from the current destination are dropped silently. For example, a
            // repeated tap after the first one has already left the screen does nothing.
            if (hasNavigationAction(destinationId)) {
                navigate(destinationId, extras, navOptions)
            }
        }
    }

    /**
     * Navigate using [NavDirections] (an object generated from a navigation graph
     * which represents a destination), only if its action is available
     * from the current destination.
     */
    fun navigate(
        direction: NavDirections,
        extras: Bundle? = null,
        navOptions: NavOptions? = null,
    ) {
        withNavController {
            if (canNavigate(direction)) {
                val arguments = direction.arguments.apply { extras?.let { putAll(it) } }
                navigate(direction.actionId, arguments, navOptions)
            }
        }
    }

    /** The form the feature navigators call: [navigate] with generated directions. */
    fun navigateWithDirections(direction: NavDirections) = navigate(direction)

    /** The form the feature navigators call: [navigate] to an action or destination id. */
    fun navigateToDestination(resId: Int) = navigate(resId)

    /**
     * Pops the back stack of the fragment's NavController.
     */
    open fun navigateBack() {
        withNavController { popBackStack() }
    }

    /**
     * Opens [url] in the browser, outside the app.
     */
    open fun openUrl(url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Pop back the Navigation Controller's back stack.
     * Fallback to finishing the activity if popping the back stack fails or
     * there's no more destinations for the current navController.
     *
     * @see NavController.popBackStack
     * @see Activity.finish
     */
    open fun navigateBackOrFinish() {
        withNavController {
            // popBackStack returns false when nothing is left to pop, and then the hosting
            // activity is finished instead.
            if (!popBackStack()) {
                fragment.requireActivity().finish()
            }
        }
    }
}
