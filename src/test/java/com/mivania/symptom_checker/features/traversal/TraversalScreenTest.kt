package com.mivania.symptom_checker.features.traversal

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavAction
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.navigation5.ActionIds
import app.resources2.ResourceIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.startSignedInHost
import com.mivania.symptom_checker.features.conclusion.ConclusionView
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
 * The symptom checker opened in the signed-in host's navigation graph: DaggerRenbeTorComponent
 * binds the traversal screen, which starts a traversal at the backend and shows its first
 * question; a chosen answer leads to the next question, and the last answer to the conclusion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class TraversalScreenTest {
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
        // The checker's destination ids are app.navigation5.ActionIds constants, not resource ids, so
        // the host's graph XML cannot name them: they are added to that graph here.
        val fragments = controller.navigatorProvider.getNavigator(FragmentNavigator::class.java)
        controller.graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = ActionIds.sc_traversal
            setClassName(TraversalView::class.java.name)
            putAction(ActionIds.action_sc_traversal_to_sc_conclusion, NavAction(ActionIds.sc_conclusion))
        })
        controller.graph.addDestination(FragmentNavigator.Destination(fragments).apply {
            id = ActionIds.sc_conclusion
            setClassName(ConclusionView::class.java.name)
        })
        controller.navigate(ActionIds.sc_traversal)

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

        waitFor("How long have you had the headache?")
        choose(0) // Less than a day
        proceed()
        waitFor("Do you have a fever?")
        choose(1) // No
        proceed()
        waitFor("Self care")

        assertEquals(ActionIds.sc_conclusion, controller.currentDestination!!.id)
        assertTrue(shown().toString(), shown().containsAll(listOf("Rest and drink water.", "Tension headache")))
    }
}
