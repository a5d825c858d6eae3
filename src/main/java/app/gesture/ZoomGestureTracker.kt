/*
 * Accumulates zoom and pan over a stream of pointer events until either motion passes touchSlop,
 * then latches slopExceeded so every later call returns true without further accumulation.
 */
package app.gesture

import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.math.abs

class ZoomGestureTracker(
    val touchSlop: Float
) {
    var zoom: Float = 1f
    var pan: Offset = Offset.Zero

    var slopExceeded: Boolean = false

    /**
     * @return Whether zooming/panning is enabled
     */
    fun updateAndCheckSlop(event: PointerEvent): Boolean {
        if (slopExceeded) return true
        zoom *= event.calculateZoom()
        pan += event.calculatePan()
        val centroidSize = event.calculateCentroidSize(useCurrent = false)
        // Scales the zoom ratio by the pointer spread to get a distance in pixels: zoom 1.1 with
        // centroid size 200 gives 20, comparable with touchSlop.
        val zoomMotion = abs(1 - zoom) * centroidSize
        val panMotion = pan.getDistance()
        slopExceeded = zoomMotion > touchSlop || panMotion > touchSlop
        return slopExceeded
    }
}
