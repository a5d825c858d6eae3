package app.ui.text2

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

/**
 * Caption, with given text resource id.
 *
 * @param text string resource id.
 * @param modifier modifier for this component.
 * @param textAlign text alignment.
 * @param color given font color.
 * @param fontWeight given font weight.
 */
@Composable
internal fun CaptionTextRes(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    // A null align leaves alignment to Text's default. All three caption variants share bodySmall,
    // so change them together.
    Text(
        text = stringResource(text),
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Caption, with given annotated text.
 *
 * @param text annotated string.
 * @param modifier modifier for this component.
 * @param textAlign text alignment.
 * @param color given font color.
 * @param fontWeight given font weight.
 */
@Composable
internal fun CaptionTextAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    // Spans inside the AnnotatedString override the base colour and weight wherever they set their
    // own.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Caption, with given text.
 *
 * @param text string.
 * @param modifier modifier for this component.
 * @param textAlign text alignment.
 * @param color given font color.
 * @param fontWeight given font weight.
 */
@Composable
internal fun CaptionTextString(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    // No resource lookup here: the text is shown exactly as passed, including an empty string.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodySmall,
    )
}
