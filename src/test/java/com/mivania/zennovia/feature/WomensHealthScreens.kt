package com.mivania.zennovia.feature

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.feature3.NavigationIds
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.app.navigation.authenticated.idleUntil
import org.junit.Assert.assertEquals
import org.robolectric.util.ReflectionHelpers

/** The signed-in host's screens as the member reads and presses them, women's health opened from My Team. */
internal class WomensHealthScreens(val activity: AuthenticatedNavigationContainerActivity) {
    val controller: NavController = (activity.supportFragmentManager
        .findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment).navController

    /** Semantics nodes of every window (the cancel dialogs are windows of their own). */
    fun nodes(): List<SemanticsNode> {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().mapNotNull { composeRoot(it) }
            .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
    }

    fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Texts drawn by plain text views (the terms are markdown in one). */
    fun viewTexts(): List<String> {
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        return views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString().trim() }
    }

    /** Whether this node or one inside it shows [text] or is described by it. */
    private fun SemanticsNode.shows(text: String) = flatten().any { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(text, ignoreCase = true) } ||
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
    }

    private fun tagged(tag: Int) = nodes().filter { it.config.getOrNull(SemanticsProperties.TestTag) == activity.getString(tag) }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
    }

    /** Presses the innermost clickable that shows [text] (buttons show theirs in capitals). */
    fun press(text: String) {
        idleUntil { nodes().any { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows(text) } }
        click(nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.shows(text) })
    }

    /** Presses the clickable tagged [tag], or the one that holds it. */
    fun pressTagged(tag: Int) {
        idleUntil { tagged(tag).isNotEmpty() }
        val node = tagged(tag).first()
        click(generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    /** Flips the screen's switch. */
    fun toggle() {
        fun switch() = nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        idleUntil { switch() != null }
        click(switch()!!)
    }

    fun type(tag: Int, text: String) {
        idleUntil { tagged(tag).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        tagged(tag).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idleUntil { true }
    }

    fun waitFor(destination: Int) {
        idleUntil { controller.currentDestination?.id == destination }
        assertEquals(destination, controller.currentDestination?.id)
    }

    /** My Team tab, then its women's health card, once the member's eligibility made it tappable. */
    fun openFromMyTeam() {
        activity.bottomNavigationView.findViewById<View>(ResourceIds.my_team)!!.performClick()
        val title = activity.getString(StringIds.myteam_womens_health_title)
        fun card() = nodes().lastOrNull {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null && it.shows(title)
        }
        idleUntil { card() != null }
        click(card()!!)
        waitFor(NavigationIds.wh_dashboard)
    }
}
