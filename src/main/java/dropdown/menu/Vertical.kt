/*
 * Computes the y offset of a menu popup from the window height and margin only. It has no layout
 * direction and does not use the anchor bounds.
 */
package dropdown.menu

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

data class Vertical(
    val alignment: Alignment.Vertical,
    val margin: Int,
) : MenuPosition.VerticalPositionProvider {

    override fun position(anchorBounds: IntRect, windowSize: IntSize, popupHeight: Int): Int {
        return if (popupHeight >= windowSize.height - margin * 2) {
            // if the popup can't fit in available space with margins just center it
            Alignment.CenterVertically.align(popupHeight, windowSize.height)
        } else {
            // For example, with a height of 800, a margin of 24 and a popup of 300, Bottom gives
            // 500, which is capped at 476.
            alignment.align(popupHeight, windowSize.height).coerceIn(
                margin,
                windowSize.height - margin - popupHeight
            )
        }
    }
}
