/*
 * Shows the two-factor deregistration screen inside the app theme. A waiting indicator is always
 * drawn. When the view state holds an error message, an error snackbar is layered on top near the
 * bottom. The onClick callback goes straight to the snackbar.
 */
package app.deregistration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.pin.ErrorSnackBar
import com.mivania.components.AppWaitingView
import app.ui.theme.AppTheme

@Composable
fun TwoFactorDeRegistrationComposeView(vmState: TwoFactorDeRegistrationViewState, onClick: () -> Unit = {}) {
    AppTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AppWaitingView()
            // The overlay exists only while errorMessage is non-null; a null message leaves the
            // waiting view alone on screen.
            vmState.errorMessage?.let {
                // fillMaxHeight followed by wrapContentHeight(Alignment.Bottom) lets the column
                // keep its natural height but sit at the bottom of the full height. imePadding
                // then lifts it above the keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight(Alignment.Bottom)
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The top and bottom spacers keep the snackbar clear of the status and
                    // navigation bars.
                    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                    ErrorSnackBar(it, onClick)
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                }
            }
        }
    }
}
