/*
 * Shows an error dialog whose title and message come from navigation arguments, drawn in Compose
 * inside the app theme. Pressing OK hands control to the injected router.
 */
package com.mivania.app.features.errordialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.navArgs
import app.common3.BaseComposeDialogFragment
import app.resources3.StringIds
import com.mivania.components.AppAlertDialogContent
import app.errordialog.FragmentWrapper as ErrorDialogRouter
import app.errordialog.ErrorDialogViewArgs
import javax.inject.Inject
import app.ui.theme.VhiTheme

class ErrorDialogView : BaseComposeDialogFragment() {

    @Inject
    lateinit var router: ErrorDialogRouter

    /**
     * Resolved lazily from the fragment's navigation arguments, so they are first read when
     * Content composes.
     */
    private val args: ErrorDialogViewArgs by navArgs()

    @Composable
    override fun Content() {
        VhiTheme {
            AppAlertDialogContent(
                title = args.titleMessage,
                message = args.errorMessage,
                confirmButton = stringResource(StringIds.common_button_ok),
                onConfirmClick = { router.onOkButtonClicked() },
            )
        }
    }
}
