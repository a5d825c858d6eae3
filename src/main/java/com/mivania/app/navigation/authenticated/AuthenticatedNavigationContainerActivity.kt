/*
 * Hosts the signed-in part of the app: a navigation host fragment with a bottom tab bar, driven by
 * a view model and an injected router. The view model supplies tab eligibility, logout and
 * navigation events, and the router performs every screen change. Each destination change updates
 * analytics, the bar's slide animation, the view model's refresh flag and timestamp, and the
 * window's secure flag, and it clears any tab-click interceptor. Incoming intents are checked on
 * resume and on new intent: notification extras first, then a deep-link URI, each matched against
 * string resources and mapped to a router call. The view model's ticker runs only between onResume
 * and onPause, while user input keeps its last timestamp current.
 */
package com.mivania.app.navigation.authenticated

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.common3.ViewModelFactory
import app.model.SupportService
import app.navigation2.BaseFeatureViewData
import app.navigation2.Navigator
import app.navigation2.TabTracker
import app.resources2.LayoutRes
import app.resources2.ResourceIds
import app.resources2.StringRes2
import app.resources3.ColorRes
import app.resources3.EligibilityStatus
import app.scheduling.factory.AuthenticatedActivity
import app.scheduling.factory.selectMenuItem
import app.scheduling.factory.IntentFactory
import app.theme.bottomNavigationHeight
import app.ui.util.DisplayUnits
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.splitcompat.SplitCompat
import com.mivania.app.ext.InjectionActivity
import javax.inject.Inject

/**
 * Activity that owns the bottom bar and the nav host. It also listens for global layouts of the
 * parent layout so it can publish the bar's height in dp.
 */
