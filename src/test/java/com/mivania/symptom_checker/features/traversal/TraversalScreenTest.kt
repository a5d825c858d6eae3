package com.mivania.symptom_checker.features.traversal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation5.ActionIds
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.online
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
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * The symptom checker opened from My Team in the signed-in host: the symptom check card follows
 * the host graph's action to symptom_checker_nav_graph, the checker's own graph (package 0x8a),
 * which starts at the traversal screen. DaggerRenbeTorComponent binds it; it starts a traversal at
 * the backend and shows its first question; a chosen answer leads to the next question (sent again
 * by try again when it failed), and the last answer to the conclusion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TraversalScreenTest {
    // The seed's member is eligible for the symptom checker (service 1020), so My Team shows its card.
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun answersLeadThroughTheQuestionsToTheConclusion() {
        // The info sheet was seen before, so the traversal does not open it.
        app.appComponent.appPreferences.renbeTorInfoSeen = true
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager
            .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        val controller = host.navController
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()

        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // Questions and answers are markdown, drawn in text views inside the compose tree.
        fun shown() = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        fun nodes() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
        fun waitFor(text: String) {
            val end = System.currentTimeMillis() + 10_000
            while (text !in shown() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                Thread.sleep(20)
            }
            assertTrue("$text not in ${shown()}; screen: ${nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }}" +
                " at ${controller.currentDestination} ${host.childFragmentManager.fragments}", text in shown())
        }
        fun click(node: SemanticsNode) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Answer rows are the clickable nodes without a role (buttons have one), in answer order.
        fun choose(answer: Int) = click(nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) == null
        }[answer])
        fun proceed() = click(nodes().first {
            it.config.getOrNull(SemanticsProperties.TestTag) == "symptom_checker_continue_button" &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        })

        // The symptom check card: the clickable row that holds its title, once its eligibility made it tappable.
        val title = activity.getString(StringIds.myteam_symptom_check_title)
        fun card() = nodes().lastOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Disabled) == null &&
                node.flatten().any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        }
        idleUntil { card() != null }
        click(card()!!)
        idleUntil { controller.currentDestination?.id == ActionIds.sc_traversal }
        assertEquals(ResourceIds.symptom_checker_nav_graph, controller.currentDestination!!.parent!!.id)

        waitFor("How long have you had the headache?")
        choose(0) // Less than a day
        // Offline, the answer fails to go out; try again sends it once online.
        online(app, false)
        proceed()
        val tag = activity.getString(StringIds.test_tag_default_error_try_again)
        fun tryAgain() = nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        idleUntil { tryAgain() != null }
        online(app, true)
        click(tryAgain()!!)
        waitFor("Do you have a fever?")
        choose(1) // No
        proceed()
        waitFor("Self care")

        assertEquals(ActionIds.sc_conclusion, controller.currentDestination!!.id)
        assertTrue(shown().toString(), shown().containsAll(listOf("Rest and drink water.", "Tension headache")))
    }
}
