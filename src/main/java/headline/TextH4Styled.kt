/*
 * Renders text in Material's headlineMedium typography, with color and weight set by the caller.
 * styledResourceText first resolves resId to a string from the current resources, then makes the
 * same Text call as styledText.
 */
package headline

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
fun styledResourceText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    align: TextAlign? = null,
) {
    // The explicit color and fontWeight override the values from headlineMedium. A null align
    // keeps the style's own alignment.
    Text(
        text = stringResource(resId),
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = align,
        style = MaterialTheme.typography.headlineMedium
    )
}

@Composable
fun styledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontWeight: FontWeight,
    align: TextAlign? = null,
) {
    // The text is shown exactly as passed, and an empty string renders nothing visible.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = align,
        style = MaterialTheme.typography.headlineMedium
    )
}
