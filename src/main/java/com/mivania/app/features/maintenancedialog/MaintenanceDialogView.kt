/*
 * Shows a themed maintenance alert whose message comes from the fragment's arguments, or a default
 * description when that text is null or blank; dismissing and OK both just close it.
 */
package com.mivania.app.features.maintenancedialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common3.BaseComposeDialogFragment
import app.resources2.StringRes2
import app.resources3.StringIds
import app.ui.theme.VhiTheme
import com.mivania.components.AppAlertDialogContent
import text.isNotNullOrBlank

internal class MaintenanceDialogView : BaseComposeDialogFragment() {

    @Composable
    override fun Content() {
        VhiTheme {
            AppAlertDialogContent(
                onDismissRequest = { dialog?.dismiss() },
                title = stringResource(id = StringRes2.home_wellness_title_maintenance),
                message =
                    dialogBody.takeIf { it.isNotNullOrBlank() }
                        ?: stringResource(id = StringIds.error_maintenance_api_description),
                confirmButton = stringResource(id = StringIds.common_button_ok),
                onConfirmClick = { dialog?.dismiss() },
            )
        }
    }

    /**
     * Never throws: a missing key makes fromBundle throw, runCatching turns that into null, and
     * null arguments or values also become an empty string.
     */
    private val dialogBody: String
        get() = kotlin.runCatching {
            arguments?.let { MaintenanceDialogViewArgs.fromBundle(it) }?.dialogBody
        }.getOrNull() ?: ""
}
