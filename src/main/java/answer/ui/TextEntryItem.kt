/*
 * Renders a full-width text field with an empty label and a Done action, showing the given value
 * and forwarding every edit to onValueChange.
 */
package answer.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.components.LabeledTextField

@Composable
fun TextEntryItem(value: String = "", onValueChange: (String) -> Unit = {}) {
    LabeledTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = onValueChange,
        labelText = "",
        imeAction = ImeAction.Done,
    )
}
