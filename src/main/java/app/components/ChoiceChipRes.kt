package app.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.mivania.components.ChoiceChip

/** The choice chip with a text resource, under the names the receipt questions call it with. */
@Composable
fun ChoiceChipRes(
    @StringRes text: Int,
    isSelected: Boolean,
    testTag: String? = null,
    onClick: () -> Unit,
) = ChoiceChip(textRes = text, selected = isSelected, testTag = testTag, onClick = onClick)
