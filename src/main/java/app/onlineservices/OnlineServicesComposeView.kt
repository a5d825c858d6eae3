/*
 * Renders the online services screen from a DynamicViewState: a fixed toolbar with a back action
 * sits above a full-size column whose content is chosen by vmState.uiState. Idle shows a loading
 * view, and Loaded shows its items through DynamicView inside a scrolling column. Every user
 * action leaves through a callback parameter that defaults to a no-op, so navigation, retries and
 * state changes belong to the caller.
 */
package app.onlineservices

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.verticalSafeScroll
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import app.components.ToolbarWithIconResource
import app.theme.Dimens
import app.dynamic.CallToAction
import app.dynamic.DynamicView
import app.dynamic.DynamicViewState
import app.dynamic.DynamicViewUiState
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * Holds no state of its own; each recomposition reads uiState and the leaving-app dialog flag
 * straight from vmState.
 */
@Composable
fun OnlineServicesComposeView(
    vmState: DynamicViewState,
    onBack: () -> Unit = {},
    onItemClick: (CallToAction) -> Unit = {},
    onLeavingAppConfirm: () -> Unit = {},
    onLeavingAppDismiss: () -> Unit = {},
    onRetry: () -> Unit = {},
    onTextClick: (String) -> Unit = {},
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolbarWithIconResource(
                title = StringIds.common_title_online_services,
                onBackClick = onBack,
            )
            // Takes all space below the toolbar, so the screen background colour also fills the
            // area while loading or showing an error.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.appColors.screenBackground)
                    .padding(
                        vertical = Dimens.dimenSlot6,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Binding uiState to a local lets the is-branches smart-cast it and read items or
                // message.
                when (val state = vmState.uiState) {
                    DynamicViewUiState.Idle -> {
                        LoadingView()
                    }

                    is DynamicViewUiState.Success -> {
                        ErrorView(
                            modifier = Modifier.padding(Dimens.dimenSlot6),
                            onClick = onRetry,
                            errorCode = state.message,
                        )
                    }

                    is DynamicViewUiState.Loaded -> {
                        // Only this inner column scrolls, so the toolbar stays in place while the
                        // items move.
                        Column(
                            modifier = Modifier.verticalSafeScroll(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            with(ColumnSpacer) {
                                spacer4()
                            }
                            // The dialog flag is passed in as a value, so closing the leaving-app
                            // dialog depends on the caller changing vmState when the confirm or
                            // cancel callback fires.
                            DynamicView(
                                models = state.items,
                                showLeavingAppDialog = vmState.showLeavingAppDialog,
                                callToActionClick = onItemClick,
                                onLinkClick = onTextClick,
                                leavingAppConfirmClick = onLeavingAppConfirm,
                                leavingAppCancelClick = onLeavingAppDismiss,
                            )
                        }
                    }
                }
            }
        }
    }
}
