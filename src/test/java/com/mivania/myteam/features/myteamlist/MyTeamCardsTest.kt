package com.mivania.myteam.features.myteamlist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.After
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
 * My Team's cards in the signed-in host, after the program's start has fetched and activated the remote
 * configuration (the launch gate's fetch, served from stubs/remote-config/seed.json): each card opens the
 * emergency feature's screen it names, filled from the fetched values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MyTeamCardsTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    /** The program starts from its launcher, online; its launch gate fetches the remote config and moves on. */
    private fun startProgram(): UnAuthenticatedNavigationActivity {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val environment = app.appComponent.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        // The launch spinner is an endless animation: frames wait for the clock while the gate runs.
        ShadowChoreographer.setPaused(true)
        val launcher = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        val host = launcher.supportFragmentManager.findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.navController.currentDestination?.id != ResourceIds.launch }
        ShadowChoreographer.setPaused(false)
        return launcher
    }

    private fun nodes(view: View) = composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()

    private fun SemanticsNode.texts() = flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens My Team in the signed-in host and presses the card titled [title], once it is tappable. */
    private fun pressCard(title: Int): NavHostFragment {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        val text = activity.getString(title)
        fun card() = nodes(activity.window.decorView).lastOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Disabled) == null && text in node.texts()
        }
        idleUntil { card() != null }
        click(card()!!)
        return host
    }

    @Test
    fun swiftCareCardOpensTheSwiftCareList() {
        startProgram()
        val host = pressCard(StringIds.myteam_title_swiftcare_title)

        idleUntil { host.navController.currentDestination?.id == ResourceIds.swiftcare_loading }
        // The SwiftCare rows carry the phone and website of the fetched emergency contacts.
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.view?.let { nodes(it).flatMap { n -> n.texts() } }.orEmpty()
        idleUntil { "+353 1 000 0006" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("+353 1 000 0006", "swiftcare.example.ie")))
    }
}
