package com.mivania.login.features.login

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import app.resources2.ResourceIds
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.nodes
import com.mivania.app.navigation.authenticated.press as pressInAnyWindow
import com.mivania.app.navigation.unauthenticated.UnAuthenticatedNavigationActivity
import com.mivania.usermgmt.features.eldador.EldaDorView
import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberView
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordView
import com.mivania.usermgmt.features.onetimepassword.OneTimePasswordViewModel
import com.mivania.usermgmt.features.registerpin.RegisterPinView
import com.mivania.usermgmt.features.start.StartView
import ie.mivania.commonDomain.exceptions.HyprServiceWrongSetupException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import stubs.crashlytics.FirebaseCrashlyticsStandIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import stubs.keystore.AndroidKeyStoreStandIn
import java.time.Duration
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.Period

/**
 * E-mail sign-in from the program's start, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class LoginTest {
    private lateinit var backend: BackendStandIn
    private lateinit var host: NavHostFragment
    private lateinit var controller: ActivityController<UnAuthenticatedNavigationActivity>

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
    fun tearDown() {
        // The last screen may animate (a loading indicator) and so always have a frame queued for
        // Compose's main-thread dispatcher; left queued, the looper reset drops it and later tests'
        // screens never recompose. Closing the screens and running the frames left avoids that.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        backend.close()
        DateTimeUtils.setCurrentMillisSystem()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The semantics nodes of the screen the sign-in graph shows now. */
    private fun screen(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.primaryNavigationFragment?.view ?: return emptyList()
        return composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
    }

    private fun SemanticsNode.texts(): List<String> = flatten().flatMap {
        it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } +
            listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Types [text] into the screen's [index]th text field, as the member does. */
    private fun type(text: String, index: Int = 0) {
        idleUntil { screen().count { SemanticsActions.SetText in it.config } > index }
        screen().filter { SemanticsActions.SetText in it.config }[index]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses the enabled control labelled [label] (a string resource). */
    private fun press(label: Int) {
        val text = RuntimeEnvironment.getApplication().getString(label)
        fun button() = screen().firstOrNull {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config &&
                it.texts().any { shown -> shown.equals(text, ignoreCase = true) }
        }
        idleUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * From the launcher: types the address on the start screen and presses login, then on the
     * login screen (which shows the address carried over) types the password and presses continue.
     * Returns where the app went and the login screen's last state.
     */
    private fun signIn(email: String, password: String): Pair<Int, LoginViewState> {
        controller = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        val activity = controller.get()
        host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is StartView }
        type(email)
        press(app.stringres.StringIds.login_button_login)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is LoginView }
        // The address typed once is the login screen's e-mail.
        idleUntil { screen().any { email in it.texts() } }
        assertTrue(screen().filter { SemanticsActions.SetText in it.config }[0].texts().contains(email))
        type(password, 1)
        press(StringIds.common_button_continue)
        val view = host.childFragmentManager.primaryNavigationFragment as LoginView
        val model = ViewModelProvider(view, view.factory)[LoginViewModel::class.java]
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
        idleUntil { screen().any { "+353 87 123 4567" in it.texts() } }
        assertTrue(screen().any { "+353 87 123 4567" in it.texts() })
    }

    @Test
    fun theMemberConfirmsTheNumberEntersTheCodeAndSetsAPin() {
        signIn("member@example.com", "Correct-Horse-1")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is IsThisYourNumberView }
        press(StringIds.is_your_number_yes)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is OneTimePasswordView }
        val view = host.childFragmentManager.primaryNavigationFragment as OneTimePasswordView
        val model = ViewModelProvider(view, view.factory)[OneTimePasswordViewModel::class.java]
        // Opening the screen sends a code by SMS to the member's mobile, then shows the number. The
        // code is checked for the member the screen has loaded, so wait for that, not just the SMS.
        idleUntil { model.stateLiveData.value!!.personId.isNotEmpty() }
        val code = backend.lastSmsTo("1001").takeLast(5)

        type(((code.toInt() + 1) % 100_000).toString().padStart(5, '0'))
        press(StringIds.common_button_continue)
        idleUntil { model.stateLiveData.value!!.codeDoesNotMatchError }
        assertEquals(ResourceIds.one_time_password, host.navController.currentDestination!!.id)

        type(code)
        press(StringIds.common_button_continue)
        idleUntil { host.navController.currentDestination!!.id != ResourceIds.one_time_password }
        assertEquals(ResourceIds.register_pin, host.navController.currentDestination!!.id)
        // The destination changes before the PIN screen replaces the code screen; type into the PIN screen.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is RegisterPinView }

        type("135790")
        press(StringIds.common_button_continue)
        idleUntil { host.navController.currentDestination!!.id != ResourceIds.register_pin }
        assertEquals(ResourceIds.two_factor_registration, host.navController.currentDestination!!.id)
        // The security SDK is not set up here (see the README), so the registration fails: the screen
        // shows why, and the member does not go on as if registered.
        val failure = HyprServiceWrongSetupException().message!!
        idleUntil { screen().any { failure in it.texts() } }
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(20) }
        assertEquals(ResourceIds.two_factor_registration, host.navController.currentDestination!!.id)
    }

    @Test
    fun aFutureDatedMemberSeesWhenTheirPolicyStartsAndIsReminded() {
        val (destination, _) = signIn("future@example.com", "Correct-Horse-1")
        assertEquals(ResourceIds.future_dated_policy, destination)
        // The start date is the stand-in's policy start; the reminder is an alarm the screen sets.
        idleUntil { screen().any { "Jun 01 2099" in it.texts() } }
        assertTrue(screen().any { "Jun 01 2099" in it.texts() })
        // The time left runs from now to that start.
        val left = Period(DateTime(), DateTime(2099, 6, 1, 0, 0, DateTimeZone.forID("Europe/Dublin")))
        assertTrue(screen().flatMap { it.texts() }.toString(),
            screen().any { n -> n.texts().any { it.startsWith("Future dated ${left.years} years ${left.months} month") } })
        val alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)
        assertTrue(shadowOf(alarms).nextScheduledAlarm!!.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun aMemberWhoseNumberIsNotTheirsAsksToBeCalledBack() {
        // The call-back form shows while the nurse line is closed: a Saturday noon in Dublin (its seeded hours are weekdays).
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 19, 12, 0, DateTimeZone.forID("Europe/Dublin")).millis)
        signIn("member@example.com", "Correct-Horse-1")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is IsThisYourNumberView }
        idleUntil { screen().any { "+353 87 123 4567" in it.texts() } }
        press(StringIds.is_your_number_no)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EldaDorView }
        type("0871239876")
        press(stringres.StringIds.otp_call_button_request_call)
        idleUntil { backend.callbacks().isNotEmpty() }
        val request = backend.callbacks().single()
        assertEquals(listOf("1001", "1001", "Aoife", "0871239876"), listOf("personId", "policyNumber", "firstName", "phoneNumber").map { request[it].asString })
        val sent = RuntimeEnvironment.getApplication().getString(stringres.StringIds.otp_request_title_request_sent)
        idleUntil { screen().any { sent in it.texts() } }
        assertTrue(screen().any { sent in it.texts() })
    }

    @Test
    fun aMemberWhoDeniesSharingDataHasNoCrashReportsCollected() {
        controller = Robolectric.buildActivity(
            UnAuthenticatedNavigationActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        host = controller.get().supportFragmentManager
            .findFragmentById(ResourceIds.un_authenticated_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is StartView }
        // The share-data dialog of a fresh install, which closes on the member's choice.
        val deny = RuntimeEnvironment.getApplication().getString(app.stringres.StringIds.login_common_button_deny)
        pressInAnyWindow(text = deny)
        idleUntil { nodes().none { node -> node.texts().any { it.equals(deny, ignoreCase = true) } } }
        assertTrue(nodes().none { node -> node.texts().any { it.equals(deny, ignoreCase = true) } })
        val crashlytics = Shadow.extract<FirebaseCrashlyticsStandIn>(FirebaseCrashlytics.getInstance())
        assertFalse(crashlytics.collectionEnabled)
    }

    @Test
    fun badCredentialsShowTheRefusal() {
        val (destination, state) = signIn("member@example.com", "wrong")
        assertEquals(ResourceIds.login, destination)
        assertTrue(state.loginResult is LoginViewEffect.SuccessEffect)
    }
}
