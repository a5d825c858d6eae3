/*
 * Moves from the information screen to each linked page by passing a fixed navigation action id to
 * the inherited navigateToDestination. The class keeps no state of its own beyond what
 * BaseNavigator holds from the fragment.
 */
package app.faq.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class InformationNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun toTerms() = navigateToDestination(ResourceIds.action_information_to_terms)
    fun toEarnRewards() = navigateToDestination(ResourceIds.action_information_to_earn_rewards_linked)
    fun toWhyRunsNotUpdating() = navigateToDestination(ResourceIds.action_information_to_why_arnt_my_runs_updating)
    fun toWhatIsMeldavex() = navigateToDestination(ResourceIds.action_information_to_what_is_meldavex_linked)
    fun toSupport() = navigateToDestination(ResourceIds.action_information_to_support)
}
