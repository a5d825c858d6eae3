/*
 * Renders body-2 navigation text in the extended theme's neutral0 colour with normal weight. The
 * resource overload turns its id into a string with stringResource and then calls the string
 * overload. Only the string overload calls textBody2Styled, so style changes belong there.
 */
package app.ui.textbody2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getExtendedColors

@Composable
fun TextBody2Neutral0Nav(
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Arguments are passed by position, so they must stay in the string overload's order: text,
    // modifier, textAlign, fontSize.
    TextBody2Neutral0Nav(
        stringResource(stringRes),
        modifier,
        textAlign,
        fontSize,
    )
}

@Composable
fun TextBody2Neutral0Nav(
    text: String, modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    textBody2Styled(
        text = text,
        modifier = modifier,
        textColor = MaterialTheme.getExtendedColors().neutral0(),
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        fontSize = fontSize,
    )
}
