package com.mivania.app.navigation.authenticated

import com.mivania.app.AndroidApp
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in member's link: the forwarder hands it to the signed-in host, which is injected
 * through the app component. The host's graph opens on the app dashboard, whose screen class is
 * not in the tree, so the start stops when the layout's nav host opens that first destination.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class AuthenticatedNavigationContainerActivityTest {

    @Test
    fun signedInLinkStartsTheInjectedHostUpToTheDashboard() {
        val app = RuntimeEnvironment.getApplication()
        val forwarder = Robolectric.buildActivity(
            DeeplinkForwardActivity::class.java,
            DeeplinkForwardActivity.createIntent(app, "https://www.mivania.ie/app/claims", true)
        ).setup().get()
        val controller = Robolectric.buildActivity(
            AuthenticatedNavigationContainerActivity::class.java, shadowOf(forwarder).nextStartedActivity
        )

        var stop: Throwable = assertThrows(RuntimeException::class.java) { controller.setup() }
        while (stop.cause != null) stop = stop.cause!!
        assertEquals("Fragment class was not set", stop.message)

        // Injected before the layout: tab analytics, navigator and the view model over its use cases.
        val activity = controller.get()
        assertNotNull(activity.authenticatedNavigationAnalytics)
        assertNotNull(activity.router)
        assertNotNull(activity.factory.create(AuthenticatedViewModel::class.java))
    }
}
