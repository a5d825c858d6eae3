package com.mivania.login.features.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberView
import com.mivania.usermgmt.features.isthisyournumber.IsYourNumberState
import com.mivania.usermgmt.features.isthisyournumber.IsYourNumberViewModel
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordView
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordViewModel
import com.mivania.usermgmt.features.start.StartView
import com.mivania.usermgmt.features.start.StartViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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
import stubs.keystore.AndroidKeyStoreStandIn
import java.time.Duration

/**
 * E-mail sign-in from the program's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class LoginTest {
    private lateinit var backend: BackendStandIn
    private lateinit var host: NavHostFragment

    @Before
    fun setUp() {
        // Frames wait for the clock, which idleUntil moves one frame at a time (see LaunchGateTest).
        ShadowChoreographer.setPaused(true)
        // The refresh token is encrypted with a key from the Android Keystore.
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        backend = BackendStandIn.start()
        val environment = app.appComponent.environmentService
        environment.setEnvironment(
            environment.getEnvironment().copy(baseUrl = backend.baseUrl(), key = "test-key", secret = "test-secret")
        )
    }

    @After
    fun tearDown() = backend.close()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** Signs in on the login screen; returns where the app went and the screen's last state. */
    private fun signIn(email: String, password: String): Pair<Int, LoginViewState> {
        val activity = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is StartView }
        // The start screen's sign-in action with the member's address leads to the login screen.
        val start = host.childFragmentManager.primaryNavigationFragment as StartView
        ViewModelProvider(start, start.factory)[StartViewModel::class.java].validateEmail(email)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is LoginView }
        val view = host.childFragmentManager.primaryNavigationFragment as LoginView
        val model = ViewModelProvider(view, view.factory)[LoginViewModel::class.java]
        model.onEmailChange(email)
        model.onPasswordChange(password)
        model.login()
        idleUntil {
            host.navController.currentDestination?.id != ResourceIds.login ||
                model.stateLiveData.value!!.loginResult != LoginViewEffect.NoneEffect
        }
        return host.navController.currentDestination!!.id to model.stateLiveData.value!!
    }

    @Test
    fun goodCredentialsSignIn() {
        val (destination, _) = signIn("member@example.com", "Correct-Horse-1")
        assertEquals(ResourceIds.is_this_your_number, destination)
        // The next screen asks whether the member's mobile on record is theirs.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is IsThisYourNumberView }
        val view = host.childFragmentManager.primaryNavigationFragment as IsThisYourNumberView
        val number = ViewModelProvider(view, view.factory)[IsYourNumberViewModel::class.java]
        idleUntil { number.stateLiveData.value is IsYourNumberState.PartnerLoaded }
        assertEquals(IsYourNumberState.PartnerLoaded("+353 87 123 4567"), number.stateLiveData.value)
    }

    @Test
    fun theCodeSentAfterConfirmingTheNumberIsCheckedByTheBackend() {
        signIn("member@example.com", "Correct-Horse-1")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is IsThisYourNumberView }
        val numberView = host.childFragmentManager.primaryNavigationFragment as IsThisYourNumberView
        ViewModelProvider(numberView, numberView.factory)[IsYourNumberViewModel::class.java]
            .onYesClicked(numberView.analytics)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is OneTimePasswordView }
        val view = host.childFragmentManager.primaryNavigationFragment as OneTimePasswordView
        val model = ViewModelProvider(view, view.factory)[OneTimePasswordViewModel::class.java]
        // Opening the screen sends a code by SMS to the member's mobile, then shows the number. The
        // code is checked for the member the screen has loaded, so wait for that, not just the SMS.
        idleUntil { model.stateLiveData.value!!.personId.isNotEmpty() }
        val code = backend.lastSmsTo("1001").takeLast(5)

        model.onOtpChanged(((code.toInt() + 1) % 100_000).toString().padStart(5, '0'))
        model.validateOtp()
        idleUntil { model.stateLiveData.value!!.codeDoesNotMatchError }
        assertEquals(ResourceIds.one_time_password, host.navController.currentDestination!!.id)

        model.onOtpChanged(code)
        model.validateOtp()
        idleUntil { host.navController.currentDestination!!.id != ResourceIds.one_time_password }
        assertEquals(ResourceIds.register_pin, host.navController.currentDestination!!.id)
    }

    @Test
    fun badCredentialsShowTheRefusal() {
        val (destination, state) = signIn("member@example.com", "wrong")
        assertEquals(ResourceIds.login, destination)
        assertTrue(state.loginResult is LoginViewEffect.SuccessEffect)
    }
}
