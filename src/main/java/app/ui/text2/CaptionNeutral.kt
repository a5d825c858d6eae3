package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

/**
 * Neutral caption, with given text resource id.
 *
 * @param resId string resource id.
 * @param modifier modifier for this component.
 * @param align text alignment.
 */
@Composable
fun CaptionNeutralRes(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    // Same pattern as the error caption, but with the neutral colour. Weight stays Normal.
    CaptionTextRes(
        text = resId,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}

/**
 * Neutral caption, with given text.
 *
 * @param text string.
 * @param modifier modifier for this component.
 * @param align text alignment.
 */
@Composable
fun CaptionNeutralText(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    // Same styling as CaptionNeutralRes; keep both in step when changing colour or weight.
    CaptionTextString(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}
