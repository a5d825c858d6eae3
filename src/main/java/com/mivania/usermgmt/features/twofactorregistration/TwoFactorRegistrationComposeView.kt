/*
 * Renders the two-factor registration screen from a RegistrationState. A waiting indicator fills a
 * full-size box, and an error snackbar is drawn over it for the error and loaded states. The
 * dismiss callback is passed through to the snackbar unchanged.
 */
package com.mivania.usermgmt.features.twofactorregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.mivania.components.AppWaitingView
import app.pin.ErrorSnackBar
import stringres.StringIds
import app.ui.theme.AppTheme

@Composable
fun TwoFactorRegistrationComposeView(vmState: RegistrationState, onDismiss: () -> Unit = {}) {
    AppTheme {
        Box(modifier = Modifier.fillMaxSize(), Alignment.TopStart) {
            // Drawn first inside the Box, so any snackbar drawn after it is layered on top of the
            // waiting view.
            AppWaitingView()
            // TwoFactorError shows its own message, or an empty string when that message is null.
            // LoadedState shows a fixed string resource instead. Idle and any other state add
            // nothing over the waiting view.
            when (vmState) {
                is RegistrationState.TwoFactorError -> CustomSnackBar(
                    vmState.errorMessage ?: "",
                    onDismiss
                )
                RegistrationState.LoadedState -> CustomSnackBar(
                    stringResource(StringIds.two_factor_register_error_message),
                    onDismiss
                )
                RegistrationState.IdleState -> {}
                else -> {}
            }
        }
    }
}

@Composable
private fun CustomSnackBar(message: String, onDismiss: () -> Unit) {
    // fillMaxHeight takes the parent's full height, then wrapContentHeight(Bottom) shrinks the
    // column to its content and pins it to the bottom, so the snackbar sits at the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .wrapContentHeight(Alignment.Bottom),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ErrorSnackBar(message, onDismiss)
    }
}
