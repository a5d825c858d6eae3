/*
 * Draws Material 3 headline-small text from either a string resource id or a plain string. Both
 * functions pass the same arguments to Text and differ only in where the text comes from, so a
 * change to one should be made in the other too.
 */
package app.text2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TextH5Resource(
    id: Int,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    // An explicit color and fontWeight take precedence over the values in headlineSmall, and a
    // null textAlign leaves the style's own alignment in place.
    Text(
        text = stringResource(id),
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.headlineSmall
    )
}

@Composable
fun TextH5(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.headlineSmall
    )
}
