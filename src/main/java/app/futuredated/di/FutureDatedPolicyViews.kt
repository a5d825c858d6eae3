/*
 * Builds the Compose screen for a policy whose activation date is still in the future. A scrolling
 * column shows the activation date, the time left and four feature cards, and a card pinned below
 * it holds either a notify button or a confirmation text. Everything shown comes from
 * FutureDatedPolicyViewState plus the callbacks. The only local state is a remembered dialog flag:
 * the notify button sets it when notifications are disabled, and the permission dialog clears it
 * on each of its exits.
 */
package app.futuredated.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.cards.AppCard
import app.common.verticalSafeScroll
import com.mivania.components.AppAlertDialog
import com.mivania.components.AppLogo
import com.mivania.components.AppSnackBar
import app.image.AppImage
import app.resources3.StringIds as CommonStringIds
import app.resources3.DrawableRes2
import app.spacers.RowSpacer
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.text2.TextH5PrimaryComposables
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import components.divider.AppDividerNeutral60
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import stringres.StringIds

/**
 * Renders the screen from state alone and passes user actions out through the callbacks, each of
 * which defaults to a no-op. The caller must update the state, for example setting
 * isNotificationScheduled, for the bottom card to change.
 */
@Composable
fun FutureDatedPolicyComposeView(
    state: FutureDatedPolicyViewState,
    onOpenSettings: () -> Unit = {},
    onCancel: () -> Unit = {},
    onNotifyClick: () -> Unit = {},
    onSnackBarAction: () -> Unit = {},
) {
    // Uses remember rather than rememberSaveable, so the flag survives recomposition but resets to
    // false on a configuration change. It is passed as a MutableState so the private dialog can
    // close itself.
    val showDialog = remember { mutableStateOf(false) }

    AppTheme {
        // imePadding shrinks the whole layout when the keyboard opens, keeping the bottom card
        // above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Reserves the system bars' top inset height so the content starts below the status
            // bar instead of drawing under it.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
            // weight(1f) gives this column all the height the bottom card does not use. The card
            // therefore stays at the bottom, and only this inner column scrolls.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppDimens.dimenSlot6)
                    .verticalSafeScroll()
            ) {
                ColumnSpacer.spacer4()
                AppLogo()
                ColumnSpacer.spacer4()
                TextBody1Neutral80.regularRes(StringIds.fdp_title_main)
                // activationDisplayDate and timeUntilActivation are displayed as given, so any
                // formatting must happen before they reach the state.
                TextBody1Neutral80.regular(
                    text = state.activationDisplayDate,
                    modifier = Modifier.padding(AppDimens.dimenSlot4)
                )
                TextH5PrimaryComposables.primary(
                    text = state.timeUntilActivation,
                    modifier = Modifier.padding(AppDimens.dimenSlot8)
                )
                AppDividerNeutral60()
                TextBody1Neutral80.regularRes(
                    textRes = StringIds.fdp_content_examples,
                    modifier = Modifier.padding(AppDimens.dimenSlot8),
                    textAlign = TextAlign.Center
                )
                FuturePolicyRowView(
                    DrawableRes2.ic_camera,
                    StringIds.fdp_title_snap_and_send,
                    StringIds.fdp_content_snap_and_send
                )
                ColumnSpacer.spacer4()
                FuturePolicyRowView(
                    DrawableRes2.ic_phone_plus,
                    StringIds.fdp_title_online_doctor,
                    StringIds.fdp_content_online_doctor
                )
                ColumnSpacer.spacer4()
                FuturePolicyRowView(
                    DrawableRes2.ic_other_user,
                    StringIds.fdp_title_my_team,
                    StringIds.fdp_content_my_team
                )
                ColumnSpacer.spacer4()
                FuturePolicyRowView(
                    DrawableRes2.ic_policy_tick,
                    StringIds.fdp_title_my_policy,
                    StringIds.fdp_content_my_policy
                )
                ColumnSpacer.spacer4()
            }
            AppCard(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Once a notification is scheduled, the button is replaced by explanatory text, so
                // the user cannot schedule it twice from this screen.
                if (state.isNotificationScheduled) {
                    TextBody1Neutral80.regularRes(
                        textRes = StringIds.fdp_content_button,
                        modifier = Modifier.padding(AppDimens.dimenSlot6),
                        textAlign = TextAlign.Center
                    )
                } else {
                    // areNotificationsEnabled is read from the state captured when the button was
                    // composed. If notifications are off, the permission dialog opens and
                    // onNotifyClick is not called.
                    ContainedButton(
                        onClick = {
                            if (state.areNotificationsEnabled) {
                                onNotifyClick()
                            } else {
                                showDialog.value = true
                            }
                        },
                        modifier = Modifier.padding(AppDimens.dimenSlot6),
                        textId = StringIds.fdp_button_notify
                    )
                }
                // Always composed, but it draws nothing while showDialog is false.
                FuturePolicyNotificationPermissionDialog(
                    showDialog = showDialog,
                    onOpenSettings = onOpenSettings,
                    onCancel = onCancel
                )
                // Both the snackbar's action and its timeout call onSnackBarAction. The caller is
                // expected to clear showNotificationScheduledSnackBar there; otherwise the
                // snackbar keeps being composed.
                if (state.showNotificationScheduledSnackBar) {
                    AppSnackBar(
                        content = {
                            TextBody1Neutral80.regularRes(StringIds.fdp_notification_thank_you)
                        },
                        onAction = onSnackBarAction,
                        onTimeout = onSnackBarAction
                    )
                }
            }
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}

/**
 * Draws one feature card: an icon on the left, with a bold title and body text stacked to its
 * right. The three Int arguments are resource ids, given in the order icon, title, content.
 */
@Composable
private fun FuturePolicyRowView(iconRes: Int, titleRes: Int, contentRes: Int) {
    AppCard(
        color = MaterialTheme.appColors.cardBackground,
        stroke = null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.dimenSlot6),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AppImage(iconRes)
            RowSpacer.rowSpacer2()
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextSubtitle1Neutral80BoldRes(titleRes)
                ColumnSpacer.spacer2()
                TextBody2Neutral80.body2Neutral80Regular(contentRes)
            }
        }
    }
}

/**
 * Shows a dialog that offers to open settings when notifications are disabled. It reads and writes
 * the caller's showDialog flag, so opening it is the caller's job and closing it is its own.
 */
@Composable
private fun FuturePolicyNotificationPermissionDialog(
    showDialog: MutableState<Boolean>,
    onOpenSettings: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    if (showDialog.value) {
        // Every exit path clears the flag first, so the dialog disappears on the next
        // recomposition. A dismiss request, such as back or a tap outside, calls neither callback;
        // only the two buttons forward to onOpenSettings or onCancel.
        AppAlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = StringIds.fdp_dialog_title_notify,
            message = StringIds.fdp_dialog_content_message,
            confirmButton = CommonStringIds.common_button_open_settings,
            onConfirmClick = {
                showDialog.value = false
                onOpenSettings()
            },
            dismissButton = StringIds.fdp_dialog_button_cancel,
            onDismissClick = {
                showDialog.value = false
                onCancel()
            }
        )
    }
}
