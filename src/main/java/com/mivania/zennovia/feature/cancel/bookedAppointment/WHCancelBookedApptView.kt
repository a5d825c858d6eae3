/*
 * Shows the booked-appointment cancel dialog as Compose content. Confirming passes the whole
 * navigation args to the router's loading step, while cancelling records a hold result on the
 * previous back stack entry and then closes the dialog. The router is not set in this class and
 * must be assigned before the user confirms.
 */
package com.mivania.zennovia.feature.cancel.bookedAppointment

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common3.BaseComposeDialogFragment
import appointment.cancel.CancelBookedApptNavigator
import appointment.cancel.CancelBookedApptViewArgs
import appointment.cancel.cancelBookedApptView

class WHCancelBookedApptView : BaseComposeDialogFragment("WHBookingCancelDialog") {

    private val args by navArgs<CancelBookedApptViewArgs>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which here
     * would happen on confirm.
     */
    lateinit var router: CancelBookedApptNavigator

    // Reports back to the previous screen that the booking is kept.
    private fun setDismissResult() {
        // If there is no previous entry, the safe calls skip the write and no result is recorded.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "CANCEL_DIALOG_RESULT_KEY1",
            "CANCEL_DIALOG_RESULT_HOLD_VALUE1",
        )
    }

    @Composable
    override fun Content() = cancelBookedApptView(
        onConfirm = { router.navigateToLoading(args) },
        onCancel = {
            setDismissResult()
            dismiss()
        },
    )

    companion object
}
