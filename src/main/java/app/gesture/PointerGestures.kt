package app.gesture

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

/**
 * [PointerInputChange.pressed] will indicate the pointing device is still active. For example, a finger will still be touching the screen
 * even though that finger is no longer dragging anywhere on the screen. In that case, we need to wait until all pointers are no longer
 * "pressed" before proceeding.
 */
val AwaitPointerEventScope.allPointersReleased: Boolean
    get() = currentEvent.changes.none { it.pressed }

/**
 * Returns once no pointer in the event is pressed. It reads events but never consumes them.
 */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // We can just return here if no pointers are currently registered
    if (allPointersReleased) return

    while (true) {
        // Uses the Final pass so other handlers see each event first. A lifted finger still shows
        // up in one event with pressed false.
        if (awaitPointerEvent(PointerEventPass.Final).changes.none { it.pressed }) return
    }
}

/**
 * This can be used to process events inside a [PointerInputScope] with the option to reset the coroutine on cancel (and avoid doing it
 * if the coroutine is legitimately being canceled).
 */
@Suppress("UNUSED")
suspend fun PointerInputScope.awaitPointerEventScopeSafely(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Captured outside the restricted pointer scope so it can be checked from inside it
    val callerContext = coroutineContext
    // Safely handles cancellations only when needed
    awaitPointerEventScope {
        // Runs block() one gesture after another until the caller's coroutine stops. A
        // cancellation raised only inside the pointer scope restarts the loop once all pointers
        // are up.
        while (callerContext.isActive) {
            try {
                block()

                // Without this, block() could be run multiple times super-fast, since awaitPointerEvent() doesn't block the thread
                awaitAllPointersUp()
            } catch (c: CancellationException) {
                // Rethrow only when the coroutine scope is the one cancelling
                if (!callerContext.isActive) throw c

                // Wait for all pointers to be up
                awaitAllPointersUp()
            }
        }
    }
}
