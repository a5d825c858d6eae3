/*
 * Renders LabeledTextField in a real ComponentActivity under Robolectric and inspects its Compose
 * semantics tree instead of using a compose test rule. isError is held in snapshot state, so
 * changing it recomposes the field. Each read first idles the main looper, then flattens the
 * unmerged semantics tree found under the window's decor view. The test checks the label and
 * placeholder, that the error text appears only once isError is true, and that the SetText action
 * reaches onValueChange.
 */
package app.components

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.theme.AppTheme
import featurescreen.FeatureScreenStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class LabeledTextFieldTest {

    @Test
    fun emptyFieldShowsItsPlaceholderAndTheErrorTextOnlyWhileIsErrorHolds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var isError by mutableStateOf(false)
        // Records what onValueChange receives. The field's own value stays "", since it is passed
        // as a constant.
        var typed = ""
        activity.setContent {
            AppTheme(darkTheme = false) {
                LabeledTextField(
                    value = "",
                    onValueChange = { typed = it },
                    labelText = "Email",
                    placeholder = "you@example.com",
                    isError = isError,
                    errorTextResId = FeatureScreenStrings.login_pass_error_title,
                    testTag = "email",
                    errorTestTag = "email_error",
                )
            }
        }
        // Idling first runs any pending recomposition, so the nodes read here reflect the latest
        // state.
        fun nodes(): List<SemanticsNode> {
            shadowOf(Looper.getMainLooper()).idle()
            return composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
        }
        // Collects every Text semantics entry on the given nodes, so the label and placeholder are
        // found wherever they sit in the tree.
        fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        fun List<SemanticsNode>.tagged(tag: String) = filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

        val before = nodes()
        assertTrue(before.texts().containsAll(listOf("Email", "you@example.com")))
        // While isError is false, no node carries the error tag.
        assertEquals(0, before.tagged("email_error").size)

        isError = true
        val error = nodes().tagged("email_error").single()
        // The error node's subtree holds only the text of the login_pass_error_title resource.
        assertEquals(listOf("Login failed"), error.flatten().texts())

        // Invokes the field's SetText semantics action directly, as text input would, which calls
        // onValueChange.
        nodes().tagged("email").single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("a@b.ie"))
        assertEquals("a@b.ie", typed)
        // The text field's state write posts a snapshot notice to Compose's main-thread dispatcher (one per
        // run); left queued, the looper reset drops it and later screens never recompose.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
