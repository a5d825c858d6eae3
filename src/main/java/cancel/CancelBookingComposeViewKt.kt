/*
 * Shows a yes/no dialog for cancelling an appointment, with a caller-chosen message resource and
 * three callbacks that default to doing nothing.
 */
package cancel

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

import com.mivania.components.AppAlertDialog
import app.resources3.StringIds

@Composable
public fun CancelBookingComposeView(
  @StringRes
  message: Int,
  onDismiss: () -> Unit = {},
  onConfirm: () -> Unit = {},
  onDecline: () -> Unit = {}
): Unit {
  // A dismiss request calls onDismiss and the No button calls onDecline, so callers can handle the
  // two differently.
  AppAlertDialog(
    onDismissRequest = onDismiss,
    title = StringIds.wh_ca_title_cancel_appointment_title,
    message = message,
    dismissButton = StringIds.common_button_no,
    onDismissClick = onDecline,
    confirmButton = StringIds.common_button_yes,
    onConfirmClick = onConfirm
  )
}
