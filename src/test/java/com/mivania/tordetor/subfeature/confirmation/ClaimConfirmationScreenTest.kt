package com.mivania.tordetor.subfeature.confirmation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.claims.nav.SubmissionDirections
import app.feature.StringIds as FeatureStrings
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.startSignedInHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * Snap & Send's claim confirmation, opened in the signed-in host's graph by the action the consent step
 * takes once the claim is sent: the TordeTor component binds its page, and Done asks for a rating before
 * going back to the Snap & Send home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class ClaimConfirmationScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    /** Every window's root: the rate-app dialog has a window of its own. */
    private fun windows(): List<View> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
    }

    private fun nodes() = windows().mapNotNull { composeRoot(it) }.flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Compose texts, and the page's markdown blocks, which are drawn in text views. */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } +
        windows().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text.toString() }

    private fun click(text: String) {
        nodes().last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.flatten().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSentClaimIsConfirmedAndDoneAsksForARatingBeforeGoingHome() {
        val activity = startSignedInHost(app, backend)
        val controller = (activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment)
            as NavHostFragment).navController
        val allDone = activity.getString(StringIds.common_all_done_exclamation_mark)
        val firstStep = activity.getString(FeatureStrings.snap_send_cc_section_message1)

        // As ConsentNavigator.openHome does once the claim has been submitted.
        controller.navigate(SubmissionDirections.toClaimConfirmation())
        idleUntil { firstStep in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf(allDone, firstStep)))

        // The member has never been asked: Done shows the rate-app dialog; "later" goes home.
        click(activity.getString(StringIds.common_button_done))
        val later = activity.getString(FeatureStrings.dialog_rate_app_button_later)
        idleUntil { texts().any { it.equals(later, ignoreCase = true) } }
        click(later)
        idleUntil { controller.currentDestination?.id == ResourceIds.snap_send_home_view }

        assertEquals(ResourceIds.snap_send_home_view, controller.currentDestination?.id)
        assertTrue(app.appComponent.sessionStore.getRatingState().lastTime > 0)
    }
}
