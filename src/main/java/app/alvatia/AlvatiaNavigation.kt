/*
 * Provides a static factory for an argument-free navigation action, built from a single resource
 * id.
 */
package app.alvatia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class AlvatiaNavigation {
    companion object {
        fun getLearnMoreToAlvatiaAction(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_ohs_learn_more_to_alvatia)
    }
}
