/*
 * Draws Text in MaterialTheme's titleMedium style with the caller's color and an optional
 * alignment.
 */
package components.text.subtitle1

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/** The subtitle1 (titleMedium) text the TextSubtitle1* composables draw with. */
object AppComponent {
    /**
     * Resolves the resource to a string and hands it to textString, so both draw the same way.
     */
    @Composable
    fun textResource(@StringRes res: Int, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) =
        textString(stringResource(res), modifier, color, align)

    /**
     * Color is required here; when align is null, Text keeps its default alignment.
     */
    @Composable
    fun textString(text: String, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) =
        Text(text, modifier, color = color, textAlign = align, style = MaterialTheme.typography.titleMedium)

    /**
     * Draws the same way as textString, but keeps any spans in the AnnotatedString.
     */
    @Composable
    fun textAnnotated(text: AnnotatedString, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) =
        Text(text, modifier, color = color, textAlign = align, style = MaterialTheme.typography.titleMedium)
}
