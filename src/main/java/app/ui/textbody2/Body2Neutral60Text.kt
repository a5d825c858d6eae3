/*
 * Provides body-2 text in the extended theme's neutral60 colour, in regular or bold weight, from
 * either a string resource id or a literal string. Each composable reads the colour while
 * composing and passes modifier, alignment and font size on unchanged. The resource variants
 * delegate to textBody2Resource and the string variant to textBody2Styled, so the shared styling
 * lives in those helpers.
 */
package app.ui.textbody2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getExtendedColors

@Composable
fun TextBody2Neutral60Regular(
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    textBody2Resource(
        stringRes = stringRes,
        modifier = modifier,
        textColor = MaterialTheme.getExtendedColors().neutral60(),
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        fontSize = fontSize,
    )
}

/**
 * Same as the resource-based regular variant except for FontWeight.Bold.
 */
@Composable
fun TextBody2Neutral60Bold(
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    textBody2Resource(
        stringRes = stringRes,
        modifier = modifier,
        textColor = MaterialTheme.getExtendedColors().neutral60(),
        fontWeight = FontWeight.Bold,
        textAlign = textAlign,
        fontSize = fontSize,
    )
}

/**
 * Overloads the regular variant by first parameter type: a String argument resolves here, and an
 * Int resource id resolves to the earlier overload.
 */
@Composable
fun TextBody2Neutral60Regular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    textBody2Styled(
        text = text,
        modifier = modifier,
        textColor = MaterialTheme.getExtendedColors().neutral60(),
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        fontSize = fontSize,
    )
}
