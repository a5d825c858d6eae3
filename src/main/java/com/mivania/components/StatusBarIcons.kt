/*
 * Sets the status bar icon tone while the host lifecycle is resumed and resets it to match the
 * system dark theme once stopped, through a lifecycle observer that is removed when this leaves
 * composition.
 */
package com.mivania.components

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun applyStatusBarIcons(
    darkIcons: Boolean,
) {
    val view = LocalView.current
    // Only an Activity context yields a window; otherwise the controller is null and every update
    // is skipped.
    val activity = view.context as? Activity
    val insetsController = activity?.window?.let { window ->
        WindowCompat.getInsetsController(window, view)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    val isSystemDark = isSystemInDarkTheme()
    // Keyed only on the owner, so the observer keeps the darkIcons and system theme values from
    // when it was made.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (!view.isInEditMode) {
                    insetsController?.isAppearanceLightStatusBars = !darkIcons
                }
            }
            if (event == Lifecycle.Event.ON_STOP) {
                if (!view.isInEditMode) {
                    insetsController?.isAppearanceLightStatusBars = !isSystemDark
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
