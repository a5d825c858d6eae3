/*
 * Wraps a single-line OutlinedTextField that takes its text from valueState and reports each edit
 * through onValueChange. The field is fully controlled: if the caller does not pass the new text
 * back in, typing changes nothing on screen. Focus chaining works through FocusRequesters, so each
 * field in a chain needs its own requester passed as currentFocusRequester.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction

/**
 * A single-line outlined field that owns currentFocusRequester; its keyboard action moves focus to
 * chainFocus when given, else clears focus.
 */
@Composable
fun FocusableTextField(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    valueState: String,
    endIcon: @Composable (() -> Unit)? = null,
    currentFocusRequester: FocusRequester,
    chainFocus: FocusRequester? = null,
    labelComposable: @Composable (() -> Unit)? = null,
    textColor: Color = Color.Unspecified,
    focusedBorderColor: Color = Color.Unspecified,
    imeAction: ImeAction = ImeAction.Next,
) {
    // The focus manager is read during composition, because the keyboard action below runs later,
    // outside of composition.
    val focusManager = LocalFocusManager.current
    // Alignment and focus behaviour aside, the caller's modifier is kept and the focusRequester is
    // added after it.
    OutlinedTextField(
        value = valueState,
        onValueChange = onValueChange,
        modifier = modifier.focusRequester(currentFocusRequester),
        label = labelComposable,
        trailingIcon = endIcon,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        keyboardActions = KeyboardActions {
            // The same handler runs for whatever imeAction is set, such as Next or Done, so the
            // key label alone does not decide where focus goes.
            if (chainFocus != null) chainFocus.requestFocus() else focusManager.clearFocus()
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedBorderColor = focusedBorderColor,
        ),
    )
}
