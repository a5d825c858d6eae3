package dropdown.menu

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import dropdown.menu.MenuPositionProviders.Horizontal

/**
 * Calculates horizontal position of the menu. If `menuAlignment` is end / right - the positioning offset is the
 * negative value of menu's width.
 *
 * @param menuAlignment The alignment of the menu content near the anchor.
 * @param anchorAlignment The alignment of the anchor near the menu.
 * @param offset A horizontal offset for the menu after its [menuAlignment] and [anchorAlignment] were taken
 * into account.
 */
@Immutable
class HorizontalMenuPosition(
  val menuAlignment: Alignment.Horizontal,
  val anchorAlignment: Alignment.Horizontal,
  val offset: Int
) : Horizontal {

  /**
   * Example in Ltr: anchorAlignment End, anchor left 100, width 40 gives anchorNear 40.
   * menuAlignment End, popupWidth 80 gives menuOffset -80. With offset 0 the result is 60, so the
   * menu's right edge meets the anchor's right edge.
   */
  override fun position(anchorBounds: IntRect, windowSize: IntSize, popupWidth: Int, layoutDirection: LayoutDirection): Int {
    val anchorNear = anchorAlignment.align(0, anchorBounds.width, layoutDirection)
    val menuOffset = -menuAlignment.align(0, popupWidth, layoutDirection)
    // In Rtl the offset is negated, so a positive offset points toward the layout's end in both
    // directions.
    val toRightOffset = when {
      layoutDirection == LayoutDirection.Ltr -> offset
      else -> -offset
    }
    return anchorBounds.left + anchorNear + menuOffset + toRightOffset
  }

  /**
   * Equality and hashCode cover all three fields, so separate instances with equal values are
   * interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HorizontalMenuPosition) return false

    if (menuAlignment != other.menuAlignment) return false
    if (anchorAlignment != other.anchorAlignment) return false
    if (offset != other.offset) return false

    return true
  }

  override fun hashCode(): Int {
    var result = menuAlignment.hashCode()
    result = 31 * result + anchorAlignment.hashCode()
    result = 31 * result + offset.hashCode()
    return result
  }

  override fun toString(): String =
      "Horizontal(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
}
