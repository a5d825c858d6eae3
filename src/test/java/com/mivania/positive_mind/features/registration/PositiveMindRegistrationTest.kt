package com.mivania.positive_mind.features.registration

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources2.StringRes2
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.online
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/**
 * The positive-mind programme opened by its link in the signed-in host: the loading screen sends a member not
 * registered to the unregistered dashboard (texts from remote config); the member reads the terms, accepts them and
 * registers (an empty required field is refused on the screen, a failed registration shows its error and try again
 * registers); the thank-you leads to the registered dashboard, and the programme opened again goes there from the
 * loading screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class PositiveMindRegistrationTest {
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    private fun AuthenticatedNavigationContainerActivity.destination() =
        (supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    private fun AuthenticatedNavigationContainerActivity.nodes() =
        composeRoot(window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()

    private fun AuthenticatedNavigationContainerActivity.tagged(id: Int): SemanticsNode? =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == getString(id) }

    private fun AuthenticatedNavigationContainerActivity.texts() =
        nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun SemanticsNode.press() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aMemberReadsAndAcceptsTheTermsRegistersAndThenSeesTheRegisteredDashboard() = BackendStandIn.start().use { backend ->
        // The seed's member is eligible for the programme (service 1024). The app's start fetches and activates
        // remote config before the member signs in.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val link = app.getString(StringRes2.deeplink_positive_mind)
        val activity = startSignedInHost(app, backend, link)

        idleUntil { activity.destination() == ResourceIds.positive_mind_unregistered_dashboard && "Talk to a counsellor within two days." in activity.texts() }
        assertTrue(activity.texts().toString(), "Talk to a counsellor within two days." in activity.texts())
        activity.tagged(StringIds.test_tag_positive_mind_home_register_now)!!.press()

        // The terms, read in full and closed, then accepted with the switch.
        idleUntil { activity.tagged(StringIds.test_tag_positive_mind_review_terms_and_conditions) != null }
        activity.tagged(StringIds.test_tag_positive_mind_review_terms_and_conditions)!!.press()
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        fun shown() = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        idleUntil { shown().any { "counselling sessions to registered members" in it } }
        assertEquals(ResourceIds.positive_mind_terms_condition, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.destination() == ResourceIds.positive_mind_review_terms && activity.tagged(StringIds.test_tag_positive_mind_review_terms_next) != null }
        fun switch() = activity.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch().press()
        idleUntil { switch().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        activity.tagged(StringIds.test_tag_positive_mind_review_terms_next)!!.press()

        // The form is filled from the member's record; an emptied email is refused on the screen.
        idleUntil { activity.tagged(StringIds.test_tag_positive_mind_registration_complete_registration) != null }
        fun field(index: Int) = activity.nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        fun email() = field(1).config.getOrNull(SemanticsProperties.EditableText)?.text
        idleUntil { !email().isNullOrEmpty() }
        field(1).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(""))
        idleUntil { email() == "" }
        activity.tagged(StringIds.test_tag_positive_mind_registration_complete_registration)!!.press()
        idleUntil { activity.tagged(StringIds.test_tag_positive_mind_registration_email_error) != null }
        assertTrue(activity.tagged(StringIds.test_tag_positive_mind_registration_email_error) != null)
        assertEquals(ResourceIds.positive_mind_registration, activity.destination())
        assertEquals(0, backend.positiveMindRegistrations().size)

        field(1).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("aoife.byrne@example.com"))
        idleUntil { email() == "aoife.byrne@example.com" }
        // Offline, the registration fails and its error stays on the screen; try again registers once online.
        // Frames wait for the clock meanwhile, so an endless spinner shown instead cannot hold the looper.
        online(app, false)
        ShadowChoreographer.setPaused(true)
        activity.tagged(StringIds.test_tag_positive_mind_registration_complete_registration)!!.press()
        idleUntil { activity.tagged(StringIds.test_tag_default_error_try_again) != null }
        assertTrue(activity.tagged(StringIds.test_tag_default_error_try_again) != null)
        assertEquals(0, backend.positiveMindRegistrations().size)
        ShadowChoreographer.setPaused(false)
        online(app, true)
        activity.tagged(StringIds.test_tag_default_error_try_again)!!.press()
        idleUntil { activity.tagged(StringIds.test_tag_positive_mind_registered_all_done) != null }
        assertEquals(ResourceIds.positive_mind_registration_to_positive_mind_thank_you, activity.destination())
        assertEquals("aoife.byrne@example.com", backend.positiveMindRegistrations().single()["fromAddress"].asString)

        activity.tagged(StringIds.test_tag_positive_mind_registered_all_done)!!.press()
        idleUntil { activity.destination() == ResourceIds.positive_mind_registered_dashboard }
        assertEquals(ResourceIds.positive_mind_registered_dashboard, activity.destination())

        // Opened again, the programme knows the member is registered.
        val again = startSignedInHost(app, backend, link)
        idleUntil { again.destination() == ResourceIds.positive_mind_registered_dashboard }
        assertEquals(ResourceIds.positive_mind_registered_dashboard, again.destination())
    }
}
