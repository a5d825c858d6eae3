package components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.mivania.components.ChoiceChip

/**
 * The choice chip with a text resource; the description (either name) is what accessibility and the UI tests read
 * for the chip, as the app's test-tag strings are used elsewhere.
 */
@Composable
fun ChoiceChipRes(
    @StringRes resId: Int,
    isSelected: Boolean,
    contentDescription: String? = null,
    accessibilityButtonText: String? = null,
    onClick: () -> Unit,
) {
    val description = contentDescription ?: accessibilityButtonText
    ChoiceChip(
        textRes = resId,
        modifier = if (description == null) Modifier else Modifier.semantics { this.contentDescription = description },
        selected = isSelected,
        onClick = onClick,
    )
}
