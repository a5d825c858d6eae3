/*
 * Shows the nomination-submitting screen for a MelraBexLoadingUiState. The Error state shows a
 * close toolbar above an error view with a retry action. The Loading state shows a blank toolbar
 * above a progress view with the submitting text. The onClose and onRetry callbacks both default
 * to doing nothing.
 */
package com.mivania.meldavex.melrabex.nominateheroloading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivania.components.BlankToolbar
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import com.mivania.components.VhiToolbar
import app.theme.AppDimens as MeldavexDimens
import app.resources3.StringIds
import app.ui.theme.VhiTheme
import app.ui.theme.getVhiColors

@Composable
fun NominatedHeroLoadingComposeView(
    vmState: MelraBexLoadingUiState,
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    VhiTheme {
        // The column fills the screen and paints the theme background, so that colour still shows
        // when the state matches no branch.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getVhiColors().backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Any state other than Error or Loading draws nothing inside the column.
            when (vmState) {
                is MelraBexLoadingUiState.Error -> {
                    // The title is empty, and the close icon calls onClose.
                    VhiToolbar(
                        title = "",
                        icon = Icons.Filled.Close,
                        onBackClick = onClose,
                    )
                    // The error's message goes in as the error code, and tapping the error view
                    // calls onRetry.
                    ErrorView(
                        modifier = Modifier.padding(MeldavexDimens.dimenSlot6),
                        errorCode = vmState.message,
                        onClick = onRetry,
                    )
                }
                // Loading is matched by equality rather than a type check, since it is a single
                // object.
                MelraBexLoadingUiState.Loading -> {
                    BlankToolbar()
                    LoadingView(titleResId = StringIds.meldavex_nh_content_submitting)
                }
                else -> {}
            }
        }
    }
}
