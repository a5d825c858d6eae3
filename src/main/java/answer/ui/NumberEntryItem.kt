/*
 * Renders a full-width text field with an empty label, a numeric keyboard and a Done action,
 * forwarding every edit to onValueChange.
 */
package answer.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.components.LabeledTextField

@Composable
fun NumberEntryItem(value: String = "", onValueChange: (String) -> Unit = {}) {

    // Text is not filtered or parsed here, and the number keyboard is only a hint, so callers must
    // check the value.
    LabeledTextField(

        modifier = Modifier.fillMaxWidth(),
        value = value,
        labelText = "",
        onValueChange = onValueChange,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done,
    )
}
