package com.mivania.app.navigation.authenticated

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.StringRes2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity
import com.mivania.login.data.net.LoginRestApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.time.Duration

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
        // Signed in against the stand-in, online, with the My Team rows switched on in remote config.
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        active["paediatrics_config"] = "[]"
        active["my_team_emergency_data"] = listOf("claims", "policy", "swiftcare")
            .joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val component = app.appComponent
        val environment = component.environmentService
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))
        val token = runBlocking {
            component.retrofit.create(LoginRestApi.LoginAuth::class.java)
                .login("password", "test-key", "test-secret", "member@example.com", "Correct-Horse-1", "vhi-health-assistant").body()!!
        }
        component.stripeConfig.saveAccessToken(token.tokenType, token.accessToken)
        component.stripeConfig.saveJwtToken(token.idToken)
        component.userDetailsStore.partnerId = "1001"
        component.userDetailsStore.groupId = "77"

        val forwarder = Robolectric.buildActivity(
            DeeplinkForwardActivity::class.java,
            DeeplinkForwardActivity.createIntent(app, "https://www.mivania.ie/app/claims", true)
        ).setup().get()
        val activity = Robolectric.buildActivity(
            AuthenticatedNavigationContainerActivity::class.java, shadowOf(forwarder).nextStartedActivity
        ).setup().get()
        val menu = activity.bottomNavigationView.menu
        fun host() = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        waitFor { host().navController.currentDestination != null }

        val host = host()
        assertEquals(ResourceIds.app_dashboard, host.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, activity.bottomNavigationView.visibility)
        assertEquals(
            listOf(ResourceIds.app_dashboard, ResourceIds.snap_send_home_view, ResourceIds.meldavex_loading, ResourceIds.my_team),
            (0 until menu.size()).map { menu.getItem(it).itemId }
        )
        // The seed member has neither Snap & Send nor Meldavex, so only those two tabs stay hidden.
        assertEquals(listOf(true, false, false, true), (0 until menu.size()).map { menu.getItem(it).isVisible })
        assertEquals(activity.getString(StringRes2.navigation_home), (host.childFragmentManager.primaryNavigationFragment!!.view as TextView).text)

        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        waitFor { host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "MyTeamView" }

        assertEquals(ResourceIds.my_team, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName == "MyTeamView")
    }
}
