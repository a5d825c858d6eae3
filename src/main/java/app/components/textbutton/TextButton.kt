/*
 * Draws label text as a button in the theme's labelLarge style at medium weight, leaving the
 * colour to the caller.
 */
package app.components.textbutton

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale

@Composable
fun TextButton(text: String, modifier: Modifier = Modifier, color: Color, align: TextAlign? = null) {
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = modifier,
        color = color,
        fontWeight = FontWeight.Medium,
        textAlign = align,
        style = MaterialTheme.typography.labelLarge
    )
}
