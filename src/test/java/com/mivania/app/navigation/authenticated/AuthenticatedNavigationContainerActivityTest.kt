package com.mivania.app.navigation.authenticated

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.StringRes2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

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
    fun aMemberWithoutSnapAndSendOrMeldavexSeesTheirTabsHidden() {
        val activity = startSignedInHost(app, backend) {
            signInAsSeedMember(app, backend, "second@example.com", "Correct-Horse-2", "2001")
        }
        val menu = activity.bottomNavigationView.menu
        // The host's state is set again (after its initial state, version 0) once the eligibilities
        // are read; both tabs stay hidden in it.
        val state = ViewModelProvider(activity, activity.factory)[AuthenticatedViewModel::class.java].stateLiveData
        idleUntil { ReflectionHelpers.callInstanceMethod<Int>(state, "getVersion") >= 1 }
        assertEquals(1, ReflectionHelpers.callInstanceMethod<Int>(state, "getVersion"))
        assertEquals(listOf(true, false, false, true), (0 until menu.size()).map { menu.getItem(it).isVisible })
    }
}
