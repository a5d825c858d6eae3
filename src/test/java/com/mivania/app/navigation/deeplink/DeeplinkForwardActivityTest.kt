/*
 * Robolectric tests of where DeeplinkForwardActivity sends a link. Each test builds the activity
 * from createIntent with the link and an authenticated flag, runs it through setup, and reads the
 * activity it started next. The first two tests share route() and differ only in the flag and in
 * the application state set beforehand. The last test starts the signed-in host against
 * BackendStandIn with a link and waits for the navigation host to reach the linked screen.
 */
package com.mivania.app.navigation.deeplink

import android.content.Intent
import app.scheduling.factory.ApplicationStateHolder
import app.session.AuthState
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class DeeplinkForwardActivityTest {
    private val link = "https://www.mivania.ie/app/claims"

    /**
     * setup() runs create, start and resume, so the forward has already happened when the shadow
     * is read. nextStartedActivity gives back the started intent, or null if there is none, and
     * the callers' component!! turns a null into a failure.
     */
    private fun route(isAuthenticated: Boolean): Intent {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            DeeplinkForwardActivity::class.java,
            DeeplinkForwardActivity.createIntent(app, link, isAuthenticated)
        ).setup().get()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun signedOutLinkGoesToSignInAndSignedInLinkToTheApp() {
        val signedOut = route(isAuthenticated = false)
        assertEquals(UnAuthenticatedNavigationActivity::class.java.name, signedOut.component!!.className)
        // The link is passed on, unchanged, as the started intent's data.
        assertEquals(link, signedOut.dataString)

        val flagged = route(isAuthenticated = true)
        assertEquals(AuthenticatedNavigationContainerActivity::class.java.name, flagged.component!!.className)
        assertEquals(link, flagged.dataString)
    }

    @Test
    fun authenticatedForegroundOverridesAMissingFlag() {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        (app.applicationLifeCycle as ApplicationStateHolder).setApplicationState(AuthState.ForegroundAuthenticated)
        // With the flag false this would go to sign-in, as in the first test; the
        // ForegroundAuthenticated state set just above sends it to the authenticated container
        // instead.
        assertEquals(AuthenticatedNavigationContainerActivity::class.java.name, route(isAuthenticated = false).component!!.className)
    }

    @Test
    fun aSignedInMembersLinkOpensItsScreen() {
        BackendStandIn.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as AndroidApp
            val activity = startSignedInHost(app, backend, "https://www.mivania.ie/app/snap-and-send")
            val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
            // The link's screen opens only after the host starts, so the test waits until the
            // host's primary fragment is SSDashboardView, matched by its simple class name.
            idleUntil { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "SSDashboardView" }
            assertEquals(ResourceIds.snap_send_home_view, host.navController.currentDestination?.id)
        }
    }
}
