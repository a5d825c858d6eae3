package com.mivania.meldavex.melrabex.melrabexDialog

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import app.common3.BaseComposeDialogFragment
import com.mivania.components.VhiAlertDialog
import app.resources3.StringIds
import app.ui.theme.VhiTheme

class CheckTermsAndConsentDialog : BaseComposeDialogFragment() {
    @Composable
    override fun DialogView() {
        VhiTheme {
            // @formatter:off
            VhiAlertDialog(
                description = StringIds.meldavex_nh_reason_content_consent_terms_condition,
                primaryButtonLabel = StringIds.common_button_ok,
                primaryButtonClick = {
                    findNavController().popBackStack()
                },
            )
            // @formatter:on
        }
    }
}
