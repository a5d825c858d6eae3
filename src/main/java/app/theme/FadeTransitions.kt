/*
 * Shared fade animations of 700 ms each; the fade-in waits 200 ms before starting, so it begins
 * after an exiting fade is under way.
 */
package app.theme

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object FadeTransitions {
    val fadeIn: EnterTransition = fadeIn(animationSpec = tween(300 * 2 + 100, delayMillis = 200))
    val fadeOut: ExitTransition = fadeOut(animationSpec = tween(300 * 2 + 100))
}
