package app.di.tordetor

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.feature.FragmentNavigator
import app.resources2.ResourceIds

/**
 * The how-to-claim screen's router: home pops back to the Snap & Send home, back pops one screen
 * (BaseNavigator.navigateBack), and maintenance opens the maintenance dialog with the given body.
 */
class DashboardAction(fragment: Fragment) : FragmentNavigator(fragment) {

    fun navigateToHome() = popToHome()

    /** A null description is still put in the bundle under "dialogBody". */
    fun navigateToMaintenance(description: String?) = navigate(
        ResourceIds.action_snap_and_send_how_to_claim_to_maintenance_dialog,
        bundleOf("dialogBody" to description)
    )
}
