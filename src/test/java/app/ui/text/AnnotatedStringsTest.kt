/*
 * Checks AppendClickableLink through the annotated string it builds inside a composition. The
 * first test shows that the link's annotation covers only the link text. The second shows that
 * findStringAnnotation still finds the annotation from a tap near the end of the link.
 */
package app.ui.text

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotatedStringsTest {

    @Test
    fun textAppendedAfterALinkIsNotPartOfIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var text = AnnotatedString("")
        // The builder runs inside setContent. Idling the main looper below lets the composition
        // run, so text is assigned before the checks.
        activity.setContent { text = buildAnnotatedString { AppendClickableLink("link", "url"); append(" more") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("url", text.getStringAnnotation("link", 0))
        // Offset 6 falls inside " more", after the 4-character link.
        assertNull(text.getStringAnnotation("link", 6))
    }

    @Test
    fun aTapNearTheEndOfALinkLongerThanItsAnnotationFindsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var text = AnnotatedString("")
        activity.setContent { text = buildAnnotatedString { AppendClickableLink("terms of use", "url") } }
        shadowOf(Looper.getMainLooper()).idle()
        // Offset 10 lies in the last word of the 12-character link text.
        assertEquals("url", text.findStringAnnotation("terms of use", 10))
    }
}
