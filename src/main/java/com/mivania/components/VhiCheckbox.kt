/*
 * Wraps the Material 3 Checkbox with the app theme's checked and unchecked colours, passing the
 * state, modifier and callback straight through.
 */
package com.mivania.components

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.getVhiColors

@Composable
fun VhiCheckbox(
    checked: Boolean = false,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // A null onCheckedChange, which is the default, leaves the Material checkbox non-interactive,
    // so it only displays the checked value.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.getVhiColors().checkedCheckmark(),
            uncheckedColor = MaterialTheme.getVhiColors().uncheckedCheckmark()
        )
    )
}
