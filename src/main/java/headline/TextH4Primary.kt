/*
 * Draws headline text in the theme's primary color at normal weight, with one entry taking a
 * string resource id and one taking a plain string. Both delegate to the shared styled helpers.
 */
package headline

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun primaryResourceText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    // The resource id is resolved inside styledResourceText, not here.
    styledResourceText(
        resId = resId,
        modifier = modifier,
        color = MaterialTheme.appColors.primary,
        fontWeight = FontWeight.Normal,
        align = align
    )
}

@Composable
fun primaryText(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    // Only the color differs from the neutral80 variant.
    styledText(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.primary,
        fontWeight = FontWeight.Normal,
        align = align
    )
}
