/*
 * Builds the action from the start screen to login. It carries no arguments, so an
 * ActionOnlyNavDirections is enough.
 */
package app.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class StartFragmentDirections {
    companion object {
        fun actionStartToLogin(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_start_to_login)
        }
    }
}
