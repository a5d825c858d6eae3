/*
 * Renders caption text in the neutral60 app colour at normal weight, from a resource id, an
 * AnnotatedString, a plain string or a clickable AnnotatedString. The first three forward to the
 * shared caption helpers; the clickable form builds its own style from the theme's bodySmall
 * typography, and the object re-exposes the plain-string form.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.getAppColors

//------------------------------------ Caption Neutral 60 ---------------------------------------//

//----- regular -----//
@Composable
fun TextCaptionNeutral60RegularRes(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) = CaptionTextRes(resId, modifier, getAppColors(MaterialTheme).neutral60, FontWeight.Normal, align)

/**
 * Same colour and weight as the other forms, passed to CaptionTextAnnotated.
 */
@Composable
fun TextCaptionNeutral60RegularAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) = CaptionTextAnnotated(text, modifier, getAppColors(MaterialTheme).neutral60, FontWeight.Normal, align)

@Composable
fun TextCaptionNeutral60RegularText(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null
) = CaptionTextString(text, modifier, getAppColors(MaterialTheme).neutral60, FontWeight.Normal, align)

/**
 * Here align is non-null, defaulting to TextAlign.Unspecified, because it goes straight into the
 * text style; it also comes before modifier, so positional callers must follow this order. onClick
 * receives the character offset that ClickableText reports for the tap.
 */
@Composable
fun TextCaptionNeutral60RegularClickable(
    text: AnnotatedString,
    align: TextAlign = TextAlign.Unspecified,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit
) {
    // The style is built here from bodySmall rather than through the caption helpers, so changes
    // to those helpers do not reach this form.
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall.copy(
            color = getAppColors(MaterialTheme).neutral60,
            fontWeight = FontWeight.Normal,
            textAlign = align
        ),
        onClick = onClick
    )
}

/** The object form the screens call. */
object TextCaptionNeutral60 {
    /**
     * Delegates to the top-level function, so both names render identically.
     */
    @Composable
    fun RegularText(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextCaptionNeutral60RegularText(text, modifier, align)
}
