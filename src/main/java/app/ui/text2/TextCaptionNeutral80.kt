/*
 * Caption text composables that all draw in the theme's neutral80 color and differ in weight, text
 * source and clickability. The plain variants forward that color, a bold or normal weight and the
 * optional alignment to CaptionTextString for a String or CaptionTextRes for a string resource id.
 * The clickable variant builds its own style on ClickableText instead.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun TextCaptionNeutral80Bold(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    CaptionTextString(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
    )
}

/**
 * Shares its name with the String overload below, and Kotlin picks between them by whether text is
 * an Int resource id or a String.
 */
@Composable
fun TextCaptionNeutral80Regular(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    CaptionTextRes(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
    )
}

@Composable
fun TextCaptionNeutral80Regular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    CaptionTextString(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
    )
}

@Composable
fun TextCaptionNeutral80RegularClickable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // ClickableText passes onClick the character offset tapped in text, so callers can look up
    // string annotations at that offset. The color and weight are laid over the theme's bodySmall
    // style.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall.copy(
            color = MaterialTheme.appColors.neutral80,
            fontWeight = FontWeight.Normal
        ),
        onClick = onClick
    )
}
