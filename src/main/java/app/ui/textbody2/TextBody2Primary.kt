/*
 * Offers primary-colored, normal-weight body text in two overloads, one for a literal string and
 * one for a string resource id, both reading the color from getAppColors(MaterialTheme) and
 * passing it to the shared textBody2 helpers.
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
fun TextBody2PrimaryRegular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    textBody2Styled(
        text,
        modifier,
        getAppColors(MaterialTheme).primary(),
        FontWeight.Normal,
        textAlign,
        fontSize = fontSize
    )
}

/**
 * Uses the same defaults as the string overload, and passes a null textAlign and an unspecified
 * fontSize through to the helper as they are.
 */
@Composable
fun TextBody2PrimaryRegular(
    resId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified
) {
    textBody2Resource(
        resId,
        modifier,
        getAppColors(MaterialTheme).primary(),
        FontWeight.Normal,
        textAlign,
        fontSize = fontSize
    )
}
