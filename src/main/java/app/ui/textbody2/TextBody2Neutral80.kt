/*
 * Renders bodyMedium text in the theme's neutral80 colour through composables that differ only in
 * input kind (string resource id, String or AnnotatedString) and font weight. Each one reads
 * neutral80 from MaterialTheme.appColors while composing, then either draws Text or ClickableText
 * itself or hands colour and weight to a textBody2 helper. The capitalised functions and the
 * TextBody2Neutral80 object only forward to the lower-case functions, so colour, weight or style
 * changes belong in that lower layer.
 */
package app.ui.textbody2

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.theme.appColors

/**
 * Draws Text directly. The explicit FontWeight.Normal overrides bodyMedium's weight. A null
 * textAlign or an Unspecified lineHeight keeps bodyMedium's own value, because Text merges only
 * specified values over the style.
 */
@Composable
fun body2Neutral80(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.appColors.neutral80,
        fontWeight = FontWeight.Normal,
        lineHeight = lineHeight,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun body2Neutral80Regular(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    textBody2Resource(
        textResId, modifier, MaterialTheme.appColors.neutral80, FontWeight.Normal, textAlign, lineHeight
    )
}

@Composable
fun body2Neutral80Bold(
    @StringRes textResId: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    textBody2Resource(
        textResId, modifier, MaterialTheme.appColors.neutral80, FontWeight.Bold, textAlign, lineHeight
    )
}

@Composable
fun body2Neutral80RegularAnnotated(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) {
    textBody2Annotated(
        text, modifier, MaterialTheme.appColors.neutral80, FontWeight.Normal, textAlign, lineHeight
    )
}

/**
 * The defaults of Int.MAX_VALUE lines and Clip mean no line limit and no ellipsis unless the
 * caller sets them.
 */
@Composable
fun body2Neutral80RegularStyled(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    fontStyle: FontStyle? = null,
) {
    textBody2Styled(
        text,
        modifier,
        MaterialTheme.appColors.neutral80,
        FontWeight.Normal,
        textAlign,
        lineHeight,
        overflow,
        maxLines,
        fontStyle
    )
}

@Composable
fun body2Neutral80BoldText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified
) {
    // Only six arguments are passed, so overflow, maxLines and fontStyle take whatever defaults
    // textBody2Styled declares.
    textBody2Styled(
        text, modifier, MaterialTheme.appColors.neutral80, FontWeight.Bold, textAlign, lineHeight
    )
}

/**
 * ClickableText calls onClick with the character offset that was tapped, for example 0 for the
 * first character, so callers can look up annotations at that offset.
 */
@Composable
fun body2Neutral80Clickable(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign = TextAlign.Unspecified,
    onClick: (Int) -> Unit,
) {
    // TextStyle.copy replaces values rather than merging them. The default Unspecified lineHeight
    // and textAlign therefore clear bodyMedium's own line height and alignment instead of keeping
    // them.
    ClickableText(
        text = text,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.appColors.neutral80,
            textAlign = textAlign,
            lineHeight = lineHeight
        ), modifier = modifier, onClick = onClick
    )
}

/** The top-level names some screens call these by. */
@Composable
fun TextBody2Neutral80Regular(@StringRes textResId: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80Regular(textResId, modifier, textAlign)

/**
 * This overload shares its name with the resource-id form, and the String type selects it. It goes
 * through the Styled path but still renders at normal weight.
 */
@Composable
fun TextBody2Neutral80Regular(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80RegularStyled(text, modifier, textAlign)

/**
 * This function and the next two are identical aliases of the String overload. Only textAlign is
 * forwarded, so lineHeight, maxLines and overflow stay at their defaults.
 */
@Composable
fun TextBody2Neutral80RegularStyled(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80RegularStyled(text, modifier, textAlign)

@Composable
fun TextBody2Neutral80RegularStyledText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80RegularStyled(text, modifier, textAlign)

@Composable
fun TextBody2Neutral80StyledNonClickable(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80RegularStyled(text, modifier, textAlign)

@Composable
fun TextBody2Neutral80RegularAnnotated(text: AnnotatedString, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80RegularAnnotated(text, modifier, textAlign)

/**
 * The parameter is named value, not text, so named-argument callers must write value =.
 */
@Composable
fun TextBody2Neutral80Bold(value: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) =
    body2Neutral80BoldText(value, modifier, textAlign)

/**
 * onClick is passed by name because lineHeight and textAlign sit between modifier and onClick.
 * Those two stay at their defaults.
 */
@Composable
fun TextBody2Neutral80Clickable(text: AnnotatedString, modifier: Modifier = Modifier, onClick: (Int) -> Unit) =
    body2Neutral80Clickable(text, modifier, onClick = onClick)

/** The object form the screens call. */
object TextBody2Neutral80 {
    // The operator invoke lets screens write TextBody2Neutral80(id) like a function call. The Int
    // and String overloads are told apart by argument type.
    @Composable
    operator fun invoke(@StringRes textResId: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80Regular(textResId, modifier, textAlign, lineHeight)

    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80RegularStyled(text, modifier, textAlign, lineHeight)

    // Members call the top-level functions by fully qualified name. An unqualified body2Neutral80
    // here would resolve to this member itself and recurse without end.
    @Composable
    fun body2Neutral80(text: AnnotatedString, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80(text, modifier, textAlign, lineHeight)

    @Composable
    fun body2Neutral80Regular(@StringRes textResId: Int, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80Regular(textResId, modifier, textAlign, lineHeight)

    @Composable
    fun body2Neutral80RegularAnnotated(text: AnnotatedString, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80RegularAnnotated(text, modifier, textAlign, lineHeight)

    @Composable
    fun body2Neutral80RegularStyled(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80RegularStyled(text, modifier, textAlign, lineHeight)

    @Composable
    fun body2Neutral80BoldText(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified) =
        app.ui.textbody2.body2Neutral80BoldText(text, modifier, textAlign, lineHeight)
}
