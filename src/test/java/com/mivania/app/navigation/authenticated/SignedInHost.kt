package com.mivania.app.navigation.authenticated

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.deeplink.DeeplinkForwardActivity
import com.mivania.login.data.net.LoginRestApi
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * Runs the main looper, a frame at a time, until [done] holds. The minute's bound only keeps a broken
 * test from hanging: a loaded machine can take well over ten seconds to answer.
 */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 60_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
}

/** Puts the device online when [on], else offline, as the app's connectivity checks see it. */
fun online(context: Context, on: Boolean) {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/**
 * Goes online and signs in as the seed member (or the seed's member [username], [password], [partnerId]) against
 * [backend], as the app's login leaves the stores.
 */
fun signInAsSeedMember(
    app: AndroidApp, backend: BackendStandIn,
    username: String = "member@example.com", password: String = "Correct-Horse-1", partnerId: String = "1001"
) {
    online(app, true)
    val component = app.appComponent
    val environment = component.environmentService
    environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))
    val token = runBlocking {
        component.retrofit.create(LoginRestApi.LoginAuth::class.java)
            .login("password", "test-key", "test-secret", username, password, "vhi-health-assistant").body()!!
    }
    component.stripeConfig.saveAccessToken(token.tokenType, token.accessToken)
    // The person record is read with the session's id token (the JWT a HYPR login saves), which
    // the client's authenticator sends after the first 401.
    component.stripeConfig.saveJwtToken(token.idToken)
    component.userDetailsStore.partnerId = partnerId
    component.userDetailsStore.groupId = "77"
    // The login keeps the id token's group scheme (the seed's members are all on scheme 5).
    component.userDetailsStore.setGroupSchemeId("5")
}

/**
 * Online and signed in as the seed member against [backend], the forwarder hands [link] to the
 * signed-in host, which is started up to its first destination.
 */
fun startSignedInHost(
    app: AndroidApp, backend: BackendStandIn,
    link: String = "https://www.mivania.ie/app/claims",
    signIn: () -> Unit = { signInAsSeedMember(app, backend) }
): AuthenticatedNavigationContainerActivity {
    signIn()
    val forwarder = Robolectric.buildActivity(
        DeeplinkForwardActivity::class.java,
        DeeplinkForwardActivity.createIntent(app, link, true)
    ).setup().get()
    val activity = Robolectric.buildActivity(
        AuthenticatedNavigationContainerActivity::class.java, shadowOf(forwarder).nextStartedActivity
    ).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
    idleUntil { host.navController.currentDestination != null }
    return activity
}
