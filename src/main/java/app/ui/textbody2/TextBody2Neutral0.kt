/*
 * Draws body text in the theme's neutral0 colour at normal weight. The text comes either from a
 * string resource ID through textBody2Resource or from a plain string through textBody2Styled.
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
fun textBody2Neutral0Regular(
    id: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // Positional arguments follow textBody2Resource's order; its fontSize is left unspecified, so
    // the size comes from bodyMedium.
    textBody2Resource(
        id,
        modifier,
        MaterialTheme.getAppColors().neutral0,
        FontWeight.Normal,
        textAlign,
        lineHeight,
    )
}

@Composable
fun textBody2Neutral0RegularStyled(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    // Unlike the resource variant, the string is shown as given with no lookup, and it clips with
    // no line limit.
    textBody2Styled(
        text,
        modifier,
        MaterialTheme.getAppColors().neutral0,
        FontWeight.Normal,
        textAlign,
        lineHeight,
    )
}
