/*
 * Builds the loading-to-home NavDirections as an ActionOnlyNavDirections, which carries only the
 * action id and no arguments.
 */
package app.di.sellero

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class SelleRoLoadingFragmentDirections {
  companion object {
    fun actionSelleRoLoadingToHome(): NavDirections {
      return ActionOnlyNavDirections(ResourceIds.action_add_your_id_loading_to_home)
    }
  }
}
