/*
 * Builds the app's themed alert dialogs on Material 3 components. AppAlertDialog takes string
 * resource ids, resolves them with stringResource and passes the text to AppAlertDialogContent.
 * AppAlertDialogContent fills a Material AlertDialog with AppAlertDialogButton buttons, a dimen28
 * rounded shape and the app's dialog surface color. AppBasicAlertDialog serves callers that supply
 * their own button column: it wraps BasicAlertDialog in a Surface. Each dialog root exposes test
 * tags as resource ids, and each text and button gets a tag from an Int parameter that defaults to
 * a StringIds value.
 */
package com.mivania.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.common.setTestTag
import app.theme.dimen28
import app.theme.dimen6
import app.resources3.StringIds
import app.ui.theme.getAppColors
import app.text.body1.Neutral60Text
import app.text.body1.TextBody1Neutral80

@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit = { },
    title: Int? = null,
    message: Int,
    confirmButton: Int,
    onConfirmClick: () -> Unit,
    dismissButton: Int? = null,
    onDismissClick: () -> Unit = { },
    titleTestTag: Int = StringIds.test_tag_dialog_title,
    messageTestTag: Int = StringIds.test_tag_dialog_message,
    confirmButtonTestTag: Int = StringIds.test_tag_dialog_confirm_button,
    dismissButtonTestTag: Int = StringIds.test_tag_dialog_dismiss_button,
) {

    // Title and dismissButton ids are resolved only when non-null, so stringResource never
    // receives null. Message and confirmButton are required ids.
    AppAlertDialogContent(
        onDismissRequest = onDismissRequest,
        title = title?.let { stringResource(it) },
        message = stringResource(message),
        confirmButton = stringResource(confirmButton),
        onConfirmClick = onConfirmClick,
        dismissButton = dismissButton?.let { stringResource(it) },
        onDismissClick = onDismissClick,
        titleTestTag = titleTestTag,
        messageTestTag = messageTestTag,
        confirmButtonTestTag = confirmButtonTestTag,
        dismissButtonTestTag = dismissButtonTestTag,
    )
}

@Composable
fun AppAlertDialogContent(
    onDismissRequest: () -> Unit = { },
    title: String? = null,
    message: String,
    confirmButton: String,
    onConfirmClick: () -> Unit,
    dismissButton: String? = null,
    onDismissClick: () -> Unit = { },
    titleTestTag: Int = StringIds.test_tag_dialog_title,
    messageTestTag: Int = StringIds.test_tag_dialog_message,
    confirmButtonTestTag: Int = StringIds.test_tag_dialog_confirm_button,
    dismissButtonTestTag: Int = StringIds.test_tag_dialog_dismiss_button,
) {

    // The title and dismissButton slots become null when their strings are null, so AlertDialog
    // leaves those areas out. For example, title = null with dismissButton = "Cancel" gives a
    // dialog with a message and two buttons but no heading.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            AppAlertDialogButton(
                onClick = onConfirmClick,
                modifier = Modifier.setTestTag(confirmButtonTestTag),
                text = confirmButton
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Set on the dialog root so the tags set with setTestTag below can be found by
                // tools that look up views by resource id.
                testTagsAsResourceId = true
            },
        dismissButton = dismissButton?.let {
            {
                // The outer braces of let return this composable lambda without running it. The
                // lambda holds the already-checked non-null dismissButton string.
                AppAlertDialogButton(
                    onClick = onDismissClick,
                    modifier = Modifier.setTestTag(dismissButtonTestTag),
                    text = dismissButton,
                )
            }
        },
        title = title?.let { t ->
            {
                // Uses t from let rather than title, so the lambda works with the non-null value.
                TextBody1Neutral80.medium(
                    text = t,
                    modifier = Modifier
                        .setTestTag(titleTestTag)
                )
            }
        },
        text = {
            Neutral60Text(
                text = message,
                modifier = Modifier
                    .setTestTag(messageTestTag)
            )
        },
        shape = RoundedCornerShape(dimen28),
        containerColor = MaterialTheme.getAppColors().dialogSurface,
    )
}

/**
 * The caller's buttons lambda is passed on unchanged to BasicAlertDialogSurfaceContent, which
 * composes it in a ColumnScope.
 */
@Composable
fun AppBasicAlertDialog(
    onDismissRequest: () -> Unit,
    title: String? = null,
    message: String,
    buttons: @Composable (ColumnScope.() -> Unit),
    titleTestTag: Int = StringIds.test_tag_dialog_title,
    messageTestTag: Int = StringIds.test_tag_dialog_message,
) {
    // BasicAlertDialog supplies only the dialog window and the dismiss handling. Shape and
    // elevation come from the Surface below.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                testTagsAsResourceId = true
            },

        ) {
        // Uses AlertDialogDefaults.TonalElevation, but unlike AppAlertDialogContent sets no
        // container color, so Surface's default color applies.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimen28),
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            BasicAlertDialogSurfaceContent(
                title = title,
                message = message,
                messageTestTag = messageTestTag,
                buttons = buttons,
                titleTestTag = titleTestTag,
            )
        }
    }
}

/**
 * In AppAlertDialogContent this draws both the confirm and dismiss buttons. modifier applies to
 * the button, for example its test tag, while textModifier applies only to the label.
 */
@Composable
fun AppAlertDialogButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = dimen6),
    text: String,
) {
    // Switches ripples to the fallback implementation only inside this button's subtree. Other
    // composables keep the default ripple.
    CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
        VhiTextButton(
            onClick = onClick,
            modifier = modifier,
            contentColor = MaterialTheme.getAppColors().buttonText,
            contentPadding = contentPadding
        ) {
            // Receives textModifier, kept separate from the button's modifier so the label can be
            // styled without affecting the button or its tag.
            AlertDialogButtonContent(
                text = text,
                modifier = textModifier
            )
        }
    }
}
