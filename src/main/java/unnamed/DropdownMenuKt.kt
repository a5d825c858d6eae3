/*
 * Shows a dropdown menu in a Popup whose placement and animation origin come from the Stripe menu
 * helpers. A remembered transition state follows the expanded flag. The position provider writes
 * the parent and menu bounds into a transform-origin state, and DropdownMenuContent reads both
 * states to draw the lazy list content.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

@Composable
fun DropdownMenu(
  expanded: Boolean,
  index: Int,
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
  offset: DpOffset = DpOffset(0.dp, 0.dp),
  properties: PopupProperties = PopupProperties(focusable = true),
  content: LazyListScope.() -> Unit
) {
  // Starts at false so that the first expanded = true is a change it can animate from.
  val expandedStates = remember { MutableTransitionState(false) }
  expandedStates.targetState = expanded

  // When expanded turns false, the Popup stays until currentState also reaches false. It leaves
  // composition only when both states are false.
  if (expandedStates.currentState || expandedStates.targetState) {
    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
    val density = LocalDensity.current
    val popupPositionProvider = DropdownMenuPositionProvider(
      offset,
      density
    ) { parentBounds, menuBounds ->
      transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
    }

    Popup(
      onDismissRequest = onDismissRequest,
      popupPositionProvider = popupPositionProvider,
      properties = properties
    ) {
      DropdownMenuContent(
        expandedStates,
        transformOriginState,
        index,
        modifier,
        content
      )
    }
  }
}
