package app.dialog.di

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.components.ToolbarWithIconResource
import app.theme.dimenSlot10
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import com.mivania.components.CircularLoadingProgress

/**
 * The screen shown while the booking journey is being left: a toolbar without a back icon over a
 * progress indicator. The state holds nothing to show.
 */
@Composable
fun CancelBookingToolbar(state: CancelBookingUiState, @StringRes title: Int) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().screenBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ToolbarWithIconResource(title, icon = null)
            CircularLoadingProgress(Modifier.padding(top = dimenSlot10))
        }
    }
}
