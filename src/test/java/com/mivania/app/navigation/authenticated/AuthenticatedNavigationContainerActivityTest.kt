package com.mivania.app.navigation.authenticated

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import java.nio.file.Files
import java.nio.file.Path
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.StringRes2
import app.resources3.StringIds
import app.resources3.StringRes2 as PluralIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * A signed-in member's link: the forwarder hands it to the signed-in host, which opens on the home
 * tab with the four-tab bottom bar; tapping My Team switches the host to the My Team screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class AuthenticatedNavigationContainerActivityTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun signedInHostOpensOnHomeAndSwitchesToMyTeam() {
        // The My Team rows switched on in remote config; signed in against the stand-in, online.
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        active["paediatrics_config"] = "[]"
        active["my_team_emergency_data"] = listOf("claims", "policy", "swiftcare")
            .joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
        val activity = startSignedInHost(app, backend)
        val menu = activity.bottomNavigationView.menu
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        assertEquals(ResourceIds.app_dashboard, host.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.bottomNavigationView.visibility)
        assertEquals(
            listOf(ResourceIds.app_dashboard, ResourceIds.snap_send_home_view, ResourceIds.meldavex_loading, ResourceIds.my_team),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        // The seed member is eligible for Snap & Send and Meldavex, so all four tabs show.
        idleUntil { menu.findItem(ResourceIds.meldavex_loading).isVisible }
        assertEquals(listOf(true, true, true, true), (0 until menu.size()).map { menu.getItem(it).isVisible })
        assertEquals(activity.getString(StringRes2.navigation_home), (host.childFragmentManager.primaryNavigationFragment!!.view as TextView).text)

        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "MyTeamView" }

        assertEquals(ResourceIds.my_team, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "MyTeamView")
    }

    @Test
    fun aMemberWithoutSnapAndSendOrMeldavexSeesTheirTabsDisabled() {
        val activity = startSignedInHost(app, backend) {
            signInAsSeedMember(app, backend, "second@example.com", "Correct-Horse-2", "2001")
        }
        val menu = activity.bottomNavigationView.menu
        // The host's state is set again (after its initial state, version 0) once the eligibilities
        // are read; both tabs stay shown but disabled in it.
        val state = ViewModelProvider(activity, activity.factory)[AuthenticatedViewModel::class.java].stateLiveData
        idleUntil { ReflectionHelpers.callInstanceMethod<Int>(state, "getVersion") >= 1 }
        assertEquals(1, ReflectionHelpers.callInstanceMethod<Int>(state, "getVersion"))
        assertEquals(listOf(true, true, true, true), (0 until menu.size()).map { menu.getItem(it).isVisible })
        assertEquals(listOf(true, false, false, true), (0 until menu.size()).map { menu.getItem(it).isEnabled })
    }

    // The alert is drawn in a window of its own, opened by the dialog's content.
    private fun dialogNodes() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
        dialog.window?.decorView?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
    }

    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Presses the clickable that shows [text]. */
    private fun press(nodes: List<SemanticsNode>, text: String) = nodes.first { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && text in texts(node.flatten())
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The texts of the host's current screen. */
    private fun shown(host: NavHostFragment) =
        texts(host.childFragmentManager.primaryNavigationFragment?.view?.let { composeRoot(it) }?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty())

    /** Opens the signed-in host from [link] once the start's remote config is fetched; the host's nav host. */
    private fun openLink(link: Int): NavHostFragment {
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val activity = startSignedInHost(app, backend, app.getString(link))
        return activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
    }

    @Test
    fun nurseLineLinkOpensTheNurseLine() {
        val host = openLink(StringRes2.deeplink_alvatia)
        // The Ireland and rest-of-world rows carry the fetched nurse line numbers.
        idleUntil { "+353 1 000 0008" in shown(host) }
        assertEquals(ResourceIds.alvatia, host.navController.currentDestination?.id)
        assertTrue(shown(host).toString(), shown(host).containsAll(listOf("(01) 000 0007", "+353 1 000 0008")))
    }

    @Test
    fun urgentCareCentresLinkOpensTheSwiftCareList() {
        val host = openLink(StringRes2.deeplink_urgent_care_centres)
        idleUntil { "+353 1 000 0006" in shown(host) }
        assertEquals(ResourceIds.swiftcare_loading, host.navController.currentDestination?.id)
        assertTrue(shown(host).toString(), shown(host).containsAll(listOf("+353 1 000 0006", "swiftcare.example.ie")))
    }

    @Test
    fun aConsultLinkWithoutItsTicketOpensHome() {
        val activity = startSignedInHost(app, backend, "https://www.mivania.ie/app/online-doctor/consult/")
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        assertEquals(ResourceIds.app_dashboard, host.navController.currentDestination?.id)
    }

    @Test
    fun aTabUnderMaintenanceShowsTheMaintenanceDialogUntilOk() {
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, Files.readString(Path.of("stubs", "backend", "seed.json")).replaceFirst("{",
            "{\"maintenance\": [{\"id\": \"m2\", \"name\": \"Claims\", \"type\": \"MAINTENANCE\", \"description\": \"Back at noon\"," +
                " \"preventUsage\": true, \"forceUpgrade\": false, \"recommendUpgrade\": false," +
                " \"scope\": {\"platforms\": [\"ANDROID\"], \"scopes\": [\"SNAP_AND_SEND\"]}}],"))
        BackendStandIn(seed).use { down ->
            val activity = startSignedInHost(app, down)
            val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
            idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.snap_send_home_view).isVisible }
            activity.bottomNavigationView.findViewById<View>(ResourceIds.snap_send_home_view)!!.performClick()

            idleUntil { "Back at noon" in texts(dialogNodes()) }
            assertEquals(ResourceIds.maintenance_dialog, host.navController.currentDestination?.id)
            assertTrue(texts(dialogNodes()).toString(), "Back at noon" in texts(dialogNodes()))

            press(dialogNodes(), activity.getString(StringIds.common_button_ok))
            idleUntil { host.childFragmentManager.fragments.none { it is DialogFragment } }
            assertEquals(ResourceIds.app_dashboard, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun aClinicsErrorOnMyTeamShowsTheErrorDialogUntilOk() {
        // Remote config's clinics list cannot be read, so My Team's clinics card shows its error.
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        active["paediatrics_config"] = "{}"
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "MyTeamView" }
        val myTeam = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun nodes() = composeRoot(myTeam)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        val clinics = activity.resources.getQuantityString(PluralIds.myteam_galsarex_title, 1)
        idleUntil { clinics in texts(nodes()) }
        press(nodes(), clinics)

        val message = activity.getString(StringIds.myteam_content_clinics_error_message)
        idleUntil { message in texts(dialogNodes()) }
        assertEquals(ResourceIds.error_dialog, host.navController.currentDestination?.id)
        assertTrue(texts(dialogNodes()).toString(), message in texts(dialogNodes()))
        press(dialogNodes(), activity.getString(StringIds.common_button_ok))
        idleUntil { host.childFragmentManager.fragments.none { it is DialogFragment } }
        assertEquals(ResourceIds.my_team, host.navController.currentDestination?.id)
    }

    /**
     * The host measures inactivity on the wall clock (System.currentTimeMillis) and ticks with a
     * coroutine delay on the main looper. Robolectric moves the wall clock with the looper's only in
     * the classes it instruments, so the view model and the host are instrumented here.
     */
    @Test
    @Config(instrumentedPackages = [
        "com.mivania.app.navigation.authenticated.AuthenticatedViewModel",
        "com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity",
    ])
    fun fiveIdleMinutesSignTheMemberOutAndTheAppAsksForThePinAgain() {
        // Signed in as the app's login leaves it: the session is kept, with the member marked signed in.
        val activity = startSignedInHost(app, backend) {
            signInAsSeedMember(app, backend)
            app.appComponent.appPreferences.isUserLoggedIn = true
        }
        // No touch for five minutes: the ticker (once a second on the main looper) sees the idle
        // window pass, and the host hands over to the launcher and closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(302))
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UnAuthenticatedNavigationActivity::class.java.name, next.component!!.className)

        // The launcher's gate asks for the PIN: the member is not signed in again by opening the app.
        ShadowChoreographer.setPaused(true)
        val launcher = Robolectric.buildActivity(UnAuthenticatedNavigationActivity::class.java, next).setup().get()
        val host = launcher.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id.let { it != null && it != ResourceIds.launch } }
        // Throws unless the gate opened the PIN step (which, with no PIN in the SDK here, moves on to the e-mail login).
        host.navController.getBackStackEntry(ResourceIds.enter_pin)
    }
}
