/*
 * The fixed span styles are shared values, while the colour ones build a new SpanStyle on each
 * call with only the given attributes set.
 */
package style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration

/** Span styles that app.ui.text appends with. */
object AnnotatedStringStyles {
    val BoldStyle = SpanStyle(fontWeight = FontWeight.Bold)
    val ItalicBoldStyle = SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold)

    /**
     * Without underline the decoration is left unset (null) rather than set to none.
     */
    fun color(color: Color, underline: Boolean = false) =
        SpanStyle(color = color, textDecoration = if (underline) TextDecoration.Underline else null)

    fun SuperStyle(color: Color) = SpanStyle(color = color, baselineShift = BaselineShift.Superscript)
}
