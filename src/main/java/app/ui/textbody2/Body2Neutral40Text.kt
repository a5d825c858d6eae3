/*
 * Shows a literal string in the body-2 text style, with normal weight and the app's neutral40
 * colour, and hands modifier, alignment and size unchanged to textBody2Styled.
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
fun TextBody2Neutral40Regular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // The colour comes from getAppColors(MaterialTheme), while the neutral60 and nav variants use
    // MaterialTheme.getExtendedColors().
    textBody2Styled(
        text = text,
        modifier = modifier,
        textColor = getAppColors(MaterialTheme).neutral40,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        fontSize = fontSize,
    )
}
