/*
 * Renders ErrorView in a bare ComponentActivity under the light theme, with error code E-503 and a
 * retry counter. It then reads the unmerged semantics tree to check the tagged title and
 * description text, and checks that the tagged retry button's click runs the callback exactly
 * once.
 */
package com.mivania.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorViewTest {

    @Test
    fun errorViewShowsTheCodeInItsTaggedMessageAndRetriesOnItsButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var retries = 0
        activity.setContent { AppTheme(darkTheme = false) { ErrorView(onClick = { retries++ }, errorCode = "E-503") } }
        // Turns the main looper so the composition set just above has run before its tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
        fun tagged(tag: String) = nodes.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Text can sit on the tagged node itself or on its direct children, so both are joined;
        // with a single text node the join is just that text.
        fun SemanticsNode.text() = (listOf(this) + children).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString { it.text }

        assertEquals("Common content title", tagged("default_error_title").text())
        // The code is appended in parentheses: E-503 gives "Common content message (E-503)".
        assertEquals("Common content message (E-503)", tagged("default_error_description").text())
        // Invokes the click action directly, so retries goes from 0 to 1.
        tagged("default_error_try_again").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)
    }
}
