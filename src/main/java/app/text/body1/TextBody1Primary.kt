/*
 * Renders regular-weight body text in the primary color from getAppColors(MaterialTheme) by
 * passing it, with the modifier and optional alignment, to Body1StringText; a null align is passed
 * on as is.
 */
package app.text.body1

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

@Composable
fun TextBody1PrimaryRegular(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).primary,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}
