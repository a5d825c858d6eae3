/*
 * Builds the claim confirmation screen in Compose: a fixed title toolbar sits above a body chosen
 * from the dynamic view's UI state, and a rate-app dialog can appear on top. Content comes from
 * DynamicViewState. Whether the dialog shows comes from ClaimConfirmationViewState. User actions
 * go back to the caller only through the lambda parameters, so this code keeps no state of its
 * own.
 */
package app.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.AppBasicAlertDialog
import com.mivania.components.AppAlertDialogButton
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import com.mivania.components.TitleOnlyToolbar
import app.dynamic.DynamicView
import app.dynamic.DynamicViewState
import app.dynamic.DynamicViewUiState
import app.feature.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * Every callback defaults to an empty lambda, so a caller that leaves one out gets a button that
 * does nothing rather than a compile error. The screen redraws only when the caller passes new
 * state objects.
 */
@Composable
fun ClaimConfirmationComposeView(
    dynamicViewViewState: DynamicViewState,
    viewState: ClaimConfirmationViewState = ClaimConfirmationViewState(),
    onRate: () -> Unit = {},
    onFeedback: () -> Unit = {},
    onLater: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar sits outside the inner column and outside the scroll modifier used
            // below, so it stays pinned while loaded content scrolls underneath it.
            TitleOnlyToolbar(
                titleId = StringIds.snap_send_cc_toolbar_title,
                testTag = stringResource(
                    id = app.resources3.StringIds.test_tag_ss_cc_header,
                ),
            )

            // This column fills the remaining space and paints the themed background. The dialog
            // is placed here too, so it can show whatever the body state is.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.appColors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Binding the state to a val lets the compiler smart-cast it, so the branches can
                // read items or message. Any state other than Idle, Loaded or Success reaches the
                // else branch and leaves the area below the toolbar empty.
                when (val uiState = dynamicViewViewState.uiState) {
                    DynamicViewUiState.Idle -> LoadingView()

                    is DynamicViewUiState.Loaded -> Column(
                        modifier = Modifier.verticalSafeScroll(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Renders the loaded items in order, and passes the leaving-app dialog
                        // flag straight through from the state object.
                        DynamicView(
                            models = uiState.items,
                            showLeavingAppDialog = dynamicViewViewState.showLeavingAppDialog,
                            {},
                            {},
                            {},
                            {},
                        )
                        with(ColumnSpacer) { spacer4() }
                        // The Done button sits inside the scrolling column after the items. On
                        // long content the user must scroll past every item to reach it.
                        ContainedButton(
                            textId = app.resources3.StringIds.common_button_done,
                            modifier = setTestTag(
                                modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6),
                                resId = app.resources3.StringIds.test_tag_ss_cc__done,
                            ),
                            onClick = onDone,
                        )
                        // The larger bottom spacer keeps the button clear of the screen edge when
                        // scrolled fully down.
                        with(ColumnSpacer) { spacer8() }
                    }

                    is DynamicViewUiState.Success -> ErrorView(
                        errorCode = uiState.message,
                        onClick = {},
                        modifier = Modifier.padding(AppDimens.dimenSlot6),
                    )

                    else -> Unit
                }

                // The dialog holds no visibility state of its own. It closes only when the caller
                // supplies a viewState with showRateAppDialog false, usually from one of the four
                // callbacks.
                if (viewState.showRateAppDialog) {
                    RateAppDialog(
                        onRate = onRate,
                        onFeedback = onFeedback,
                        onLater = onLater,
                        onDismiss = onDismiss,
                    )
                }
            }
        }
    }
}

/**
 * A stateless dialog that forwards each user action to the lambda it was given and decides nothing
 * itself.
 */
@Composable
private fun RateAppDialog(
    onRate: () -> Unit = {},
    onFeedback: () -> Unit = {},
    onLater: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    AppBasicAlertDialog(
        title = stringResource(id = StringIds.dialog_rate_app_title_rate),
        message = stringResource(StringIds.dialog_rate_app_content_rate),
        onDismissRequest = onRate,
        buttons = {
        AppAlertDialogButton(
            onClick = onFeedback,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringIds.dialog_rate_app_button_rate),
        )

        AppAlertDialogButton(
            onClick = onLater,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringIds.dialog_rate_app_button_give_feedback),
        )

        AppAlertDialogButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = StringIds.dialog_rate_app_button_later),
        )
    })
}
