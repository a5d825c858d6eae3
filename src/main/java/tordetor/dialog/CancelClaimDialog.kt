package tordetor.dialog

import androidx.compose.runtime.Composable
import com.mivania.components.AppAlertDialog
import app.feature.StringIds

@Composable
fun SSCancelClaimDialog(actionCancelClaimDialog: (Boolean) -> Unit) {
    AppAlertDialog(
        dismiss = { actionCancelClaimDialog(false) },
        Title = StringIds.ss_common_cancel_claim_title,
        Message = StringIds.ss_common_cancel_claim_message,
        buttonPrimaryText = app.resources.StringIds.common_button_yes,
        primaryAction = { actionCancelClaimDialog(true) },
        buttonTertiaryText = app.resources.StringIds.common_button_no,
        buttonTertiaryAction = { actionCancelClaimDialog(false) }
    )
}
