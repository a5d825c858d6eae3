/*
 * Text field composables built on BasicTextField. DecoratedTextField fixes the text style and
 * cursor colour and forwards everything else. LabeledTextField stacks a label, the field with its
 * own decoration box, a divider, and an animated error block. It tracks focus locally to choose
 * the underline colour and to decide when the placeholder shows. Moving between fields goes
 * through the optional focus requesters. The IME action defaults to Next when a next requester is
 * given and to Done otherwise.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.spacers.ColumnSpacer
import app.ui.text2.TextCaptionPrimary
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.appColors
import com.mivania.components.ClearIconContent
import com.mivania.components.ErrorTextContent
import com.mivania.components.VhiTextFieldLambdas

/** A BasicTextField in the app's body text and cursor colours; the caller draws the decoration. */
@Composable
fun DecoratedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.appColors.neutral80),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = VhiTextFieldLambdas.content,
) = BasicTextField(
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    textStyle = textStyle,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    singleLine = singleLine,
    visualTransformation = visualTransformation,
    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
    decorationBox = decorationBox,
)

/**
 * A text field with its label above, a placeholder while empty, an underline coloured by focus
 * and error, and the error text below while isError holds.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    labelText: String = "",
    placeholder: String? = null,
    focusRequester: FocusRequester? = null,
    nextFocusRequester: FocusRequester? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    imeAction: ImeAction = if (nextFocusRequester != null) ImeAction.Next else ImeAction.Done,
    onImeAction: () -> Unit = {},
    isError: Boolean = false,
    @StringRes errorTextResId: Int? = null,
    testTag: String? = null,
    errorTestTag: String? = null,
    contentDescription: String? = null,
    isFocusable: Boolean = true,
    isEditable: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    supportingContent: (@Composable () -> Unit)? = null,
    errorLabelCompose: @Composable () -> Unit = {},
    onClearAction: (() -> Unit)? = null,
) {
    // Used only when no next field is given, to drop focus on the IME action.
    val focusManager = LocalFocusManager.current
    // This state is kept here, not passed in. onFocusChanged updates it, and the placeholder check
    // and the underline colour read it. It starts false, so a fresh empty field shows its
    // placeholder.
    var isFocused by remember { mutableStateOf(false) }
    // Names the field for the clear icon and the error text. The test tag wins, otherwise the
    // label is used, and the label may be empty.
    val fieldName = testTag ?: labelText
    // Error outranks focus, so a focused field with an error still gets the error colour.
    val lineColor = when {
        isError -> MaterialTheme.appColors.error
        isFocused -> MaterialTheme.appColors.focusedLine
        else -> MaterialTheme.appColors.unfocusedDivider
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // An empty label draws nothing, not even the spacer under it.
        if (labelText.isNotEmpty()) {
            TextCaptionPrimary.regular(labelText)
            with(ColumnSpacer) { labelSpacer() }
        }
        // The caller's modifier goes on the column, not on the field. Each field modifier is added
        // only when its input is given. With canFocus false, the field can never take focus,
        // whereas isEditable false or readOnly only stops editing.
        DecoratedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
                .focusProperties { canFocus = isFocusable }
                .onFocusChanged { isFocused = it.isFocused }
                .let { if (testTag != null) it.testTag(testTag) else it }
                .let { if (contentDescription != null) it.semantics { this.contentDescription = contentDescription } else it },
            readOnly = readOnly || !isEditable,
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(
                capitalization = keyboardCapitalization,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            // The next field takes focus when one is given, else the keyboard closes.
            keyboardActions = KeyboardActions {
                // This lambda runs for whatever IME action fires. Focus moves before onImeAction
                // runs.
                if (nextFocusRequester != null) nextFocusRequester.requestFocus() else focusManager.clearFocus()
                onImeAction()
            },
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text all the width left over by the supporting content
                    // and the clear icon.
                    Column(modifier = Modifier.weight(1f)) {
                        // The placeholder replaces the inner field only while the value is empty,
                        // the field is unfocused, and a placeholder is given. For example, with an
                        // empty value and placeholder "Name", the field shows "Name" until it
                        // gains focus, then shows the empty inner field.
                        if (value.isEmpty() && !isFocused && placeholder != null) {
                            TextBody2Neutral80.body2Neutral80RegularStyled(placeholder)
                        } else {
                            innerTextField()
                        }
                    }
                    supportingContent?.invoke()
                    // The icon shows only for a non-empty value when a handler is given. It clears
                    // nothing itself, so onClearAction must change the value.
                    if (onClearAction != null && value.isNotEmpty()) {
                        Row(modifier = Modifier.clickable { onClearAction() }) { ClearIconContent(fieldName) }
                    }
                }
            },
        )
        // Spaces the underline from the text, matching the spacer under the label.
        with(ColumnSpacer) { labelSpacer() }
        HorizontalDivider(color = lineColor)
        // The block needs both isError and a message id. With isError alone, the line turns the
        // error colour, but neither the error text nor errorLabelCompose is shown.
        AnimatedVisibility(visible = isError && errorTextResId != null) {
            Column(modifier = if (errorTestTag != null) Modifier.testTag(errorTestTag) else Modifier) {
                errorLabelCompose()
                // The let copes with a null id, which can happen while the block animates out
                // after the id is cleared.
                ErrorTextContent(this, errorTextResId?.let { stringResource(it) }, fieldName, MaterialTheme.appColors.error)
            }
        }
    }
}
