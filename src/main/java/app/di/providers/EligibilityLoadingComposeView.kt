/*
 * Draws the eligibility loading screen inside the app theme as a full-size column on the app's
 * light background. It shows an error view with retry and dismiss callbacks for the Error state,
 * or a waiting view while the state is Loading.
 */
package app.di.providers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivania.components.AppWaitingView
import com.mivania.components.LaunchErrorContent
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

@Composable
fun EligibilityLoadingComposeView(
    vmState: EligibilityLoadingState,
    onClick: () -> Unit = { },
    onDismiss: () -> Unit = { },
) {
    AppTheme {
        // imePadding shrinks the column while the keyboard is visible, keeping the error content
        // reachable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = getAppColors(MaterialTheme).lightColors())
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Any other state renders nothing here, leaving only the background and the bottom
            // inset spacer.
            when(vmState) {
                is EligibilityLoadingState.Error -> {
                    LaunchErrorContent(vmState.message, onClick, onDismiss)
                }
                EligibilityLoadingState.Loading -> {
                    AppWaitingView()
                }
                else -> {}
            }

            // Reserves the system bar height at the bottom so content stays clear of the
            // navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
