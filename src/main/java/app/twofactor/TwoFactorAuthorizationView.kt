/*
 * Draws the two-factor authorization screen as a full-screen waiting indicator that is always
 * visible, with an error snackbar laid over it only while the view state holds an error message.
 * Dismissing the snackbar calls onDismissError, which does nothing unless the caller supplies a
 * handler.
 */
package app.twofactor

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
import app.ui.theme.VhiTheme
import com.mivania.components.AppWaitingView

@Composable
internal fun TwoFactorAuthorizationView(
    vmState: TwoFactorAuthViewState,
    onDismissError: () -> Unit = NoOpAction
) {
    VhiTheme {
        Box(modifier = Modifier.fillMaxSize()) {

            AppWaitingView(visible = true)

            // fillMaxHeight followed by wrapContentHeight(Alignment.Bottom) pins the column to the
            // bottom of the screen, and imePadding lifts it above the keyboard when it is shown.
            vmState.errorMessage?.let { errorMessage ->
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .wrapContentHeight(Alignment.Bottom)
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The spacers add the top and bottom system bar heights around the snackbar,
                    // so the bottom one keeps it above the navigation bar.
                    Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                    ErrorSnackBar(errorMessage, onDismissError)
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                }
            }
        }
    }
}
