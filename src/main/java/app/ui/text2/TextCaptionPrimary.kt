/*
 * Caption text composables in the theme's primary color at normal weight, for either a string
 * resource id or a plain String. Each overload forwards the color, weight and optional alignment
 * to CaptionTextRes or CaptionTextString. The TextCaptionPrimary object wraps both under separate
 * names.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

@Composable
fun TextCaptionPrimaryRegular(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    CaptionTextRes(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.primary,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
    )
}

@Composable
fun TextCaptionPrimaryRegular(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
) {
    CaptionTextString(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.primary,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
    )
}

/** The object form the screens call. */
object TextCaptionPrimary {
    /**
     * Each member resolves to the matching top-level overload by the type of text: String here and
     * an Int resource id in regularResource. Both pass modifier and textAlign through unchanged.
     */
    @Composable
    fun regular(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextCaptionPrimaryRegular(text, modifier, textAlign)

    @Composable
    fun regularResource(@StringRes text: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextCaptionPrimaryRegular(text, modifier, textAlign)
}