@Suppress("SpellCheckingInspection")
class AuthenticatedNavigationContainerActivity :
    InjectionActivity(),
    ViewTreeObserver.OnGlobalLayoutListener,
    AuthenticatedActivity {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var authenticatedNavigationAnalytics: TabTracker

    @Inject
    lateinit var router: Navigator

    /**
     * Created lazily through the injected factory, so it is first read inside onCreate, after
     * injection has had a chance to run.
     */
    private val viewModel: AuthenticatedViewModel by viewModels { factory }
    /**
     * Looked up by id in the fragment manager, so it resolves only after setContentView in
     * onCreate has inflated the layout.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
    }

    /**
     * Not private, so other code can reach the bar. The !! fails at first access if the inflated
     * layout has no view with that id.
     */
    val bottomNavigationView: BottomNavigationView by lazy { findViewById<BottomNavigationView>(ResourceIds.authenticated_navigation_bottom_bar)!! }

    private val parentLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ResourceIds.authenticated_navigation_parent)!! }
    private val hostFragmentContainer: FragmentContainerView by lazy { findViewById<FragmentContainerView>(ResourceIds.authenticated_navigation_host_fragment)!! }
    /**
     * Resolved through the lazy navHostFragment, so it has the same requirement that the layout is
     * already inflated.
     */
    private val navController: NavController by lazy { navHostFragment.navController }

    /**
     * Consulted before a tab selection is passed to the view model, and returning true swallows
     * the selection. It is reset to a no-op on every destination change, so a screen's interceptor
     * applies only while that destination is current.
     */
    var menuItemInterceptor: (MenuItem) -> Boolean = { false }
    /**
     * Set by the destination listener and read by the insets listener to decide which bottom inset
     * to subtract from the keyboard height.
     */
    lateinit var currentDestination: NavDestination


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set first so that the lazy view and fragment lookups used by the
        // listeners below can resolve.
        setContentView(LayoutRes.activity_authenticated_navigation)
        // Pads the host container so content sits above the keyboard. Example: an IME inset of 900
        // px with the bar shown at 168 px gives 732 px of padding. With the bar hidden and a 48 px
        // navigation-bar inset, it gives 852 px. With no keyboard the padding is reset to zero.
        ViewCompat.setOnApplyWindowInsetsListener(hostFragmentContainer) { view, insets ->
            val currentPadding = insets.getInsets(WindowInsetsCompat.Type.ime())
            if (currentPadding.bottom > 0) {
                val padding = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val keyboardPadding = currentPadding.bottom - if (shouldShowBottomBar(currentDestination)) bottomNavigationView.height else padding.bottom
                view.setPadding(0, 0, 0, keyboardPadding)
            } else {
                view.setPadding(0, 0, 0, 0)
            }
            // Refreshes the shared bar height in dp on every insets pass. The insets are returned
            // unconsumed, so child views still receive them.
            bottomNavigationHeight = Dp(DisplayUnits.pxToDp(bottomNavigationView.height))
            insets
        }

        // All per-destination state is applied in this single listener, in a fixed order, and
        // currentDestination is stored first because the later calls and the insets listener read
        // it.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestination = destination
            trackScreen(currentDestination)
            animateBottomBar(currentDestination)
            applyTimeoutState(currentDestination)
            updateWindowFlags(currentDestination)
            menuItemInterceptor = { false }
        }
        loadInitialData()
        observeViewModel()
        // Returning false tells the bar not to mark the item selected by itself. The tab only
        // changes when the view model emits a NavGraph event and selectBottomTab runs.
        bottomNavigationView.setOnItemSelectedListener {
            val intercepted = menuItemInterceptor(it)
            if (!intercepted) {
                viewModel.onNavigate(it.itemId)
            }
            false
        }
        window.navigationBarColor = ContextCompat.getColor(this, ColorRes.bottom_nav_bar_color)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTicker()
        parentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is handled here directly, because onResume afterwards re-checks the
        // activity's stored intent rather than this one.
        intent?.let {
            handleIntentDeepLink(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Started here and stopped in onPause, so the view model's ticker runs only while the
        // activity is in the foreground. The layout listener is paired the same way and is never
        // registered twice.
        viewModel.startTicker()
        parentLayout.viewTreeObserver.addOnGlobalLayoutListener(this)
        // Re-checks the activity's own intent on every resume. Earlier marking or clearing by
        // handleIntentDeepLink keeps it from being acted on again.
        handleIntentDeepLink(intent)
    }

    /**
     * Notifications take priority over deep links. A handled notification is flagged in its extras
     * rather than removed, while a handled deep link has both its data and its extra removed, so a
     * later pass over the same intent skips it.
     */
    private fun handleIntentDeepLink(intent: Intent) {
        if (handleNotification(intent)) {
            intent.putExtra("isNotificationHandled", true)
        } else if (handleDeepLink(intent)) {
            intent.data = null
            intent.removeExtra("deepLinkUri")
        }
    }

    override fun onGlobalLayout() {
        // Keeps the shared bar height current after any layout change, not only when insets
        // change.
        bottomNavigationHeight = Dp(DisplayUnits.pxToDp(bottomNavigationView.height))
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event restamps the view model's last timestamp.
        viewModel.lastTimestamp = System.currentTimeMillis()
    }

    // @formatter:off
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to the children of each top-level fragment, which reaches fragments
        // hosted inside the NavHostFragment, before the default dispatch runs.
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // @formatter:on
    private fun loadInitialData() {
        // Runs once per onCreate, so recreating the activity fetches the data and registers the
        // notifications again.
        viewModel.apply {
            fetchAuthenticatedData()
            registerPartnerNotifications()
        }
    }

    private fun observeViewModel() {
        // On each emission, two tabs are shown or hidden and enabled or disabled from their
        // eligibility state. The user leaves the signed-in area when shouldLogout is set.
        viewModel.stateLiveData.observe(this) { info: BaseFeatureViewData ->
            updateMenuItem(ResourceIds.snap_send_home_view, info.syviNorViewState)
            updateMenuItem(ResourceIds.meldavex_loading, info.meldavexViewState)
            if (info.shouldLogout) router.navigateToUnauthenticated()
        }
        viewModel.navEventsLiveData.observe(this) {
            // NavGraph events select the matching tab before navigating, which keeps the bar and
            // the screen in step. The other two event kinds go straight to the router.
            when (val event = it as NavEvent) {
                is NavEvent.NavGraph -> {
                    selectBottomTab(event.destination)
                    router.navigateToDestination(event.destination)
                }

                is NavEvent.LinkNav -> router.navigateToMaintenanceDialog(event.link)
                is NavEvent.CoverCheckNav -> router.navigateToCcNavGraph(event.isServiceAvailable)
            }
        }
    }

    /**
     * Delegates to the selectMenuItem extension on the bar, which is a different path from the
     * member selectMenuItem below.
     */
    fun selectBottomTab(menuId: Int) = bottomNavigationView.selectMenuItem(menuId)

    /**
     * Only the four tab root destinations are reported, and any other destination id is ignored.
     */
    fun trackScreen(destination: NavDestination) {
        when (destination.id) {
            ResourceIds.my_team -> authenticatedNavigationAnalytics.trackTab("My Team")
            ResourceIds.meldavex_loading -> authenticatedNavigationAnalytics.trackTab("Meldavex")
            ResourceIds.app_dashboard -> authenticatedNavigationAnalytics.trackTab("Home")
            ResourceIds.snap_send_home_view -> authenticatedNavigationAnalytics.trackTab("Snap & Send")
        }
    }

    fun selectMenuItem(menuId: Int) {
        // Setting selectedItemId acts like a tap, so it passes through the item listener, the
        // interceptor and viewModel.onNavigate.
        bottomNavigationView.selectedItemId = menuId
    }

    private fun updateMenuItem(menuItemId: Int, viewState: EligibilityStatus) {
        // Available controls visibility and ineligible controls enablement, so an item can be
        // visible yet disabled.
        bottomNavigationView.menu.findItem(menuItemId).apply {
            isVisible = viewState.isAvailable()
            isEnabled = !viewState.isIneligible()
        }
    }

    private fun animateBottomBar(destination: NavDestination) {
        bottomNavigationView.apply {
            val show = shouldShowBottomBar(destination)
            // Slides the bar down by its own height to hide it, or back to zero to show it.
            // Visibility is only changed when the animation ends.
            animate()
                .translationY(if (show) 0f else height.toFloat())
                .withEndAction {
                    visibility = if (show) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * Chat, video consultation, consultation report, chat history and policy benefits screens hide
     * the bar, and every other destination shows it. The result also feeds the keyboard padding
     * calculation in onCreate.
     */
    private fun shouldShowBottomBar(destination: NavDestination): Boolean = when (destination.id) {
        ResourceIds.connecting_view,
        ResourceIds.chat_exit_dialog,
        ResourceIds.chat_room,
        ResourceIds.chat_timeout,
        ResourceIds.chat_offline,
        ResourceIds.all_agents_busy,
        ResourceIds.no_agents_online,
        ResourceIds.ohs_video_consultation,
        ResourceIds.chat_feedback_question,
        ResourceIds.chat_feedback_rating,
        ResourceIds.chat_history_details,
        ResourceIds.ohs_consultation_report,
        ResourceIds.policy_benefits -> false
        else -> true
    }

    /**
     * Turns refreshEnabled off on chat, booking, consultation and payment screens, and on any
     * destination whose direct parent graph is op_nav_graph. Only the immediate parent is checked.
     */
    private fun applyTimeoutState(destination: NavDestination) {
        when (destination.id) {
            ResourceIds.connecting_view,
            ResourceIds.chat_room,
            ResourceIds.ohs_choose_patient,
            ResourceIds.ohs_learn_more,
            ResourceIds.ohs_book_choose_time,
            ResourceIds.ohs_terms_conditions,
            ResourceIds.ohs_book_terms,
            ResourceIds.ohs_book_child,
            ResourceIds.ohs_book_check_in,
            ResourceIds.ohs_contact_info,
            ResourceIds.ohs_book_confirmation,
            ResourceIds.ohs_add_location,
            ResourceIds.ohs_edit_location,
            ResourceIds.ohs_add_address,
            ResourceIds.ohs_edit_address,
            ResourceIds.ohs_waiting_room,
            ResourceIds.ohs_video_consultation,
            ResourceIds.ohs_payment -> viewModel.refreshEnabled = false

            else -> if (destination.parent?.id == ResourceIds.op_nav_graph) {
                viewModel.refreshEnabled = false
            } else {
                // Restamped before refresh is re-enabled, so the timestamp starts fresh on leaving
                // the excluded screens.
                viewModel.lastTimestamp = System.currentTimeMillis()
                viewModel.refreshEnabled = true
            }
        }
    }

    private fun handleDeepLink(intent: Intent): Boolean {
        // Prefers the deepLinkUri string extra over the intent data, and returns false when
        // neither is present. The elvis chain mixes a String and a Uri, which is why every check
        // below goes through toString().
        val deepLinkUri = intent.extras?.getString("deepLinkUri") ?: intent.data ?: return false
        // Checks run in order and the first match wins. Because matchesPath is a substring test, a
        // link containing several configured paths goes to the earliest one listed.
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_ohs_od_history_path))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.OnlineDoctor.id, destination = ResourceIds.ohs_appointment_history)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_ohs_physio_history_path))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.Physio.id, destination = ResourceIds.ohs_appointment_history)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_ohs_dietitian_history_path))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.Dietitian.id, destination = ResourceIds.ohs_appointment_history)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_ohs_sl_history_path))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.SpeechLanguage.id, destination = ResourceIds.ohs_appointment_history)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_ohs_consult_path))) {
            handleConsultDeepLink(deepLinkUri.toString())
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_womens_health_book))) {
            router.navigateToWellnessHub()
            return true
        }
        // For each of the four services, the booking path and the plain service path open the same
        // service dashboard.
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_doctor_book)) || deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_doctor))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.OnlineDoctor.id, destination = ResourceIds.ohs_dashboard)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_physio_book)) || deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_physio))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.Physio.id, destination = ResourceIds.ohs_dashboard)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_dietitian_book)) || deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_dietitian))) {
            router.navigateToAlbeLor(supportServiceId = SupportService.Dietitian.id, destination = ResourceIds.ohs_dashboard)
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_speech_and_language_book)) || deepLinkUri.toString().matchesPath(getString(
                StringRes2.deeplink_online_speech_and_language
            ))
        ) {
            router.navigateToAlbeLor(supportServiceId = SupportService.SpeechLanguage.id, destination = ResourceIds.ohs_dashboard)
            return true
        }
        // Both the claim-reward link and the meldavex link open meldavex loading.
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_claim_reward_path))) {
            router.navigateToMeldeLor()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_meldavex))) {
            router.navigateToMeldeLor()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_cover_check))) {
            // Does not navigate directly. The view model reports back later through a
            // CoverCheckNav event, which observeViewModel routes.
            viewModel.checkCoverEligibility()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_enhanced_midwife))) {
            router.navigateToMidwifeLoading()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_galsarex))) {
            router.navigateToGalsarexLoading()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_alvatia))) {
            router.navigateToAlvatia()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_snap_and_send))) {
            router.navigateToTordeTorHome()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_dermatology_path))) {
            router.navigateToDermatologyDashboard()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_symptom_checker))) {
            router.navigateToRenbeTor()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_urgent_care_centres))) {
            router.navigateToSwiftcareLoading()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_employee_extras))) {
            router.navigateToExtrasList()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_parent_and_career_coaching))) {
            router.navigateToEapCoaching()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_legal_and_financial))) {
            router.navigateToEapLegalFinancial()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_employee_screening))) {
            router.navigateToHealthScreening()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_chat_support))) {
            router.navigateToQuadeVio()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_mental_health_eap))) {
            router.navigateToMentalHealthEap()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_positive_mind))) {
            router.navigateToDalroDorLoading()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_online_payments))) {
            router.navigateToOpNavGraph()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_claims_team))) {
            router.navigateToClaimsView()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_policy_team))) {
            router.navigateToEvneVik()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_world_assistance))) {
            router.navigateToWorldAssistance()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_dashboard))) {
            router.navigateToAppDashboard()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_policy_details))) {
            router.navigateToPolicyDetail()
            return true
        }
        if (deepLinkUri.toString().matchesPath(getString(StringRes2.deeplink_community_events))) {
            router.navigateToCommunityWellness()
            return true
        }

        // Reached when no configured path matched. The method still reports the link as handled,
        // so handleIntentDeepLink clears its data and extra.
        return true
    }

    private fun String.matchesPath(path: String) = contains(path.removeSuffix("/"))

    private fun handleConsultDeepLink(deepLink: String) {
        val deepLinkUri = Uri.parse(deepLink)
        // The last path segment is taken as the ticket id. With no segments, or a blank one,
        // nothing navigates, although handleDeepLink has already treated the link as handled.
        // The same applies when the segment is not a decimal integer.
        val pathSegments = deepLinkUri.pathSegments.lastOrNull()

        if (!pathSegments.isNullOrBlank() && pathSegments.toIntOrNull() != null) {
            // The service is chosen by the first consult path the link contains, in the order
            // doctor, physio, speech and language, dietitian. A link containing none of them
            // navigates nowhere.
            if (deepLink.contains(getString(StringRes2.deeplink_ohs_od_consult_path))) {
                router.navigateToAlbeLor(
                    supportServiceId = SupportService.OnlineDoctor.id,
                    destination = ResourceIds.ohs_appointment_history_notes,
                    ticketId = pathSegments.toInt()
                )
            } else if (deepLink.contains(
                    getString(StringRes2.deeplink_ohs_physio_consult_path))
            ) {
                router.navigateToAlbeLor(
                    supportServiceId = SupportService.Physio.id,
                    destination = ResourceIds.ohs_appointment_history_notes,
                    ticketId = pathSegments.toInt()
                )
            } else if (deepLink.contains(
                    getString(StringRes2.deeplink_ohs_sl_consult_path))
            ) {
                router.navigateToAlbeLor(
                    supportServiceId = SupportService.SpeechLanguage.id,
                    destination = ResourceIds.ohs_appointment_history_notes,
                    ticketId = pathSegments.toInt()
                )
            } else if (deepLink.contains(
                    getString(StringRes2.deeplink_ohs_dietitian_consult_path))
            ) {
                router.navigateToAlbeLor(
                    supportServiceId = SupportService.Dietitian.id,
                    destination = ResourceIds.ohs_appointment_history_notes,
                    ticketId = pathSegments.toInt()
                )
            }
        }
    }

    /**
     * Returns false when the intent has no extras or was already flagged, which lets
     * handleIntentDeepLink try it as a deep link instead. The extra keys are themselves string
     * resources, looked up at call time.
     */
    private fun handleNotification(intent: Intent): Boolean {
        val extras = intent.extras ?: return false
        if (extras.getBoolean("isNotificationHandled", false)) return false
        val type = intent.getNotificationExtra(StringRes2.onlinedoctor_notification_type)
        val ticketId = intent.getNotificationExtra(StringRes2.doctor_notes_notification_call_ticket_id)
        val dependantId = intent.getNotificationExtra(StringRes2.doctor_notes_notification_dependant_id)

        // The type is compared against each resource string in order, and a null or unknown type
        // falls through to return false. Recognised types return true even when the ticket id is
        // blank and nothing navigates, so the intent is still flagged.
        when (type) {
            // online doctor
            getString(StringRes2.onlinedoctor_notification_clinician_ready) -> {
                // Clinician-ready opens the waiting room for the ticket. The same three-way
                // pattern of waiting room, notes and dashboard repeats below for physio, dietitian
                // and speech and language.
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.OnlineDoctor.id,
                        destination = ResourceIds.ohs_waiting_room,
                        ticketId = ticketId.toInt()
                    )
                }
                return true
            }

            getString(StringRes2.onlinedoctor_notification_notes_ready) -> {
                // Notes-ready also passes dependantId, which is null when that extra is absent.
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.OnlineDoctor.id,
                        destination = ResourceIds.ohs_appointment_history_notes,
                        ticketId = ticketId.toInt(),
                        dependantId = dependantId
                    )
                }
                return true
            }

            getString(StringRes2.onlinedoctor_notification_upcoming_appt) -> {
                // Upcoming-appointment types need no ticket id and always open the service
                // dashboard.
                router.navigateToAlbeLor(supportServiceId = SupportService.OnlineDoctor.id, destination = ResourceIds.ohs_dashboard)
                return true
            }

            // online physio
            getString(StringRes2.onlinephysio_notification_clinician_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.Physio.id,
                        destination = ResourceIds.ohs_waiting_room,
                        ticketId = ticketId.toInt()
                    )
                }
                return true
            }

            getString(StringRes2.onlinephysio_notification_notes_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.Physio.id,
                        destination = ResourceIds.ohs_appointment_history_notes,
                        ticketId = ticketId.toInt(),
                        dependantId = dependantId
                    )
                }
                return true
            }

            getString(StringRes2.onlinephysio_notification_upcoming_appt) -> {
                router.navigateToAlbeLor(supportServiceId = SupportService.Physio.id, destination = ResourceIds.ohs_dashboard)
                return true
            }

            // online dietitian
            getString(StringRes2.onlinedietitian_notification_clinician_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.Dietitian.id,
                        destination = ResourceIds.ohs_waiting_room,
                        ticketId = ticketId.toInt()
                    )
                }
                return true
            }

            getString(StringRes2.onlinedietitian_notification_notes_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.Dietitian.id,
                        destination = ResourceIds.ohs_appointment_history_notes,
                        ticketId = ticketId.toInt(),
                        dependantId = dependantId
                    )
                }
                return true
            }

            getString(StringRes2.onlinedietitian_notification_upcoming_appt) -> {
                router.navigateToAlbeLor(supportServiceId = SupportService.Dietitian.id, destination = ResourceIds.ohs_dashboard)
                return true
            }

            // online speech and language
            getString(StringRes2.onlinespeech_notification_clinician_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.SpeechLanguage.id,
                        destination = ResourceIds.ohs_waiting_room,
                        ticketId = ticketId.toInt()
                    )
                }
                return true
            }

            getString(StringRes2.onlinespeech_notification_notes_ready) -> {
                if (!ticketId.isNullOrBlank()) {
                    router.navigateToAlbeLor(
                        supportServiceId = SupportService.SpeechLanguage.id,
                        destination = ResourceIds.ohs_appointment_history_notes,
                        ticketId = ticketId.toInt(),
                        dependantId = dependantId
                    )
                }
                return true
            }

            getString(StringRes2.onlinespeech_notification_upcoming_appt) -> {
                router.navigateToAlbeLor(supportServiceId = SupportService.SpeechLanguage.id, destination = ResourceIds.ohs_dashboard)
                return true
            }

            getString(StringRes2.onlinedoctor_notification_app_dashboard), getString(StringRes2.onlinephysio_notification_app_dashboard), getString(StringRes2.onlinedietitian_notification_app_dashboard), getString(
                StringRes2.onlinespeech_notification_app_dashboard
            ) -> {
                // Any of the four service dashboard types opens the app dashboard.
                router.navigateToAppDashboard()
                return true
            }

            getString(StringRes2.onlineeap_notification_upcoming_appt) -> {
                // For mental health EAP, only an upcoming-appointment type is recognised, and it
                // opens that service's dashboard.
                router.navigateToAlbeLor(supportServiceId = SupportService.MentalHealthEap.id, destination = ResourceIds.ohs_dashboard)
                return true
            }
        }
        return false
    }

    /**
     * Reads a string extra whose key is a string resource. The result is null when the extra is
     * missing.
     */
    private fun Intent.getNotificationExtra(keyId: Int) = getStringExtra(getString(keyId))

    private fun updateWindowFlags(destination: NavDestination) {
        // FLAG_SECURE on the payment and bank details screens keeps the window out of screenshots
        // and off non-secure displays. Every other destination clears it, so the flag never
        // outlives those screens.
        when (destination.id) {
            ResourceIds.ohs_payment, ResourceIds.snap_send_bank_details -> window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

            else ->
                // Remove FLAG_SECURE for other fragments
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Makes code and resources from installed dynamic feature modules available to this
        // activity. It runs in attachBaseContext so they are ready before onCreate.
        SplitCompat.installActivity(this)
    }

    companion object launcher {
        /**
         * The flags clear any existing task, so this activity starts as the root of a new one. The
         * optional bundle and uri become the extras and data that handleNotification and
         * handleDeepLink read on resume.
         */
        fun createIntent(
            intentFactory: IntentFactory,
            context: Context,
            bundle: Bundle? = null,
            uri: Uri? = null
        ): Intent = intentFactory.newIntent(context, AuthenticatedNavigationContainerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (bundle != null) putExtras(bundle)
            if (uri != null) setData(uri)
        }
    }
}
