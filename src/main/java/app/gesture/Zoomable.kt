/*
 * Pinch-zoom and pan for any composable, as a modifier driven by one ZoomState. Each transform
 * gesture goes to applyGesture, which updates the scale and offset state, and graphicsLayer then
 * reads that state to draw the content scaled and shifted.
 */
package app.gesture

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Pinch-zoom and pan state of a zoomable area: the scale stays between 1 and maxZoom, and the
 * offset is kept so the content never leaves its bounds.
 */
class ZoomState(
    val maxZoom: Float,
    val size: Size,
    val decaySpec: DecayAnimationSpec<Float>,
) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    /**
     * At scale 1 both limits are 0, so the content snaps back to centre. With width 400 and scale
     * 2, maxX is 200 and x stays within -200..200.
     */
    fun applyGesture(pan: Offset, zoom: Float, bounds: Size) {
        scale = (scale * zoom).coerceIn(1f, maxZoom)
        val maxX = bounds.width * (scale - 1f) / 2f
        val maxY = bounds.height * (scale - 1f) / 2f
        // The pan is multiplied by the new scale, so a drag moves the content further the more it
        // is zoomed.
        offset = Offset(
            (offset.x + pan.x * scale).coerceIn(-maxX, maxX),
            (offset.y + pan.y * scale).coerceIn(-maxY, maxY),
        )
    }
}

fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .pointerInput(zoomState) {
        detectTransformGestures { _, pan, zoom, _ ->
            val bounds = if (zoomState.size == Size.Zero) Size(size.width.toFloat(), size.height.toFloat()) else zoomState.size
            zoomState.applyGesture(pan, zoom, bounds)
        }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offset.x
        translationY = zoomState.offset.y
    }
