/*
 * Renders NominatedHeroLoadingComposeView in its error state with counting callbacks. It checks
 * that the error code appears in the description, and that the back arrow and try-again controls
 * each fire their callback exactly once. All lookups use test tags on the unmerged semantics tree.
 */
package com.mivania.meldavex.melrabex.nominateheroloading

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MelraBexLoadingComposeViewTest {

    @Test
    fun errorStateShowsTheCodeUnderACloseToolbarAndRetries() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closes = 0
        var retries = 0
        // The lambdas only increment the local counters, so the final counts show how often each
        // callback ran.
        activity.setContent {
            NominatedHeroLoadingComposeView(MelraBexLoadingUiState.Error("E-42"), onClose = { closes++ }, onRetry = { retries++ })
        }
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
        fun tagged(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // This gathers the text of the node and its direct children, joined with ", "; the
        // expected value is a single string, so exactly one of those nodes may hold text.
        fun SemanticsNode.text() = (listOf(this) + children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text }

        assertEquals("Common content message (E-42)", tagged("default_error_description").text())
        // The tag sits on the arrow icon, while the click action belongs to its parent.
        tagged("backArrowTestTag").parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        tagged("default_error_try_again").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, closes)
        assertEquals(1, retries)
    }
}
