/*
 * Wraps the Material 3 radio button with app theme colors: the selected color defaults to the
 * theme primary and can be overridden, while the unselected color is always onSurface.
 */
package answer.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.getAppColors

@Composable
fun renderRadioButton(
    selected: Boolean = false,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    selectedColor: Color = MaterialTheme.getAppColors().primary
) {
    // With the default null onClick, the Material 3 button draws without handling clicks itself.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = selectedColor,
            unselectedColor = MaterialTheme.getAppColors().onSurface
        )
    )
}
