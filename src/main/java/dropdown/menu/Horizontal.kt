/*
 * Computes the x offset of a menu popup from the window width, margin and layout direction. It
 * ignores the anchor bounds and keeps a margin on each side whenever the popup fits.
 */
package dropdown.menu

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

data class Horizontal(
    val alignment: Alignment.Horizontal,
    val margin: Int,
) : MenuPosition.HorizontalPositionProvider {

    override fun position(
        anchorBounds: IntRect,
        windowSize: IntSize,
        popupWidth: Int,
        layoutDirection: LayoutDirection,
    ): Int {
        return if (popupWidth >= windowSize.width - margin * 2) {
            // if the popup can't fit in available space with margins just center it
            Alignment.CenterHorizontally.align(popupWidth, windowSize.width, layoutDirection)
        } else {
            // For example, with a window of 1000, a margin of 16 and a popup of 400, Start
            // alignment gives 0, which is raised to 16. End alignment gives 600, which is capped
            // at 584.
            alignment.align(popupWidth, windowSize.width, layoutDirection).coerceIn(
                margin,
                windowSize.width - margin - popupWidth
            )
        }
    }
}
