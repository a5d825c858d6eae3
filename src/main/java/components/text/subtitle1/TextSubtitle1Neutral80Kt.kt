/*
 * Draws subtitle text in the theme's neutral80 color from a string resource, a plain String or an
 * AnnotatedString. Most overloads pass the input to the AppComponent helper that matches its kind,
 * along with the color, modifier and optional alignment. The two clickable variants instead call
 * ClickableText directly with the theme's titleMedium style recolored. The Res and Text functions
 * at the end forward to these overloads by argument type.
 */
package components.text.subtitle1

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.appColors

/** subtitle1 Neutral 80 color text  */
@Composable
fun TextSubtitle1Neutral80(@StringRes res: Int, modifier: Modifier = Modifier, align: TextAlign? = null) {
    // The resource id goes to AppComponent unresolved, so the lookup happens inside textResource.
    AppComponent.textResource(res = res, modifier = modifier, color = MaterialTheme.appColors.neutral80, align = align)
}

/** subtitle1 Neutral 80 color annotated text  */
@Composable
fun TextSubtitle1Neutral80(text: AnnotatedString, modifier: Modifier = Modifier, align: TextAlign? = null) {
    AppComponent.textAnnotated(text = text, modifier = modifier, color = MaterialTheme.appColors.neutral80, align = align)
}

/** subtitle1 Neutral 80 color text  */
@Composable
fun TextSubtitle1Neutral80(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) {
    AppComponent.textString(text = text, modifier = modifier, color = MaterialTheme.appColors.neutral80, align = align)
}

/** subtitle1 bold Neutral 80 color annotated text  */
@Composable
fun TextSubtitle1Neutral80Bold(text: AnnotatedString, modifier: Modifier = Modifier) {
    // Unlike its siblings this overload takes no align, so none is passed on.
    AppComponent.textAnnotated(text = text, modifier = modifier, color = MaterialTheme.appColors.neutral80)
}

/** bold subtitle1 Neutral 80 color text resource  */
@Composable
fun TextSubtitle1Neutral80Bold(@StringRes res: Int, modifier: Modifier = Modifier, align: TextAlign? = null) {
    // stringResource returns a String, so this call resolves to the String overload below rather
    // than the AnnotatedString one, and align carries through.
    TextSubtitle1Neutral80Bold(text = stringResource(id = res), modifier = modifier, align = align)
}

/** bold subtitle1 Neutral 80 color text  */
@Composable
fun TextSubtitle1Neutral80Bold(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) {
    // The arguments match the non-bold String overload; this call sets no font weight.
    AppComponent.textString(text = text, modifier = modifier, color = MaterialTheme.appColors.neutral80, align = align)
}

/** bold subtitle1 Neutral 80 color clickable annotated text  */
@Composable
fun TextSubtitle1Neutral80BoldClickable(text: AnnotatedString, modifier: Modifier = Modifier, onClick: (Int) -> Unit) {
    // ClickableText hands onClick the character offset of the tap within text, which callers can
    // use to find annotations at that position.
    ClickableText(text = text, modifier = modifier, style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.appColors.neutral80, fontWeight = FontWeight.Bold), onClick = onClick)
}

/** subtitle1 Neutral 80 color clickable annotated text  */
@Composable
fun TextSubtitle1Neutral80Clickable(text: AnnotatedString, modifier: Modifier = Modifier, onClick: (Int) -> Unit) {
    // Same as the bold clickable variant except the copied style keeps titleMedium's own weight.
    ClickableText(text = text, modifier = modifier, style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.appColors.neutral80), onClick = onClick)
}

/** The names the screens call these by. */
@Composable
fun TextSubtitle1Neutral80BoldRes(@StringRes res: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextSubtitle1Neutral80Bold(res, modifier, align)

/**
 * A String argument selects the String Bold overload.
 */
@Composable
fun TextSubtitle1Neutral80BoldText(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextSubtitle1Neutral80Bold(text, modifier, align)

/**
 * An Int resource id selects the resource overload, which defers lookup to AppComponent.
 */
@Composable
fun TextSubtitle1Neutral80Res(@StringRes res: Int, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextSubtitle1Neutral80(res, modifier, align)

@Composable
fun TextSubtitle1Neutral80Text(text: String, modifier: Modifier = Modifier, align: TextAlign? = null) =
    TextSubtitle1Neutral80(text, modifier, align)
