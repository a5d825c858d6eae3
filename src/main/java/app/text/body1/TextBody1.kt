/*
 * Three composables draw one Material 3 Text in the theme's bodyLarge style and differ only in
 * where the text comes from: a string resource id, an AnnotatedString or a plain String. Each
 * passes its color, weight, alignment and, for the resource form, line height straight to Text.
 * Text lays these over the bodyLarge style, so the style supplies only the values a caller leaves
 * unset.
 */
package app.text.body1

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@Composable
fun Body1ResourceText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // A null fontWeight or textAlign and an Unspecified lineHeight keep the values from bodyLarge,
    // and stringResource looks the id up again under the current configuration.
    Text(
        text = stringResource(resId),
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun Body1AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    // Spans inside the AnnotatedString that set their own color or weight take precedence over the
    // color and fontWeight given here.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
fun Body1StringText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyLarge,
    )
}
