/*
 * Forwards caption calls to TextCaptionNeutral80Regular and to its bold and clickable variants,
 * under object-member names and top-level names. No styling is decided here.
 */
package app.ui.text2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

/** The Neutral 80 captions called as TextCaptionNeutral80.regular(...) and the like. */
object TextCaptionNeutral80 {
    @Composable
    fun regular(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextCaptionNeutral80Regular(text, modifier, textAlign)

    @Composable
    fun regular(@StringRes text: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextCaptionNeutral80Regular(text, modifier, textAlign)

    /**
     * Regular and regularResource pass no textAlign, so the caption gets regular's null default.
     */
    @Composable
    fun Regular(text: String, modifier: Modifier = Modifier) = regular(text, modifier)

    @Composable
    fun regularResource(@StringRes resId: Int, modifier: Modifier = Modifier) = regular(resId, modifier)

    /**
     * A call written as TextCaptionNeutral80(text) { } lands here and goes to the clickable
     * caption.
     */
    @Composable
    operator fun invoke(text: AnnotatedString, modifier: Modifier = Modifier, onClick: (Int) -> Unit) =
        TextCaptionNeutral80RegularClickable(text, modifier, onClick)

    @Composable
    fun bold(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextCaptionNeutral80Bold(text, modifier, textAlign)
}

/** The regular Neutral 80 caption under the plain names some screens import from this package. */
@Composable
fun regular(text: String, modifier: Modifier = Modifier) = TextCaptionNeutral80Regular(text, modifier)

/**
 * The top-level forms call TextCaptionNeutral80Regular directly, not through the object, and take
 * no textAlign.
 */
@Composable
fun regularResource(@StringRes res: Int, modifier: Modifier = Modifier) = TextCaptionNeutral80Regular(res, modifier)
