/*
 * Maps the current ValreVanDialogState to at most one alert dialog and turns each user response
 * into a ValreVanEvent for onEvent. Cancel and any unlisted value show nothing, so the caller
 * removes a dialog by supplying such a state. The two private helpers wrap VhiAlertDialog: one
 * gives a single OK button, and the other gives the retry-or-continue choice after a failed
 * upload. onEvent defaults to a no-op, so omitting it leaves the buttons without effect.
 */
package valrevan.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.feature.StringIds
import app.resources3.StringIds as CommonStringIds
import com.mivania.components.VhiAlertDialog
import com.mivania.tordetor.subfeature.valrevan.ValreVanEvent
import com.mivania.tordetor.subfeature.valrevan.ValreVanAction as ValreVanDialogState
import tordetor.dialog.CancelClaimDialog

@Composable
fun valreVanDialogs(
    dialogState: ValreVanDialogState,
    onEvent: (ValreVanEvent) -> Unit = {}
) {
    //dialogs
    when(dialogState){
        // The dialog's result is forwarded unchanged inside CancelDialogAction.
        ValreVanDialogState.Submit->{
            CancelClaimDialog(
                onResult = { onEvent(ValreVanEvent.CancelDialogAction(it)) }
            )
        }
        ValreVanDialogState.Cancel->{}
        ValreVanDialogState.Retry->{
            // OK and dismissal both send ContinueClicked through showSingleActionDialog.
            showSingleActionDialog(StringIds.ss_common_error_store_failed_title, StringIds.ss_common_error_store_claim) {
                onEvent(ValreVanEvent.ContinueClicked.INSTANCE)
            }
        }
        ValreVanDialogState.Back->{
            // Dismissal sends ContinueClicked. Try again sends UploadFailedAction(true), and the
            // destructive continue button sends UploadFailedAction(false).
            showUploadFailedDialog({
                onEvent(ValreVanEvent.ContinueClicked.INSTANCE)
            }){
                    result ->
                onEvent(ValreVanEvent.UploadFailedAction(result))
            }
        }
        ValreVanDialogState.Dismiss -> {
            VhiAlertDialog(
                onDismissRequest = {
                    onEvent(ValreVanEvent.ContinueClicked.INSTANCE)
                },
                title = StringIds.snap_send_l_dialog_title_t_and_c,
                message = StringIds.snap_send_l_dialog_content_t_and_c,
                buttonText = CommonStringIds.common_button_ok,
                onConfirm = {
                    onEvent(ValreVanEvent.ContinueClicked.INSTANCE)
                }
            )
        }
        else -> {}
    }
}

/**
 * onConfirm doubles as onDismissRequest, so backing out behaves exactly like pressing OK.
 */
@Composable
private fun showSingleActionDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    onConfirm: () -> Unit
) {
    VhiAlertDialog(
        onDismissRequest = onConfirm,
        title = title,
        message = message,
        buttonText = CommonStringIds.common_button_ok,
        onConfirm = onConfirm
    )
}

/**
 * Callers tell the two buttons apart only by the Boolean passed to onResult. Dismissal goes to its
 * own callback.
 */
@Composable
private fun showUploadFailedDialog(
    onDismissRequest: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    VhiAlertDialog(
        onDismissRequest = onDismissRequest,
        title = StringIds.ss_finalise_claim_upload_failed_title,
        message = StringIds.ss_finalise_claim_upload_failed_message,
        buttonText = CommonStringIds.common_button_try_again,
        onConfirm = {
            onResult(true)
        },
        destructiveButtonText = StringIds.ss_finalise_claim_upload_failed_continue,
        onDestructiveConfirm = {
            onResult(false)
        }
    )
}
