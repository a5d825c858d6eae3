/*
 * Places a dropdown popup beside its anchor by trying a fixed list of horizontal and vertical
 * placement strategies and taking the first that keeps the menu inside the window. init builds the
 * strategies once from the density-converted content offset and the vertical margin.
 * calculatePosition runs them on each call, reports the chosen bounds through onPositionCalculated
 * and returns the top-left offset. equals and hashCode cover all constructor values, so an
 * unchanged provider compares equal.
 */
package dropdown.menu

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import dropdown.menu.MenuPositionProviders.Horizontal
import dropdown.menu.MenuPositionProviders.Vertical

internal class DropdownMenuPositionProvider2(
  val contentOffset: DpOffset,
  val density: Density,
  val verticalMargin: Int = with(density) { defaultVerticalMargin.roundToPx() },
  val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit = { _, _ -> }
) : PopupPositionProvider {

  private val startAlignedHorizontal: Horizontal
  private val endAlignedHorizontal: Horizontal
  private val centerLeftHorizontal: Horizontal
  private val centerRightHorizontal: Horizontal
  private val topAlignedVertical: Vertical
  private val centerAlignedVertical: Vertical
  private val bottomAlignedVertical: Vertical
  private val topAnchoredVertical: Vertical
  private val bottomAnchoredVertical: Vertical

  init {
    val px = with(density) { contentOffset.x.roundToPx() }
    startAlignedHorizontal = MenuPositionProviders.startAligned(px)
    endAlignedHorizontal = MenuPositionProviders.endAligned(px)
    // The centre fallbacks ignore the content offset and take 0.
    centerLeftHorizontal = MenuPositionProviders.centerLeft(0)
    centerRightHorizontal = MenuPositionProviders.centerRight(0)

    val vPx = with(density) { contentOffset.y.roundToPx() }
    topAlignedVertical = MenuPositionProviders.topAligned(vPx)
    centerAlignedVertical = MenuPositionProviders.centerAligned(vPx)
    bottomAlignedVertical = MenuPositionProviders.bottomAligned(vPx)

    topAnchoredVertical = MenuPositionProviders.topAnchored(verticalMargin)
    bottomAnchoredVertical = MenuPositionProviders.bottomAnchored(verticalMargin)
  }

  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {

    // The first candidate that fits in the window wins, otherwise the last candidate is used.
    val horizontalCandidates = listOf(
        startAlignedHorizontal,
        endAlignedHorizontal,
        if (anchorBounds.center.x < windowSize.width / 2) centerLeftHorizontal else centerRightHorizontal
    ).map {
      it.position(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
    }
    val horizontal = horizontalCandidates.firstOrNull {
      // A horizontal candidate fits when 0 <= x and x + width <= window width. For example, x=900
      // with a 300-wide menu in a 1080 window fails because 1200 > 1080.
      !(it < 0 || it + popupContentSize.width > windowSize.width)
    } ?: horizontalCandidates.last()

    val verticalCandidates = listOf(
        topAlignedVertical,
        centerAlignedVertical,
        bottomAlignedVertical,
        if (anchorBounds.center.y < windowSize.height / 2) topAnchoredVertical else bottomAnchoredVertical
    ).map {
      it.position(anchorBounds, windowSize, popupContentSize.height)
    }
    val vertical = verticalCandidates.firstOrNull {
      // The margin is kept at both ends. With margin 48 and window height 2000, a 400-tall menu
      // fits only for y in 48..1552.
      !(it < verticalMargin || it + popupContentSize.height > windowSize.height - verticalMargin)
    } ?: verticalCandidates.last()

    val popupOffset = IntOffset(horizontal, vertical)
    val menuBounds = IntRect(popupOffset, popupContentSize)

    // The callback receives the final rectangle even when no candidate fitted and the last one was
    // taken.
    onPositionCalculated(anchorBounds, menuBounds)

    return popupOffset
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DropdownMenuPositionProvider2) return false

    if (contentOffset != other.contentOffset) return false
    if (density != other.density) return false
    if (verticalMargin != other.verticalMargin) return false
    if (onPositionCalculated != other.onPositionCalculated) return false

    return true
  }

  override fun hashCode(): Int {
    var result = contentOffset.hashCode()
    result = 31 * result + density.hashCode()
    result = 31 * result + verticalMargin.hashCode()
    result = 31 * result + onPositionCalculated.hashCode()
    return result
  }

  override fun toString(): String =
      "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, " +
          "verticalMargin=$verticalMargin, onPositionCalculated=$onPositionCalculated)"
}
