/*
 * Renders body text in the Material 3 bodyMedium style through three wrappers that differ by
 * input: a string resource looked up by ID, an AnnotatedString with its own spans, or a plain
 * string with overflow, line-count and font-style controls. Each passes colour and weight straight
 * to Text. Any explicit value overrides the matching field of bodyMedium, while a null alignment
 * or an Unspecified size or line height leaves the style's value in place.
 */
package app.ui.textbody2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The Int goes to stringResource, so it must be a string resource ID; the text is looked up on
 * every composition.
 */
@Composable
fun textBody2Resource(
    stringRes: Int,
    modifier: Modifier = Modifier,
    textColor: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = stringResource(stringRes),
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * This variant takes no font size, so the size always comes from bodyMedium; span styles inside
 * the AnnotatedString still apply over these base values.
 */
@Composable
fun textBody2Annotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
fun textBody2Styled(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    fontStyle: FontStyle? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        fontSize = fontSize,
        overflow = overflow,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodyMedium,
    )
}
