/*
 * Shows a TextButton in the error colour from the app theme's getAppColors, passing text, modifier
 * and alignment through unchanged; TextButton uppercases the label.
 */
package app.components.textbutton

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

@Composable
fun TextButtonError(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) {
    TextButton(
        text = text,
        modifier = modifier,
        color = MaterialTheme.getAppColors().error(),
        align = align
    )
}
