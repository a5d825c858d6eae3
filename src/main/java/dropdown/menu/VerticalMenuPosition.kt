package dropdown.menu

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import dropdown.menu.MenuPositionProviders.Vertical

/**
 * Calculates vertical position of the menu. If `menuAlignment` is bottom - the positioning offset is the
 * negative value of menu's height.
 *
 * @param menuAlignment The alignment of the menu content near the anchor.
 * @param anchorAlignment The alignment of the anchor near the menu.
 * @param offset A vertical offset for the menu after its [menuAlignment] and [anchorAlignment] were taken
 * into account.
 */
@Immutable
class VerticalMenuPosition(
  val menuAlignment: Alignment.Vertical,
  val anchorAlignment: Alignment.Vertical,
  val offset: Int
) : Vertical {

  /**
   * Example: anchorAlignment Bottom, anchor top 200, height 50 gives anchorNear 50. menuAlignment
   * Top gives menuOffset 0, and offset 8 gives 258: the menu starts 8 px below the anchor.
   */
  override fun position(anchorBounds: IntRect, windowSize: IntSize, popupHeight: Int): Int {
    val anchorNear = anchorAlignment.align(0, anchorBounds.height)
    val menuOffset = -menuAlignment.align(0, popupHeight)
    // Unlike the horizontal case, the offset is never mirrored, because vertical alignment ignores
    // layout direction.
    return anchorBounds.top + anchorNear + menuOffset + offset
  }

  /**
   * Equality and hashCode cover all three fields, so equal values compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VerticalMenuPosition) return false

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
      "Vertical(menuAlignment=$menuAlignment, anchorAlignment=$anchorAlignment, offset=$offset)"
}
