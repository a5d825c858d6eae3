/*
 * Both functions draw bodyLarge text in the theme's neutral60 color: one as a tappable
 * AnnotatedString, the other as plain normal-weight text through Body1StringText.
 */
package app.text.body1

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

@Composable
fun Neutral60ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // ClickableText takes only a style, so the color is copied into bodyLarge, and onClick
    // receives the character offset of the tap within text.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = MaterialTheme.getAppColors().neutral60
        ),
        onClick = onClick,
    )
}

@Composable
fun Neutral60Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = MaterialTheme.getAppColors().neutral60,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign
    )
}
