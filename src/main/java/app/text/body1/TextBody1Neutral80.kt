/*
 * Renders body text in one color, the neutral80 entry of getAppColors(MaterialTheme), at regular,
 * medium or bold weight, from a string resource id, a plain String or an AnnotatedString. Each
 * top-level function hands its text, modifier, alignment, color and weight to one of
 * Body1StringText, Body1AnnotatedText or Body1ResourceText. The clickable case instead goes
 * straight to ClickableText with the bodyLarge style. The regular resource overload resolves the
 * id with stringResource first and then reuses the String overload. The TextBody1Neutral80 object
 * and the remaining top-level functions only forward to these functions under other names and
 * parameter names, so the look is set in one place.
 */
package app.text.body1

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.getAppColors

/**
 * Resolves the id in composition with stringResource, then delegates to the String overload below,
 * so both paths end in Body1StringText with the same color and weight.
 */
@Composable
fun TextBody1Neutral80Regular(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    TextBody1Neutral80Regular(text = stringResource(text), modifier = modifier, align = align)
}

@Composable
fun TextBody1Neutral80Regular(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral80,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}

@Composable
fun TextBody1Neutral80Regular(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1AnnotatedText(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral80,
        fontWeight = FontWeight.Normal,
        textAlign = align,
    )
}

/**
 * Unlike the regular resource overload, the bold one does not resolve the id here but passes it on
 * as resId to Body1ResourceText.
 */
@Composable
fun TextBody1Neutral80Bold(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1ResourceText(
        resId = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral80,
        fontWeight = FontWeight.Bold,
        textAlign = align,
    )
}

@Composable
fun TextBody1Neutral80Bold(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral80,
        fontWeight = FontWeight.Bold,
        textAlign = align,
    )
}

@Composable
fun TextBody1Neutral80Medium(
    text: String,
    modifier: Modifier = Modifier,
    align: TextAlign? = null,
) {
    Body1StringText(
        text = text,
        modifier = modifier,
        color = getAppColors(MaterialTheme).neutral80,
        fontWeight = FontWeight.Medium,
        textAlign = align,
    )
}

/**
 * Starts from the theme's bodyLarge style and overrides only color, size and alignment; fontSize
 * defaults to bodyLarge's own size, so the copy changes the size only when a caller passes one.
 * ClickableText calls onClick with the offset of the tapped character, which a caller can use to
 * look up annotations in text.
 */
@Composable
fun TextBody1Neutral80Clickable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = MaterialTheme.typography.bodyLarge.fontSize,
    textAlign: TextAlign = TextAlign.Unspecified,
    onClick: (Int) -> Unit,
) {
    ClickableText(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyLarge.copy(
            color = getAppColors(MaterialTheme).neutral80,
            fontSize = fontSize,
            textAlign = textAlign,
        ),
        onClick = onClick,
    )
}

/**
 * Passes textAlign by name, so fontSize keeps its bodyLarge default.
 */
@Composable
fun ClickableTextBody1Neutral80(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Unspecified,
    onClick: (Int) -> Unit,
) = TextBody1Neutral80Clickable(text, modifier, textAlign = textAlign, onClick = onClick)

@Composable
fun BoldTextBody1Neutral80(@StringRes text: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextBody1Neutral80Bold(text, modifier, align)

/** The object form the screens call, each member under the parameter names its callers use. */
object TextBody1Neutral80 {
    // Both invoke overloads let callers write TextBody1Neutral80(...) like a function; the Int
    // overload is told apart from the String one only by the parameter type.
    @Composable
    operator fun invoke(@StringRes text: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Regular(text, modifier, align)

    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Regular(text, modifier, align)

    @Composable
    fun regular(@StringRes stringRes: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Regular(stringRes, modifier, align)

    @Composable
    fun regular(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Regular(text, modifier, align)

    @Composable
    fun regularResource(@StringRes stringRes: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextBody1Neutral80Regular(stringRes, modifier, textAlign)

    @Composable
    fun regularRes(@StringRes textRes: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextBody1Neutral80Regular(textRes, modifier, textAlign)

    // Takes no alignment and calls regularString with textAlign left null.
    @Composable
    fun RegularString(text: String, modifier: Modifier = Modifier) = regularString(text, modifier)

    @Composable
    fun regularString(stringVal: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
        TextBody1Neutral80Regular(stringVal, modifier, textAlign)

    @Composable
    fun bold(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Bold(text, modifier, align)

    @Composable
    fun boldResource(@StringRes text: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Bold(text, modifier, align)

    @Composable
    fun medium(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
        TextBody1Neutral80Medium(text, modifier, align)

    // Exposes neither alignment nor font size, so both keep the defaults of
    // TextBody1Neutral80Clickable: TextAlign.Unspecified and the bodyLarge size.
    @Composable
    fun clickable(text: AnnotatedString, modifier: Modifier = Modifier, onClick: (Int) -> Unit) =
        TextBody1Neutral80Clickable(text, modifier, onClick = onClick)
}

/** Body text of a modal, read from a resource: the regular neutral 80 body style. */
@Composable
fun Md_TextResource(@StringRes id: Int, modifier: Modifier = Modifier) =
    TextBody1Neutral80Regular(id, modifier)
