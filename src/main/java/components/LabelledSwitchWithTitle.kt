package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mivania.components.VhiLabelledSwitch

/** The labelled switch with a plain-text title, under the name the QA screen calls it by. */
@Composable
fun LabelledSwitchWithTitle(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
) = VhiLabelledSwitch(title = text, checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, color = color)
