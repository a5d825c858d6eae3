package com.mivania.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Utility methods to handle focus and scrolling
 */

/**
 * Call the provided method each time an element in focus
 */
fun Modifier.onFocusGain(onFocusGain: () -> Unit): Modifier {
    return onFocusChanged {
        if (it.isFocused) {
            onFocusGain()
        }
    }
}

/**
 * USAGE
 * modifier.scrollToFocusedItem(scrollState = yourScrollState, scope = coroutineScope)
 *
 * Scroll the provided scrollState to the element's position when it gains focus,
 * launching the animation in the given scope
 */
fun Modifier.scrollToFocusedItem(
    scrollState: ScrollState,
    scope: CoroutineScope,
): Modifier {
    // This is recomputed on every layout pass, so a focus event scrolls to the latest position.
    // For example, scrolled 300 with the item at root y 120 gives 420.
    var offset = 0

    return onGloballyPositioned { coordinates ->
        offset = (scrollState.value + coordinates.positionInRoot().y).toInt()
    }.onFocusGain {
        // animateScrollTo suspends, so it runs in the caller's scope.
        scope.launch {
            scrollState.animateScrollTo(offset)
        }
    }
}
