package components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.mivania.components.VhiLabelledSwitch

/** The labelled switch, with the label's and the switch's test tags under the names the receipt form passes. */
@Composable
fun LabelledSwitch(
    @StringRes label: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    contentDescription: String,
    accessibilityToggleText: String,
) = VhiLabelledSwitch(
    label = label,
    checked = checked,
    onCheckedChange = onCheckedChange,
    testTag = contentDescription,
    switchTestTag = accessibilityToggleText,
)
