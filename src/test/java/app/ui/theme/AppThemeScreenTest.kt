/*
 * Renders a small screen in AppTheme on a Robolectric activity and checks its colour, text and
 * button through the Compose semantics tree. The light-theme colour is captured during
 * composition. A second activity repeats the capture with darkTheme = true.
 */
package app.ui.theme

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources3.StringIds
import app.theme.DarkOnSurface
import app.theme.LightOnSurface
import app.ui.buttons.VhiOutlinedButton
import app.ui.textbody2.body2Neutral80Regular
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeScreenTest {

    @Test
    fun screenRendersWithTheThemesColoursAndText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Written from inside the composition, so it holds the theme's colour once the looper has
        // been idled.
        var textColour = Color.Unspecified
        var clicks = 0
        activity.setContent {
            AppTheme(darkTheme = false) {
                textColour = MaterialTheme.appColors.neutral80
                Column {
                    body2Neutral80Regular(StringIds.common_all_done)
                    VhiOutlinedButton(onClick = { clicks++ }, textId = StringIds.common_button_cancel)
                }
            }
        }
        // Idling the main looper runs the pending composition before anything is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // composeRoot finds the Compose view under the decor view. The unmerged tree is flattened
        // so that the text inside the button stays a node of its own.
        val nodes = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.flatten()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        assertEquals(LightOnSurface, textColour)
        // The node texts are passed as the failure message, so a failure shows what the screen
        // held.
        assertTrue(texts.toString(), texts.containsAll(listOf("Common all done", "COMMON BUTTON CANCEL")))
        // The first node with a click action is taken to be the button. Invoking its action runs
        // onClick directly.
        nodes.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)

        val darkActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The dark-theme check reads neutral80 through getVhiColors instead of appColors.
        darkActivity.setContent { AppTheme(darkTheme = true) { textColour = MaterialTheme.getVhiColors().neutral80 } }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(DarkOnSurface, textColour)
    }
}
