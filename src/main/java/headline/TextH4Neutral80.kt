/*
 * Draws headline text in the theme's neutral80 color at normal weight, either from a string
 * resource id or from a ready string, by handing both to the shared styled helpers. The
 * TextH4Neutral80 object lets screens call it like a function.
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
fun neutral80ResourceText(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    // Alignment passes through unchanged, so the default null leaves alignment to the shared
    // style.
    styledResourceText(
        resId = resId,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Normal,
        align = align
    )
}

@Composable
fun neutral80Text(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) {
    styledText(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Normal,
        align = align
    )
}

/** The object form the screens call. */
object TextH4Neutral80 {
    /**
     * Forwards only text and modifier, so calls through the object always use the default null
     * alignment.
     */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier) = neutral80Text(text, modifier)
}
