package com.mivania.launch.features.launch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import org.junit.After
import org.junit.Before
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
import stringres.StringIds
import stubs.backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/**
 * The program starts from its launcher: the launch gate shows first, then the screen it chooses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class LaunchGateTest {
    private var backend: BackendStandIn? = null
    private lateinit var activity: UnAuthenticatedNavigationActivity

    /**
     * The launch screen's spinner is an endless Compose animation. With Robolectric's Choreographer
     * running, each frame advances the shared clock and asks for the next one at once, so idle()
     * spins on frames while the gate's result waits. Paused, frames wait for the clock, and the loop
     * below moves the clock one frame at a time: a layout request puts a sync barrier on the main
     * queue that only the next frame lifts, and the gate's result (a Task listener posted to the
     * main thread) waits behind it until then. Robolectric resets the Choreographer after each test.
     */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() {
        backend?.close()
    }

    private fun online(connected: Boolean) {
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Starts the backend stand-in from [seed] and points the app's environment at it. */
    private fun backendFrom(seed: Path) {
        val standIn = BackendStandIn(seed).also { backend = it }
        val environment = (RuntimeEnvironment.getApplication() as AndroidApp).appComponent.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = standIn.baseUrl()))
    }

    /** Launches the program and returns the destination the gate moved to. */
    private fun launch(): Int {
        val controller = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        )
        activity = controller.setup().get()
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        val navController: NavController = host.navController
        assertEquals(ResourceIds.launch, navController.graph.startDestinationId)
        val deadline = System.currentTimeMillis() + 60_000
        while (navController.currentDestination?.id == ResourceIds.launch && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
        return navController.currentDestination!!.id
    }

    /** The texts the screen now shows, after a few more frames. */
    private fun shownTexts(): List<String> {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        return composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    private val seed: Path = Paths.get("stubs/backend/seed.json")

    @Test
    fun offlineStartShowsNoConnection() {
        online(false)
        assertEquals(ResourceIds.no_internet, launch())
    }

    @Test
    fun signedOutStartShowsTheStartOfSignIn() {
        online(true)
        backendFrom(seed)
        assertEquals(ResourceIds.start, launch())
        val texts = shownTexts()
        assertTrue(texts.toString(), texts.contains(activity.getString(app.stringres.StringIds.login_title_welcome)))
    }

    @Test
    fun appWideMaintenanceShowsMaintenance() {
        online(true)
        val withMaintenance = Files.createTempFile("seed", ".json")
        Files.writeString(withMaintenance, Files.readString(seed).replaceFirst("{",
            "{\"maintenance\": [{\"id\": \"m1\", \"name\": \"Upgrade\", \"type\": \"MAINTENANCE\", \"preventUsage\": true," +
                " \"forceUpgrade\": false, \"recommendUpgrade\": false," +
                " \"scope\": {\"platforms\": [\"ANDROID\"], \"scopes\": [\"APPLICATION\"]}}],"))
        backendFrom(withMaintenance)
        assertEquals(ResourceIds.maintenance, launch())
        val texts = shownTexts()
        assertTrue(texts.toString(), texts.contains(activity.getString(StringIds.maintenance_service_down)))
    }
}
