package com.mivania.usermgmt.features.enterpin

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * A returning member's PIN sign-in: the unauthenticated host opened with its enter-PIN intent
 * shows the enter-PIN screen, injected through the user-management component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class EnterPinScreenTest {

    @Test
    fun enterPinIntentShowsTheEnterPinScreen() {
        // Frames wait for the clock, which the loop below moves one frame at a time (see LaunchGateTest).
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // A fresh start of the host with its enter-PIN intent: the step opens once the activity has started.
        val activity = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            UnAuthenticatedNavigationActivity.enterPinIntent(app)
        ).setup().get()
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        val deadline = System.currentTimeMillis() + 60_000
        while (host.childFragmentManager.primaryNavigationFragment !is EnterPinView &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EnterPinView)
        // A fresh install has no PIN registered with the SDK, so the screen sends the member to
        // the e-mail login.
        while (host.navController.currentDestination!!.id == ResourceIds.enter_pin &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        assertEquals(ResourceIds.login, host.navController.currentDestination!!.id)
    }
}
