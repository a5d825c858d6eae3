/*
 * Shows a yes/no cancel confirmation through AppAlertDialog, with the title and message from this
 * feature's strings and the button labels from the common strings. The parent owns the dialog's
 * visibility and decides what each callback does.
 */
package app.symptom.cancel

import androidx.compose.runtime.Composable
import com.mivania.components.AppAlertDialog
import app.navigation5.StringIds
import app.resources3.StringIds as CommonStringIds

/**
 * Cancel confirmation dialog; every callback defaults to a no-op.
 */
@Composable
fun CancelComposeView(
    onDismissRequest: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The Yes button calls onDismiss and the No button calls onCancel, so callers must wire these
    // two names the other way round from what they suggest.
    AppAlertDialog(
        onDismissRequest = onDismissRequest,
        title = StringIds.sc_cancel_dialog_title,
        message = StringIds.sc_cancel_dialog_content,
        confirmButton = CommonStringIds.common_button_yes,
        onConfirmClick = onDismiss,
        dismissButton = CommonStringIds.common_button_no,
        onDismissClick = onCancel,
    )
}
