package com.mivania.emergency.subfeature.onlineServices

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.assistance.AssistanceNavIds
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.emergency.EmergencyContactsNavigationActivity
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * A member opening the program with no connection presses the no-connection screen's urgent assistance link: the
 * emergency contacts open on the urgent assistance tiles, and the online services tile opens the online services
 * page, filled from the emergency contacts JSON fetched when the program last ran online, whose call button dials.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class OnlineServicesScreenTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    /**
     * Returns an empty list rather than null while the view has no Compose root or semantics owner
     * yet, so callers can poll it inside idleUntil.
     */
    private fun nodes(view: View) = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()

    /**
     * Collects the Text of the node and of every node under it, so a clickable container matches
     * on its children's labels.
     */
    private fun SemanticsNode.texts() = flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Invokes the node's click action directly, skipping hit testing, then runs the main looper so
     * the navigation or recomposition it triggers has happened before the caller asserts.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun urgentAssistanceLinkOfflineLeadsToOnlineServices() = BackendStandIn.start().use { backend ->
        // The program has run once online, its launch gate fetching the remote config (the emergency contacts JSON).
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A capabilities object with INTERNET, set on the active network, makes the app's
        // connectivity check see a connection.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val environment = app.appComponent.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        // With frames paused, idleUntil moves the clock one frame at a time instead of spinning on
        // the launch spinner's endless animation.
        ShadowChoreographer.setPaused(true)
        val first = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        val firstHost = first.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        // Any destination other than launch is accepted here, since this launch is only needed for
        // the gate to run once online.
        idleUntil { firstHost.navController.currentDestination?.id != ResourceIds.launch }
        // Now it starts with no connection: the launch gate opens the no-connection screen.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val launcher = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        val start = launcher.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { start.navController.currentDestination?.id != ResourceIds.launch }
        // Frames run freely again once the gate has chosen, so the no-connection screen lays out
        // and can be hit-tested.
        ShadowChoreographer.setPaused(false)
        assertEquals(ResourceIds.no_internet, start.navController.currentDestination?.id)

        // The urgent assistance link under "try again" starts the emergency contacts.
        val urgent = launcher.getString(StringIds.common_error_urgent_assistance)
        // Requiring GetTextLayoutResult picks a node that lays out the text itself, not just a
        // container listing it, so its bounds are where the words are drawn.
        fun link() = nodes(launcher.window.decorView).firstOrNull { node -> urgent in node.texts() && SemanticsActions.GetTextLayoutResult in node.config }
        idleUntil { link() != null }
        // The centre of the link's bounds, in root pixels, is the tap point for the motion events
        // below.
        val x = link()!!.boundsInRoot.center.x
        val y = link()!!.boundsInRoot.center.y
        // The tap goes to the Compose root view, so it passes through Compose's pointer input as a
        // real touch would.
        val root = composeRoot(launcher.window.decorView)!!.view
        val time = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same point sharing one downTime, 50 ms apart, make a single tap.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric records the started intent without launching it, so the test builds the next
        // activity itself from this intent.
        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(EmergencyContactsNavigationActivity::class.java.name, started?.component?.className)

        // Building the activity with the captured intent hands it the same action, component and
        // extras the link set.
        val emergency = Robolectric.buildActivity(EmergencyContactsNavigationActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = emergency.supportFragmentManager.findFragmentById(AssistanceNavIds.EmergencyContactsNavHost) as NavHostFragment
        val tile = emergency.getString(StringIds.ec_urgent_assistance_tile_online_services)
        // Picks the last clickable node whose texts include the online services tile label, then
        // presses it.
        click(nodes(host.requireView()).last { SemanticsActions.OnClick in it.config && tile in it.texts() })
        assertEquals(AssistanceNavIds.OnlineServices, host.navController.currentDestination?.id)

        // The page's sections come from the fetched emergency contacts JSON; its call button dials.
        fun page() = host.childFragmentManager.primaryNavigationFragment?.view?.let { nodes(it) }.orEmpty()
        // The label is matched ignoring case, so a button drawn in another case still matches.
        fun call() = page().lastOrNull { SemanticsActions.OnClick in it.config && it.texts().any { t -> t.equals("Call the online doctor line", ignoreCase = true) } }
        // Waits for the call button, which shows only once the page's sections have loaded.
        idleUntil { call() != null }
        // containsAll ignores order and any other texts on the page.
        assertTrue(page().flatMap { it.texts() }.containsAll(listOf("Online services", "Online doctor")))
        click(call()!!)
        // Uri.decode undoes any percent-encoding in the dial intent's data, so the readable number
        // with spaces can be compared.
        assertEquals("tel:+353 1 000 0016", Uri.decode(shadowOf(emergency).nextStartedActivity.dataString))
    }
}
