/*
 * Drives navigation for the authenticated area through the activity's nav host controller. Every
 * method except navigateToUnauthenticated looks the controller up anew and navigates to a resource
 * id, some with bundle arguments. Two methods load the emergency contacts feature first.
 * navigateToDestination trims the back stack to the dashboard before navigating, and
 * navigateToUnauthenticated swaps this activity for the unauthenticated one.
 */
package app.navigation2

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.common3.FeatureModule
import app.factories.SafeLauncher
import app.model.SupportService
import app.resources2.ResourceIds
import app.scheduling.factory.buildNavOptions
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity

class Navigator(
    private val activity: AppCompatActivity, private val interactorRunner: SafeLauncher
) {

    fun navigateToSwiftcareLoading() {
        // The nurse line and SwiftCare screens are the emergency contacts feature's and are
        // injected by it, so the feature is loaded before they open (as My Team does).
        FeatureModule.EmergencyContactsFeature.loadFeature(activity)
        val navController = getNavController()
        navController.navigate(ResourceIds.swiftcare_loading)
    }

    fun navigateToRenbeTor() {
        val navController = getNavController()
        navController.navigate(ResourceIds.symptom_checker_nav_graph)
    }

    fun navigateToWellnessHub() {
        val navController = getNavController()
        navController.navigate(ResourceIds.wh_navgraph)
    }

    fun navigateToWorldAssistance() {
        val navController = getNavController()
        navController.navigate(ResourceIds.world_assistance)
    }

    fun navigateToMaintenanceDialog(body: String?) {
        val navController = getNavController()
        // A null body is still placed in the bundle under "dialogBody", so the dialog must cope
        // with a missing text.
        navController.navigate(
            ResourceIds.maintenance_dialog,
            bundleOf("dialogBody" to body)
        )
    }

    /**
     * Checks only the top back-stack entry; with an empty stack the id is null, so the result is
     * false.
     */
    fun isCurrentDestination(navController: NavController, destinationId: Int): Boolean {
        return (navController.currentBackStackEntry?.destination?.id == destinationId)
    }

    fun getNavController(): NavController {
        // Requires the activity's layout to contain this nav host; the lookup throws if no
        // controller is found there.
        return activity.findNavController(ResourceIds.authenticated_navigation_host_fragment)
    }

    /**
     * Resets the stack before navigating. On the dashboard with a dashboard request, success is
     * true and nothing moves. With the dashboard lower in the stack and another tab requested, the
     * stack pops to the dashboard and the tab goes on top. If the dashboard is absent, success is
     * false, the stack pops to the authenticated graph and navigation always happens, even to the
     * dashboard.
     */
    fun navigateToDestination(@IdRes destinationId: Int) {
        val navController = getNavController()
        // Already on the dashboard, or popped back to it
        val success = isCurrentDestination(navController, ResourceIds.app_dashboard) ||
                navController.popBackStack(ResourceIds.app_dashboard, false)
        // Otherwise clear the back stack down to the authenticated graph
        if (!success) {
            // With inclusive false the graph entry itself stays, so the stack is not left empty.
            navController.popBackStack(ResourceIds.authenticated_nav_graph, false)
        }
        // No need to navigate if on tab 1 and requested destination is tab 1
        if (destinationId != ResourceIds.app_dashboard || !success) {
            // An empty bundle is passed, so destinations reached this way receive no arguments.
            navController.navigate(
                destinationId,
                bundleOf(),
                buildNavOptions()
            )
        }
    }

    fun navigateToAlvatia() {
        // Loads the same feature as navigateToSwiftcareLoading before its screen opens.
        FeatureModule.EmergencyContactsFeature.loadFeature(activity)
        val navController = getNavController()
        navController.navigate(ResourceIds.alvatia)
    }

    fun navigateToQuadeVio() {
        val navController = getNavController()
        navController.navigate(ResourceIds.chat_dashboard)
    }

    fun navigateToClaimsView() {
        val navController = getNavController()
        navController.navigate(ResourceIds.claims_view)
    }

    fun navigateToCommunityWellness() {
        val navController = getNavController()
        navController.navigate(ResourceIds.community_wellness)
    }

    fun navigateToCcNavGraph(showNetworkBanner: Boolean) {
        val navController = getNavController()
        // The caller's flag is stored under the key "isServiceAvailable", which the receiving
        // graph reads.
        navController.navigate(ResourceIds.cc_navgraph, bundleOf("isServiceAvailable" to showNetworkBanner))
    }

    fun navigateToAppDashboard() {
        val navController = getNavController()
        navController.navigate(ResourceIds.app_dashboard)
    }

    fun navigateToDermatologyDashboard() {
        val navController = getNavController()
        navController.navigate(ResourceIds.dermatology_dashboard)
    }

    fun navigateToEapCoaching() {
        val navController = getNavController()
        navController.navigate(ResourceIds.eap_coaching)
    }

    fun navigateToEapLegalFinancial() {
        val navController = getNavController()
        navController.navigate(ResourceIds.eap_legal_financial)
    }

    fun navigateToMentalHealthEap() {
        // Goes through the shared loading screen with the mental health service id and the
        // dashboard as the final destination.
        this.navigateToAlbeLor(SupportService.MentalHealthEap.id, ResourceIds.ohs_dashboard)
    }
    fun navigateToExtrasList() {
        val navController = getNavController()
        navController.navigate(ResourceIds.extras_list)
    }

    fun navigateToUnauthenticated() {
        activity.startActivity(
            UnAuthenticatedNavigationActivity.newIntent(activity)
        )
        // Finishing after the new activity starts keeps Back from returning to authenticated
        // screens.
        activity.finish()
    }

    fun navigateToMidwifeLoading() {
        val navController = getNavController()
        navController.navigate(ResourceIds.midwife_loading)
    }

    fun navigateToAlbeLor(supportServiceId: Int, destination: Int, ticketId: Int = 0, dependantId: String? = null) {
        val navController = getNavController()
        // The loading screen gets the service id and final destination; ticketId defaults to 0 and
        // a null dependantId is passed through under "dependentPartnerId".
        navController.navigate(ResourceIds.ohs_loading, bundleOf("serviceId" to supportServiceId, "destination" to destination, "ticketId" to ticketId, "dependentPartnerId" to dependantId))
    }

    fun navigateToOpNavGraph() {
        val navController = getNavController()
        navController.navigate(ResourceIds.op_nav_graph)
    }

    fun navigateToGalsarexLoading() {
        val navController = getNavController()
        navController.navigate(ResourceIds.galsarex_loading)
    }

    fun navigateToMeldeLor() {
        val navController = getNavController()
        navController.navigate(ResourceIds.meldavex_loading)
    }

    fun navigateToPolicyDetail() {
        val navController = getNavController()
        navController.navigate(ResourceIds.policy_detail)
    }

    fun navigateToEvneVik() {
        val navController = getNavController()
        navController.navigate(ResourceIds.policy_team)
    }

    fun navigateToDalroDorLoading() {
        val navController = getNavController()
        navController.navigate(ResourceIds.positive_mind_loading)
    }

    fun navigateToHealthScreening() {
        val navController = getNavController()
        navController.navigate(ResourceIds.health_screening)
    }

    fun navigateToTordeTorHome() {
        val navController = getNavController()
        navController.navigate(ResourceIds.snap_send_home_view)
    }
}
