/*
 * Shows the booking-journey cancel dialog inside the app theme. Confirming passes only the menu
 * item id to the router's loading step. Declining records a hold result on the previous back stack
 * entry, hides the content and dismisses the dialog. When the view reports a dismissal, only the
 * result is recorded.
 */
package com.mivania.zennovia.feature.cancel.bookingJourney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cancel.CancelBookingComposeView
import app.common3.BaseComposeDialogFragment
import app.navigation3.TorviTiaNavigator
import app.navigation3.WhTorviTiaViewArgs
import app.resources3.StringIds
import app.ui.theme.AppTheme

class WHTorviTiaView : BaseComposeDialogFragment("WHBookingCancelDialog") {

    private val args by navArgs<WhTorviTiaViewArgs>()

    lateinit var router: TorviTiaNavigator

    // Reports back to the previous screen that the booking is kept.
    private fun setDismissResult() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "CANCEL_DIALOG_RESULT_KEY1",
            "CANCEL_DIALOG_RESULT_HOLD_VALUE1",
        )
    }

    @Composable
    override fun Content() = AppTheme {
        // The flag is remembered across recompositions, and setting it to false removes the dialog
        // content at once rather than waiting for the fragment dismissal to finish.
        var visible by remember { mutableStateOf(true) }

        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        val hideDialog: () -> Unit = {
            visible = false
            dismissAllowingStateLoss()
        }

        if (visible) {
            CancelBookingComposeView(
                message = StringIds.wh_ca_content_cancel_booking_journey,
                onDismiss = ::setDismissResult,
                onConfirm = {
                    router.navigateToLoading(args.menuItemId)
                },
                onDecline = {
                    setDismissResult()
                    hideDialog()
                },
            )
        }
    }

    companion object
}
