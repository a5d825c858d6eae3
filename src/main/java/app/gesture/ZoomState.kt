/*
 * Creates a ZoomState once and keeps it across recompositions; because remember has no keys, later
 * changes to maxZoom, size or decaySpec are ignored.
 */
package app.gesture

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size

@Composable
public fun rememberZoomState(
    maxZoom: Float = 5f,
    size: Size = Size.Zero,
    decaySpec: DecayAnimationSpec<Float> = exponentialDecay()
): ZoomState {
    return remember {
        ZoomState(maxZoom, size, decaySpec)
    }
}
