/*
 * Shows the cancel-appointment confirmation dialog inside the app theme, with yes and no buttons
 * wired to the given callbacks.
 */
package appointment.cancel

import androidx.compose.runtime.Composable
import app.resources3.StringIds
import app.ui.theme.AppTheme
import com.mivania.components.AppAlertDialog

@Composable fun cancelBookedApptView(onConfirm: () -> Unit = {}, onCancel: () -> Unit = {}) {
    AppTheme {
        // onDismissRequest is a no-op, so only onConfirm and onCancel report the user's answer.
        AppAlertDialog(
            onDismissRequest = {},
            title = StringIds.wh_ca_title_dialog_title,
            message = StringIds.wh_ca_title_dialog_msg,
            confirmButton = StringIds.common_button_yes,
            onConfirmClick = onConfirm, dismissButton = StringIds.common_button_no, onDismissClick = onCancel
        )
    }
}
