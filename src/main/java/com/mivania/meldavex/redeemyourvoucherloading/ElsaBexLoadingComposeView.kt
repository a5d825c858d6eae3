/*
 * Renders the voucher-redemption loading screen from a view state, inside the app theme. A blank
 * toolbar sits at the top, followed by either a loading indicator or an error view. The error view
 * shows the state's error code, and its button calls onRetry. Any other value of loadingState
 * leaves only the toolbar on screen.
 */
package com.mivania.meldavex.redeemyourvoucherloading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mivania.components.BlankToolbar
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import app.theme.dimenSlot10
import app.theme.dimenSlot6
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * onRetry defaults to a no-op, so the error button does nothing unless a caller passes a handler.
 */
@Composable
internal fun ElsaBexLoadingComposeView(
    viewState: ElsaBexLoadingViewState,
    onRetry: () -> Unit = {},
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.appColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BlankToolbar()
            // Binding loadingState to a local val lets the Error branch smart-cast and read
            // errorCode.
            when (val loadingState = viewState.loadingState) {
                LoadStatus.Loading -> LoadingView()
                is LoadStatus.Error -> ErrorView(
                    modifier = Modifier
                        .padding(horizontal = dimenSlot6)
                        .padding(top = dimenSlot10),
                    onClick = onRetry,
                    errorCode = loadingState.errorCode,
                )
                else -> {}
            }
        }
    }
}
