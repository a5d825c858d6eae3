/*
 * The cancel-booking screen is a full-size column on the screen background. The toolbar sits at
 * the top, and below it is either an error view or a spinner, chosen by the state's error. The
 * composable only reads the state and forwards the two clicks. The caller does the cancelling and
 * retrying.
 */
package app.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimenSlot10
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import bookingstate.CancelBookingState
import bookingstate.ErrorState
import com.mivania.components.CircularLoadingProgress
import com.mivania.components.ErrorView

/**
 * The screen shown while a booked appointment is being cancelled: the toolbar over a progress
 * indicator, or over the error whose retry sends the cancellation again.
 */
@Composable
fun CancelBookedApptToolbar(
    viewState: CancelBookingState,
    @StringRes title: Int,
    onNavigationClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    // AppTheme wraps the content so that getAppColors and the components below read the app's
    // theme.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().screenBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The back action calls onNavigationClicked in both states.
            ToolbarWithIconResource(title, onBackClick = onNavigationClicked)
            // Only Error and NoError are handled. With Error, the retry button calls
            // onCancelClicked. With NoError, the spinner shows until the caller sets an error or
            // leaves the screen.
            when (val error = viewState.error) {
                is ErrorState.Error -> ErrorView(
                    modifier = Modifier.padding(top = dimenSlot10),
                    onClick = onCancelClicked,
                    errorCode = error.errorCode,
                )
                ErrorState.NoError -> CircularLoadingProgress(Modifier.padding(top = dimenSlot10))
            }
        }
    }
}
