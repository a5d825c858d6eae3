/*
 * Shows a plain string in the theme's error colour at normal weight, keeping bodyMedium typography
 * through textBody2Styled.
 */
package app.ui.textbody2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getAppColors

@Composable
fun textBody2ErrorRegular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // Arguments are positional, so they must follow textBody2Styled's parameter order; the
    // remaining defaults clip text with no line limit.
    textBody2Styled(
        text,
        modifier,
        MaterialTheme.getAppColors().error,
        FontWeight.Normal,
        textAlign,
        lineHeight,
    )
}
