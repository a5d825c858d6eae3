package app.injection.misc

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.auth3.PublicKeyRepository
import app.login.LoginRepository
import com.mivania.app.AndroidApp
import com.mivania.login.data.net.LoginRestApi
import data.net.AuthorisationApi
import ie.mivania.commonDomain.exceptions.IncorrectCredentialsException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * The e-mail sign-in request as the login module joins it to the app component (Retrofit at the
 * environment's base URL, the environment's client), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class LoginRepositoryImplTest {
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.close()

    private fun signIn(email: String, password: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Robolectric's default network has no internet capability, so one is added to the active
        // network before the component's network observer is used.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val component = app.appComponent
        val environment = component.environmentService
        // The seed's registered client stands for the environment's API key and secret.
        environment.setEnvironment(environment.getEnvironment()
            .copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret"))
        val retrofit = component.retrofit
        val publicKey = PublicKeyRepository(retrofit.create(AuthorisationApi::class.java), component.networkObserver)
            .publicKey().key
        LoginRepositoryImpl(environment,
            LoginRepository(retrofit.create(LoginRestApi.LoginAuth::class.java), component.networkObserver),
            component.credentialMapper).execute(email, password, publicKey)
    }

    @Test
    fun goodCredentialsGiveTheMembersSessionAndBadOnesAreRefused() {
        val session = signIn("member@example.com", "Correct-Horse-1")
        // The seed member's session carries partner id 1001 and group id 77.
        assertEquals("1001", session.partnerId)
        assertEquals("77", session.groupId)

        // A wrong password surfaces as IncorrectCredentialsException. The helper repeats the whole
        // setup on each call.
        assertThrows(IncorrectCredentialsException::class.java) { signIn("member@example.com", "wrong") }
    }
}
