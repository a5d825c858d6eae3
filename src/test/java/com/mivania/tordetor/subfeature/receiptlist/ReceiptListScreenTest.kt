package com.mivania.tordetor.subfeature.receiptlist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.claims.ReceiptModel
import app.factory.sessions.ReceiptStorage
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity
import com.mivania.login.data.net.LoginRestApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The Snap & Send receipt list, opened in the signed-in host's navigation graph: the TordeTor
 * component binds its view model to the feature's receipt store, and a receipt kept there is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ReceiptListScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun aStoredReceiptIsListedWithItsPatientAndTreatment() {
        ReceiptStorage(app.appComponent.appPreferences).addReceipt(
            ReceiptModel("2024-05-01", "40.00", "", "PHY", null, "/receipts/ann.jpg", "1001", "Ann Member", "Physiotherapy"))
        // Signed in against the stand-in and online; the forwarder hands a link to the signed-in host.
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
        fun host() = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        fun waitFor(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(20)
            }
        }
        waitFor { host().navController.currentDestination != null }

        host().navController.navigate(ResourceIds.snap_send_receipt_list)
        waitFor { "Ann Member" in texts() }

        assertTrue(texts().toString(), texts().containsAll(listOf("Ann Member", "Physiotherapy")))
    }
}
