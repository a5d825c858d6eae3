package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

/**
 * Error caption, with given text resource id.
 *
 * @param resId string resource id.
 * @param modifier modifier for this component.
 * @param align text alignment.
 */
@Composable
fun TextCaptionErrorRes(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    // Weight is fixed to Normal and colour to the app error colour, so callers can vary only text,
    // modifier and alignment.
    CaptionTextRes(
        text = resId,
        modifier = modifier,
        color = getAppColors(MaterialTheme).error,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}

/**
 * Error caption, with given text.
 *
 * @param text string.
 * @param modifier modifier for this component.
 * @param align text alignment.
 */
@Composable
fun TextCaptionErrorText(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    // Same styling as TextCaptionErrorRes; keep the two in step when changing colour or weight.
    CaptionTextString(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).error,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}
