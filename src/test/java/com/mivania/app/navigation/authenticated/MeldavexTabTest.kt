package com.mivania.app.navigation.authenticated

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import com.mivania.app.AndroidApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn
import stubs.camera.BoundCameraStandIn
import java.time.Duration

/**
 * The signed-in host's tabs: Snap & Send opens its dashboard; the Meldavex tab opens MeldeLor, which
 * reads the member's Meldavex link status and, for the seed member (eligible, not registered, so
 * unlinked), goes on to the join screen, from which the member links the ID they type or the camera scans. Both
 * are pressed in the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexTabTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    /** The rewards screens' spinners are endless Compose animations: frames wait for the clock (see LaunchGateTest). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** The host a test leaves on the rewards home, whose spinner always has a frame queued. */
    private var left: AuthenticatedNavigationContainerActivity? = null

    @After
    fun tearDown() {
        // Left queued, the looper reset drops that frame and the next test's screens never recompose (see
        // LoginTest): taking the host's window down and running the frames left avoids that.
        left?.let { it.windowManager.removeViewImmediate(it.window.decorView) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
    }

    @Test
    fun snapAndSendTabOpensItsDashboard() {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

        idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.snap_send_home_view).isVisible }
        activity.bottomNavigationView.findViewById<View>(ResourceIds.snap_send_home_view)!!.performClick()
        idleUntil { shown() == "SSDashboardView" }
        assertEquals("SSDashboardView", shown())
    }

    @Test
    fun meldavexTabLeadsAnUnlinkedMemberToJoin() {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

        idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.meldavex_loading).isVisible }
        activity.bottomNavigationView.findViewById<View>(ResourceIds.meldavex_loading)!!.performClick()
        idleUntil { shown() == "JoinMeldavexView" }
        assertEquals(ResourceIds.join, host.navController.currentDestination?.id)
        assertEquals("JoinMeldavexView", shown())
        assertEquals(ResourceIds.meldavex_loading, activity.bottomNavigationView.selectedItemId)
    }

    @Test
    fun anUnlinkedMemberLinksTheIdTheyType() {
        val activity = startSignedInHost(app, backend).also { left = it }
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun at() = host.navController.currentDestination?.id
        pressRewardsTab(activity)
        idleUntil { at() == ResourceIds.join }

        // No camera access yet: the member chooses to type the ID.
        press(tag = activity.getString(StringIds.test_tag_meldavex_link_my_account))
        idleUntil { at() == ResourceIds.add_your_id_scan_permissions }
        press(tag = activity.getString(StringIds.test_tag_meldavex_link_account_enter_id_manually))
        idleUntil { at() == ResourceIds.add_your_id_enter }
        // The field shows the ID's leading "A"; the member types the digits after it.
        type("A1001")
        press(text = activity.getString(StringIds.common_button_continue))
        // Not yet agreed to share the member's details: the dialog asks, OK agrees and goes on.
        press(text = activity.getString(StringIds.common_button_ok))

        idleUntil { at() == ResourceIds.meldavex_home }
        assertEquals(ResourceIds.meldavex_home, at())
    }

    @Test
    fun anUnlinkedMemberLinksTheIdTheCameraScans() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = startSignedInHost(app, backend).also { left = it }
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun at() = host.navController.currentDestination?.id
        pressRewardsTab(activity)
        idleUntil { at() == ResourceIds.join }

        // Camera access given already: the button opens the scanner, and the scanned ID fills the entry screen.
        press(tag = activity.getString(StringIds.test_tag_meldavex_link_my_account))
        idleUntil { at() == ResourceIds.add_your_id_scan_barcode }
        BoundCameraStandIn.scan("A1001")
        idleUntil { at() == ResourceIds.add_your_id_enter && nodes().any { "A1001" in it.texts() } }
        press(text = activity.getString(StringIds.common_button_continue))
        press(text = activity.getString(StringIds.common_button_ok))

        idleUntil { at() == ResourceIds.meldavex_home }
        assertEquals(ResourceIds.meldavex_home, at())
    }
}
