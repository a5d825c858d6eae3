package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.text.body1.Neutral60Text
import app.text.body1.TextBody1Neutral80
import app.theme.dimen6

/** Title, message and the caller's buttons inside AppBasicAlertDialog's surface, tagged as in AppAlertDialogContent. */
@Composable
fun BasicAlertDialogSurfaceContent(
    title: String?,
    message: String,
    messageTestTag: Int,
    buttons: @Composable ColumnScope.() -> Unit,
    titleTestTag: Int,
) {
    Column(Modifier.padding(dimen6)) {
        title?.let { TextBody1Neutral80.medium(text = it, modifier = Modifier.setTestTag(titleTestTag)) }
        Neutral60Text(text = message, modifier = Modifier.padding(vertical = dimen6).setTestTag(messageTestTag))
        buttons()
    }
}

/** A dialog button's label, in the content colour its button provides. */
@Composable
fun AlertDialogButtonContent(text: String, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.labelLarge)

/** The form some screens call AppAlertDialog in: one confirm button and an optional destructive one. */
@Composable
fun VhiAlertDialog(
    onDismissRequest: () -> Unit,
    @StringRes title: Int?,
    @StringRes message: Int,
    @StringRes buttonText: Int,
    onConfirm: () -> Unit,
    @StringRes destructiveButtonText: Int? = null,
    onDestructiveConfirm: () -> Unit = {},
) = AppAlertDialog(
    onDismissRequest = onDismissRequest,
    title = title,
    message = message,
    confirmButton = buttonText,
    onConfirmClick = onConfirm,
    dismissButton = destructiveButtonText,
    onDismissClick = onDestructiveConfirm,
)
