package appointment.cancel

import androidx.compose.runtime.Composable
import app.resources3.StringIds
import app.ui.theme.AppTheme
import com.mivania.components.AppAlertDialog

@Composable fun cancelBookedApptView(onConfirm: () -> Unit = {}, onCancel: () -> Unit = {}) {
    AppTheme {
        // Dismiss requests are ignored here, so only the confirm and cancel callbacks act.
        AppAlertDialog(
            onDismissRequest = {},
            titleText = StringIds.wh_ca_title_dialog_title,
            bodyText = StringIds.wh_ca_title_dialog_msg,
            confirmText = StringIds.common_button_yes,
            onConfirm = onConfirm, cancelText = StringIds.common_button_no, onCancel = onCancel
        )
    }
}
