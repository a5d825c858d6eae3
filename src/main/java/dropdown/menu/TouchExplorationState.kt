/*
 * Exposes a Boolean state that is registered with the system AccessibilityManager on each resume
 * and unregistered when the composition leaves. A reusable helper ties a lifecycle observer to the
 * composition's lifetime.
 */
package dropdown.menu

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun ObserveState(
    lifecycle: Lifecycle,
    onEvent: (Lifecycle.Event) -> Unit = {},
    onDispose: () -> Unit = {},
) {
    // The effect is keyed on lifecycle. A new Lifecycle disposes the old effect, running the
    // caller's onDispose and then removing the observer, before adding a fresh one.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        lifecycle.addObserver(observer)
        // runs the caller's dispose action, then detaches the observer
        this.onDispose {
            onDispose()
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun touchExplorationState(): State<Boolean> {
    val context = LocalContext.current
    // remember keeps one manager and one state object across recompositions, so register and
    // unregister always receive the same pair.
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    val touchExplorationState = remember { MyTeamUiState() }

    // Adding the observer replays events up to the lifecycle's current state. In an already
    // resumed screen, register therefore runs at first composition, and it runs again on each
    // later resume.
    ObserveState(
        lifecycle = LocalLifecycleOwner.current.lifecycle,
        onEvent = { if (it == Lifecycle.Event.ON_RESUME) touchExplorationState.register(accessibilityManager) },
        onDispose = { touchExplorationState.unregister(accessibilityManager) }
    )

    return touchExplorationState
}
