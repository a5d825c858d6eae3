/*
 * Shows a Material snackbar kept clear of system bars, with one text action, and can call
 * onTimeout once after a delay counted from its first composition.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources3.StringIds

@Composable
@Suppress("LongParameterList")
fun AppSnackBar(
    content: @Composable () -> Unit,
    autoDismiss: Boolean = true,
    dismissDelayMillis: Long = 4000L,
    @StringRes actionLabelRes: Int = StringIds.common_okay,
    onAction: (() -> Unit)? = null,
    onTimeout: () -> Unit = {},
) {
    val coScope = rememberCoroutineScope()
    Snackbar(
        modifier = Modifier.safeDrawingPadding(),
        action = {
            TextButtonSecondaryRes(
                onClick = { onAction?.invoke() },
                textRes = actionLabelRes,
            )
        },
        content = content,
    )
    if (autoDismiss) {
        // Keyed on a constant, so the delay and onTimeout captured at first composition stay in
        // use; later values never restart it.
        LaunchedEffect(true) {
            // Runs in the remembered scope, so it ends only when the snackbar leaves composition.
            coScope.launch {
                delay(dismissDelayMillis)
                onTimeout()
            }
        }
    }
}
