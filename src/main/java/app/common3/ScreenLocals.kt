/*
 * Holds a static composition local flag, which is false wherever no provider sets it.
 */
package app.common3

import androidx.compose.runtime.staticCompositionLocalOf

abstract class ScreenLocals {
    companion object {
        val localScreenFlag = staticCompositionLocalOf { false }
    }
}
