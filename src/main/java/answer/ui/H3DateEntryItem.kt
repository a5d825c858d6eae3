/*
 * Renders a read-only date field that only reacts to taps: the public entry point passes its value
 * and callbacks to a private text field that ignores typing, so the value changes only through
 * onValueChange. Focus state, kept locally, drives two 400 ms fades that swap a placeholder inside
 * the field for a label above it, and it picks the underline colour. A clear button resets the
 * value, and a caption row below appears only when enabled is true.
 */
package answer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.spacers.ColumnSpacer
import app.ui.text2.TextCaptionErrorRes
import app.ui.text2.regular
import app.ui.textbody2.body2Neutral80RegularStyled
import app.ui.theme.getAppColors

@Composable
fun DateEntryItem(
    value: String = "",
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    ) {
    // The label is an empty string, so the label above and the placeholder both render empty text.
    // The default enabled of false keeps the caption row hidden.
    DatePickerTextField(modifier = Modifier.fillMaxWidth(), onClick = onClick, value = value, onValueChange = onValueChange, label = "")
}


@Composable
private fun DatePickerTextField(modifier: Modifier, onClick: () -> Unit, value: String, onValueChange: (String) -> Unit = {}, label: String, labelContent: @Composable () -> Unit = { regular(label) }, icon: Int? = null, color: Color = getAppColors(MaterialTheme).focusedLine, enabled: Boolean = false) {
    // Written only by the onFocusEvent handler below. It feeds both alpha targets and the divider
    // colour.
    var focused by remember { mutableStateOf(false) }
    // The label text acts as a placeholder while the field is unfocused and empty;
    // otherwise the label content above the field is shown.
    val textAlpha by animateFloatAsState(
        targetValue = when {
            // For example, an unfocused field with a blank value fades the placeholder to 1 over
            // 400 ms. Focusing it or giving it any non-blank text fades it to 0.
            !focused && value.isBlank() -> 1f
            else -> 0f
       },
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing
        )
    )
    // The target is always the opposite of the placeholder's, so only one of the label above or
    // the placeholder inside is shown at rest. For example, an unfocused field with a non-blank
    // value gives 1 here and 0 for the placeholder.
    val iconAlpha by animateFloatAsState(
        targetValue = when {
            focused || !value.isBlank() -> 1f
            else -> 0f
       },
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing
        )
    )
    // This shadows the parameter. The tap handler and focus tracking are added to the caller's
    // modifier before it reaches the text field.
    val modifier = modifier.clickable(onClick = onClick).onFocusEvent { focused = it.isFocused }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = true,
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = getAppColors(MaterialTheme).textColor),
        decorationBox = {innerTextField ->
            Column(modifier = Modifier.clickable(onClick = onClick).fillMaxWidth().animateContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The labelContent is faded by iconAlpha. Because it uses alpha and not removal,
                // it keeps its space while hidden.
                Box(modifier = Modifier.clickable(onClick = onClick).alpha(iconAlpha), contentAlignment = Alignment.TopStart) {
                    labelContent()
                }
                with(ColumnSpacer) { spacer2() }
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    Box(modifier = Modifier.clickable(onClick = onClick).fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                        // The placeholder and the inner text share one Box, so they overlap.
                        // textAlpha hides the placeholder whenever the inner text should be read.
                        body2Neutral80RegularStyled(label, Modifier.alpha(textAlpha))
                        innerTextField()
                        // Its alpha switches at once, with no animation, between 0 for a blank
                        // value and 1 otherwise. The button is pinned to the end of the row at a
                        // size of 24 dp.
                        IconButton(
                            modifier = Modifier.alpha(
                                when {
                                    value.isBlank() -> 0f
                                    else -> 1f
                               }
                            ).background(getAppColors(MaterialTheme).clearButtonBackground, CircleShape).align(Alignment.CenterEnd).size(24.dp),
                            onClick = {println("XXX: clear")
                                onValueChange("")
                            }) {
                            Icon(
                                Icons.Default.Close,
                                contentDescription = null,
                                tint = getAppColors(MaterialTheme).textColor,
                            )
                        }
                    }
                }
                with(ColumnSpacer) { spacer2() }
                // The color parameter, by default the theme's focusedLine, is used only while the
                // field is focused.
                HorizontalDivider(thickness = 1f.dp, color = if (focused) color else getAppColors(MaterialTheme).unfocusedLine)
                // Both the spacer and the caption are animated in and out by enabled. The spacer
                // still shows when icon is null.
                AnimatedVisibility(enabled) {
                    with(ColumnSpacer) { spacer2() }
                    if (icon != null) {
                        TextCaptionErrorRes(icon)
                    }
                }
            }
        }
    )
}
