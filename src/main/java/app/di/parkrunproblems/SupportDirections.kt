/*
 * Builds navigation directions for the support screen: one action to the screen about runs not
 * updating, carrying no arguments.
 */
package app.di.parkrunproblems

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class SupportDirections {
    companion object {
        fun toWhyArntMyRunsUpdating(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_support_to_why_arnt_my_runs_updating)
        }
    }
}
