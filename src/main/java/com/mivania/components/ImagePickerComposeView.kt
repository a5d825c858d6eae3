/*
 * Shows an image-source choice dialog, or a loading view or an error alert in its place, depending
 * on the given view state. The branches are chosen in a fixed order: loading first, then the
 * no-application error, then the choice dialog. The composable keeps no local state and hands
 * every user action to the caller through callbacks, so the caller must update the state to move
 * between the three screens.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.ui.theme.VhiTheme

@Composable
fun ImagePickerComposeView(
    vmState: ImagePickerViewState,
    @StringRes titleResId: Int = StringIds.ohs_photo_add_photo,
    onDismiss: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    onChooseFromGallery: () -> Unit = {},
    onErrorDismiss: () -> Unit = {}
) =
    VhiTheme {
        // Branches are tested in order, so if isLoading and showNoApplicationError are both true,
        // only the loading view is shown.
        when {
            vmState.isLoading -> {
                LoadingView()
            }
            vmState.showNoApplicationError -> {
                // Both confirming and dismissing call onErrorDismiss, so the caller must clear
                // showNoApplicationError there or the alert stays up.
                VhiAlertDialog(
                    message = StringIds.error_open_external_activity_dialog_message,
                    title = StringIds.error_open_external_activity_dialog_title,
                    buttonText = StringIds.common_button_ok,
                    onConfirm = onErrorDismiss,
                    onDismissRequest = onErrorDismiss
                )
            }
            else -> {
                AppBasicAlertDialog(
                    onDismissRequest = onDismiss,
                    title = stringResource(titleResId),
                    message = "",
                    buttons = {
                        AppAlertDialogButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onTakePhoto,
                            text = stringResource(StringIds.common_take_a_photo)
                        )
                        AppAlertDialogButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onChooseFromGallery,
                            text = stringResource(StringIds.common_choose_from_gallery)
                        )
                        AppAlertDialogButton(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onDismiss,
                            text = stringResource(StringIds.common_button_cancel)
                        )
                    }
                )
            }
        }
    }
