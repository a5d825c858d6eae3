/*
 * Routes join-screen navigation. Its LifecycleCallbacks methods each fire a navigation action
 * instead of reacting to lifecycle events: MeldavexLinkAndRegisterButtons calls onStart for
 * barcode scan, onDestroy for the permission screen and onStop for registration.
 */
package app.meldavex.join

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.lifecycle.LifecycleCallbacks
import app.resources2.ResourceIds

class JoinNavigator(
    fragment: Fragment
) : BaseNavigator(fragment), LifecycleCallbacks {

    override fun onStart() {
        navigate(ResourceIds.action_join_to_add_your_id_scan_barcode)
    }

    override fun onStop() {
        navigate(ResourceIds.action_join_to_meldavex_to_register)
    }

    override fun onDestroy() {
        navigate(ResourceIds.action_join_to_add_your_id_scan_permissions)
    }

    fun navigateToEarnRewards() {
        navigate(ResourceIds.action_join_to_meldavex_to_earn_rewards)
    }

    fun navigateToTerms() {
        navigate(ResourceIds.action_join_to_meldavex_to_terms)
    }

    fun navigateToWhatIsMeldavex() {
        navigate(ResourceIds.action_join_to_meldavex_to_what_is_meldavex)
    }
}
