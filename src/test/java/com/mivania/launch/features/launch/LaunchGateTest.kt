package com.mivania.launch.features.launch

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.assistance.AssistanceNavIds
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.emergency.EmergencyContactsNavigationActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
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
    private lateinit var controller: ActivityController<UnAuthenticatedNavigationActivity>
    private lateinit var activity: UnAuthenticatedNavigationActivity
    private var putBack: () -> Unit = {}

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
        // The screen a test ends on may have a frame queued; left queued, the looper reset drops it and a later test's
        // screens never recompose (see LoginTest). Closing the screen and running the frames left avoids that.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        putBack()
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
        controller = Robolectric.buildActivity(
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

    /**
     * A first start with no connection (nothing fetched yet): the no-connection screen's urgent assistance link opens
     * the emergency contacts, whose world assistance numbers come from the app's remote config defaults and dial.
     */
    @Test
    fun offlineFirstStartShowsNoConnectionWhoseUrgentAssistanceDials() {
        // Nothing fetched yet. The remote config stand-in keeps its one instance from test to test (no reset runs), so
        // what earlier tests fetched is put aside here and back after this test.
        val config = Shadow.extract<Any>(FirebaseRemoteConfig.getInstance())
        val fetched = listOf("active", "fetched").map { ReflectionHelpers.getField<MutableMap<String, String>>(config, it) }
        val kept = fetched.map { HashMap(it) }
        fetched.forEach { it.clear() }
        putBack = { fetched.zip(kept).forEach { (values, before) -> values.putAll(before) } }
        online(false)
        assertEquals(ResourceIds.no_internet, launch())
        ShadowChoreographer.setPaused(false)

        val urgent = activity.getString(app.resources3.StringIds.common_error_urgent_assistance)
        fun link() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { urgent in it.text } }
        idleUntil { link() != null }
        val x = link()!!.boundsInRoot.center.x
        val y = link()!!.boundsInRoot.center.y
        val root = composeRoot(activity.window.decorView)!!.view
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val emergency = Robolectric.buildActivity(EmergencyContactsNavigationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val host = emergency.supportFragmentManager.findFragmentById(AssistanceNavIds.EmergencyContactsNavHost) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view?.let { composeRoot(it) }
            ?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun texts(node: SemanticsNode) = node.flatten().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        fun clickable(text: String) = screen().lastOrNull { SemanticsActions.OnClick in it.config && text in texts(it) }
        val abroad = emergency.getString(app.resources3.StringIds.ec_urgent_assistance_tile_abroad)
        idleUntil { clickable(abroad) != null }
        clickable(abroad)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { host.navController.currentDestination?.id == AssistanceNavIds.WorldAssistance && clickable("+353 1 000 0012") != null }
        clickable("+353 1 000 0012")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tel:+353 1 000 0012", Uri.decode(shadowOf(emergency).nextStartedActivity.dataString))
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
