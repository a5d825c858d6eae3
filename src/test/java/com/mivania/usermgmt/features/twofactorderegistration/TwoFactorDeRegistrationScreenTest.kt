/*
 * Starts the unauthenticated host with its deregistration intent and waits until the nav host's
 * primary fragment is TwoFactorDeRegistrationView. It then checks that the screen was injected.
 * With the Choreographer paused, frames run only when the loop moves the main looper's clock on.
 */
package com.mivania.usermgmt.features.twofactorderegistration

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.Assert.assertNotNull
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
 * Two-factor deregistration: the unauthenticated host started with its deregistration intent
 * shows the screen, injected through the user-management component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TwoFactorDeRegistrationScreenTest {

    @Test
    fun twoFactorDeRegistrationIntentShowsTheDeRegistrationScreen() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume before the loop begins.
        val activity = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            UnAuthenticatedNavigationActivity.twoFactorDeRegistrationIntent(app)
        ).setup().get()
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        // Up to 60 seconds of real time. Each pass moves the looper clock on by one 16 ms frame
        // and sleeps 20 ms. At the deadline the loop exits quietly, leaving the assertTrue below
        // to fail.
        val deadline = System.currentTimeMillis() + 60_000
        while (host.childFragmentManager.primaryNavigationFragment !is TwoFactorDeRegistrationView &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        // The primary navigation fragment is the screen the nav host currently shows.
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is TwoFactorDeRegistrationView)
        // Injected by the user-management component: its router is set.
        assertNotNull((screen as TwoFactorDeRegistrationView).router)
    }
}
