/*
 * Shows a themed alert with the consent and terms message and one OK button, used as a dialog
 * destination in navigation.
 */
package com.mivania.meldavex.melrabex.melrabexDialog

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import app.common3.BaseComposeDialogFragment
import com.mivania.components.VhiAlertDialog
import app.resources3.StringIds
import app.ui.theme.VhiTheme

class CheckTermsAndConsentDialog : BaseComposeDialogFragment() {
    @Composable
    override fun Content() {
        // Dismissing and confirming both pop the back stack, so leaving the alert any way behaves
        // the same as pressing OK.
        VhiTheme {
            // @formatter:off
            VhiAlertDialog(
                onDismissRequest = { findNavController().popBackStack() },
                title = null,
                message = StringIds.meldavex_nh_reason_content_consent_terms_condition,
                buttonText = StringIds.common_button_ok,
                onConfirm = {
                    findNavController().popBackStack()
                },
            )
            // @formatter:on
        }
    }
}
