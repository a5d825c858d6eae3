package app.ui.text

import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import style.AnnotatedStringStyles

/**
 * Subscribes to composition and appends the string resource associated with the given ID to the
 * AnnotatedString using the instance Builder.
 *
 * @param stringResourceId the ID associated with the string within the AnnotatedString that is
 * being appended
 */
@Composable
fun AnnotatedString.Builder.AppendStringResource(@StringRes stringResourceId: Int) {
  // stringResource reads resources through composition, which is why this extension is Composable
  // and only runs during composition.
  append(stringResource(id = stringResourceId))
}

/**
 * Appends the given string to the AnnotatedString using the instance Builder.
 *
 * The character style is set to the given using the parameters.
 *
 * @param color the color that is applied to the text
 * @param text the text to apply a color to
 * @param underline whether the text is underlined
 */
fun AnnotatedString.Builder.appendWithColor(
  color: Color,
  text: String,
  underline: Boolean = false
) = withStyle(AnnotatedStringStyles.color(color, underline)) {
  // withStyle removes the style once the block ends, so text appended afterwards is not colored.
  append(text)
}

/**
 * Subscribes to composition and appends the string resource associated with the given ID to the
 * AnnotatedString using the instance Builder.
 *
 * The character style is set given the values of the parameters.
 *
 * @param color the color that is applied to the resource
 * @param resourceId the ID associated with the string within the AnnotatedString that is
 * being appended
 */
@Composable
fun AnnotatedString.Builder.AppendWithColor(color: Color, @StringRes resourceId: Int) {
  // The resource is resolved first and then styled as in appendWithColor, with underline left off.
  appendWithColor(color, stringResource(id = resourceId))
}

/**
 * Appends the given string to the AnnotatedString using the instance Builder.
 *
 * The character style is set to a style that represent the styling for text that is a clickable
 * link.
 *
 * Use the [stringAnnotation] to store the string annotation for later querying upon user
 * interaction
 *
 * @param text the string to append to the AnnotatedString
 * @param stringAnnotation a string that represents the annotation to apply to the text
 * @param color the color to apply to the text and underline
 * @param underline whether the text is underlined
 */
@Composable
fun AnnotatedString.Builder.AppendClickableLink(
  text: String,
  stringAnnotation: String = text,
  color: Color = MaterialTheme.colorScheme.secondary,
  underline: Boolean = false
) {
  // The visible text is the tag, so the annotation can only be found again by passing that same
  // text as the tag. stringAnnotation defaults to the text itself.
  pushStringAnnotation(tag = text, annotation = stringAnnotation)
  appendWithColor(color, text, underline)
  pop()
}

/**
 * Appends the given string to the AnnotatedString using the instance Builder.
 *
 * The character style is set to a predefined style.
 *
 * @param text the text to style
 */
fun AnnotatedString.Builder.AppendStyledText(
  text: String
) = withStyle(AnnotatedStringStyles.ItalicBoldStyle) {
  append(text)
}

/**
 * Appends the given string to the AnnotatedString using the instance Builder.
 *
 * The character style is set making the resulting text bold.
 *
 * @param text the text to apply a bold style to
 */
fun AnnotatedString.Builder.AppendBoldText(
  text: String
) = withStyle(AnnotatedStringStyles.BoldStyle) {
  append(text)
}

/**
 * Appends the given string to the AnnotatedString using the instance Builder.
 *
 * The character style is set making the resulting text super script.
 *
 * @param text the text to apply a super style to
 */
fun AnnotatedString.Builder.appendSuperScript(
  text: String,
  color: Color
) = withStyle(AnnotatedStringStyles.SuperStyle(color)) {
  append(text)
}

/**
 * Checks to determine if the AnnotatedString contains an annotated string at the given index. If
 * it does, the string annotation is returned (else: null).
 *
 * @param tag the tag that is associated with the annotation
 * @param offset the offset to check for a string representing text and annotation
 */
fun AnnotatedString.findStringAnnotation(
  tag: String,
  offset: Int
): String? {

  // A query where start equals end returns the annotations whose range covers offset. When several
  // overlap, the first one returned is used, and when there are none the result is null.
  val annotation =
    getStringAnnotations(tag = tag, start = offset, end = offset).firstOrNull() ?: return null

  return if (annotation.end >= offset) annotation.item else null
}

/**
 * Returns the first string annotation with the given tag at [offset], or null if there is none.
 */
fun AnnotatedString.getStringAnnotation(
  span: String,
  offset: Int
): String? = getStringAnnotations(tag = span, start = offset, end = offset).firstOrNull()?.item
