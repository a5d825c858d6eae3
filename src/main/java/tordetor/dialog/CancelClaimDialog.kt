/*
 * Shows an alert asking whether to cancel a claim and reports the choice through onResult: true
 * only from the confirm button, false from the no button or any dismissal.
 */
package tordetor.dialog

import androidx.compose.runtime.Composable
import com.mivania.components.AppAlertDialog
import app.feature.StringIds

@Composable
fun CancelClaimDialog(onResult: (Boolean) -> Unit) {
    AppAlertDialog(
        onDismissRequest = { onResult(false) },
        title = StringIds.ss_common_cancel_claim_title,
        message = StringIds.ss_common_cancel_claim_message,
        confirmButton = app.resources3.StringIds.common_button_yes,
        onConfirmClick = { onResult(true) },
        dismissButton = app.resources3.StringIds.common_button_no,
        onDismissClick = { onResult(false) }
    )
}
