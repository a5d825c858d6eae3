package com.mivania.app.navigation.authenticated

import android.Manifest
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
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
import stubs.camera.BoundCameraStandIn

/**
 * The signed-in host's tabs: Snap & Send opens its dashboard; the Meldavex tab opens MeldeLor, which
 * reads the member's Meldavex link status and, for the seed member (eligible, not registered, so
 * unlinked), goes on to the join screen, from which the member links their Meldavex ID. Both are pressed in the
 * bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexTabTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @After
    fun tearDown() = backend.close()

    @Test
    fun meldavexTabLeadsAnUnlinkedMemberToJoin() {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName

        idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.meldavex_loading).isVisible }
        activity.bottomNavigationView.findViewById<View>(ResourceIds.snap_send_home_view)!!.performClick()
        idleUntil { shown() == "SSDashboardView" }
        assertEquals("SSDashboardView", shown())

        activity.bottomNavigationView.findViewById<View>(ResourceIds.meldavex_loading)!!.performClick()
        idleUntil { shown() == "JoinMeldavexView" }
        assertEquals(ResourceIds.join, host.navController.currentDestination?.id)
        assertEquals("JoinMeldavexView", shown())
        assertEquals(ResourceIds.meldavex_loading, activity.bottomNavigationView.selectedItemId)
    }

    @Test
    fun anUnlinkedMemberLinksTheIdTheyType() {
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        pressRewardsTab(activity)
        idleUntil { host.navController.currentDestination?.id == ResourceIds.join }

        press(tag = activity.getString(StringIds.test_tag_meldavex_link_my_account))
        idleUntil { host.navController.currentDestination?.id == ResourceIds.add_your_id_scan_permissions }
        press(tag = activity.getString(StringIds.test_tag_meldavex_link_account_enter_id_manually))
        idleUntil { host.navController.currentDestination?.id == ResourceIds.add_your_id_enter }
        type("1001", hint = activity.getString(StringIds.meldavex_ayid_hint_meldavex_id))
        press(text = activity.getString(StringIds.common_button_continue))
        // Not yet agreed to share the member's details: the dialog asks, OK agrees and goes on.
        idleUntil { nodes().any { it.texts().contains(activity.getString(StringIds.common_button_ok)) } }
        press(text = activity.getString(StringIds.common_button_ok))

        idleUntil { host.navController.currentDestination?.id == ResourceIds.meldavex_home }
        assertEquals(ResourceIds.meldavex_home, host.navController.currentDestination?.id)
        // The app now reads the member as linked: the tab opens their runs.
        activity.bottomNavigationView.findViewById<View>(ResourceIds.snap_send_home_view)!!.performClick()
        idleUntil { host.navController.currentDestination?.id == ResourceIds.snap_send_home_view }
        pressRewardsTab(activity)
        idleUntil { host.navController.currentDestination?.id == ResourceIds.meldavex_home }
        assertEquals(ResourceIds.meldavex_home, host.navController.currentDestination?.id)
    }

    @Test
    fun anUnlinkedMemberLinksTheIdTheCameraScans() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        pressRewardsTab(activity)
        idleUntil { host.navController.currentDestination?.id == ResourceIds.join }

        // Camera access given already: the button opens the scanner.
        press(tag = activity.getString(StringIds.test_tag_meldavex_link_my_account))
        idleUntil { host.navController.currentDestination?.id == ResourceIds.add_your_id_scan_barcode }
        BoundCameraStandIn.scan("A1001")
        // The scanned ID fills the entry screen's field.
        idleUntil { host.navController.currentDestination?.id == ResourceIds.add_your_id_enter }
        idleUntil { nodes().any { "1001" in it.texts() } }
        press(text = activity.getString(StringIds.common_button_continue))
        press(text = activity.getString(StringIds.common_button_ok))

        idleUntil { host.navController.currentDestination?.id == ResourceIds.meldavex_home }
        assertEquals(ResourceIds.meldavex_home, host.navController.currentDestination?.id)
    }
}

/** Presses the rewards tab of the signed-in host's bottom bar once it shows. */
internal fun pressRewardsTab(activity: AuthenticatedNavigationContainerActivity) {
    idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.meldavex_loading).isVisible }
    activity.bottomNavigationView.findViewById<View>(ResourceIds.meldavex_loading)!!.performClick()
}

/** The semantics nodes of every window (screens and dialogs). */
internal fun nodes(): List<SemanticsNode> {
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().mapNotNull { composeRoot(it) }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
}

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Presses the clickable node with the test tag or text (or whose child has it), as a finger would. */
internal fun press(tag: String? = null, text: String? = null) {
    idleUntil { find(tag, text) != null }
    val node = find(tag, text) ?: error("Nothing to press with tag $tag / text $text in ${nodes().flatMap { it.texts() }}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idleUntil { true }
}

private fun find(tag: String?, text: String?): SemanticsNode? {
    fun matches(node: SemanticsNode) = (tag != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag) ||
        (text != null && node.texts().any { it.equals(text, ignoreCase = true) })
    fun clickable(node: SemanticsNode): SemanticsNode? = when {
        node.config.getOrNull(SemanticsActions.OnClick) != null -> node
        else -> node.parent?.let(::clickable)
    }
    return nodes().filter(::matches).firstNotNullOfOrNull(::clickable)
}

/** Types into the text field with the test tag, or showing the hint (as its placeholder or label). */
internal fun type(value: String, tag: String? = null, hint: String? = null) {
    fun field() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.firstOrNull { f ->
        (tag != null && (f.config.getOrNull(SemanticsProperties.TestTag) == tag ||
            generateSequence(f.parent) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag })) ||
            (hint != null && f.flatten().any { hint in it.texts() }) || (tag == null && hint == null)
    }
    idleUntil { field() != null }
    val field = field() ?: error("No field with tag $tag / hint $hint in ${nodes().flatMap { it.texts() }}")
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idleUntil { true }
}
