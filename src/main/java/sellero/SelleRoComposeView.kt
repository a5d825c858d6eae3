/*
 * Draws a form screen entirely from a MeldavexSelleRoViewState and reports user input only through
 * the callback parameters, keeping no state of its own. Values flow down from vmState: the ID
 * text, the ID error flag, the switch position and whether the dialog shows. Events flow up
 * through the lambdas, so the screen changes only when the caller updates vmState and this
 * function recomposes. The layout stacks a toolbar, a card, the ID field, a row with link text and
 * a switch, and a continue button, and adds a dialog on top when requested.
 */
package sellero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import app.cards.AppCard
import com.mivania.components.AppAlertDialog
import com.mivania.components.renderSwitch as AppSwitch
import app.components.LabeledTextField
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.ClickableTextBody1Neutral80
import app.theme.dimenSlot6
import app.ui.buttons.ContainedButton
import app.ui.text.AppendClickableLink
import app.ui.text.getStringAnnotation
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Compose UI for the "Add Your Meldavex ID" screen.
 */
@Composable
fun SelleRoComposeView(
    vmState: MeldavexSelleRoViewState,
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onTermsCheckedChange: (Boolean) -> Unit = {},
    onIdChange: (String) -> Unit = {},
    onTermsClick: () -> Unit = {},
    onDialogDismiss: () -> Unit = {},
    onDialogConfirm: () -> Unit = {},
) {
    // Everything sits inside AppTheme, so the MaterialTheme.colorScheme and getAppColors lookups
    // below are made within its scope.
    AppTheme {
        // The outer Column fills the screen and holds both the padded content and the optional
        // dialog, which is added after the content.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Toolbar (back button only)
            ToolbarWithIconResource(
                title = StringIds.meldavex_uyid_title_upload_your_id,
                onBackClick = onBackClick
            )

            // Spacers are reached with ColumnSpacer as the receiver, which is why each call is
            // wrapped in with.
            with(ColumnSpacer) { spacer8() }

            // Content column with padding
            Column(
                modifier = Modifier.padding(horizontal = dimenSlot6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Card above the ID input
                AppCard(
                    color = MaterialTheme.getAppColors().cardBackground,
                    content = SelleRoComposableSingletons.contentLambda
                )

                // The ID field below always shows an "A" before vmState.meldavexId, but its change
                // handler keeps only digits, so the prefix and any other typed character never
                // reach onIdChange. For example, "A12x3" is passed on as "123". The clear action
                // sends an empty string.
                with(ColumnSpacer) { spacer6() }

                // Meldavex ID input with prefix "A"
                LabeledTextField(
                    modifier = Modifier.focusRequester(FocusRequester()),
                    value = "A${vmState.meldavexId}",
                    onValueChange = { value ->
                        val idOnly = value.filter { it.isDigit() }
                        onIdChange(idOnly)
                    },
                    placeholder = stringResource(StringIds.meldavex_ayid_hint_meldavex_id),
                    errorTextResId = StringIds.meldavex_ayid_error_invalid_id,
                    keyboardType = KeyboardType.Number,
                    isError = vmState.isIdInvalid,
                    onClearAction = { onIdChange("") }
                )

                // This space separates the ID field from the share-details row.
                with(ColumnSpacer) { spacer8() }

                // Share details switch row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The link text is kept in one value because it is used twice: as the visible
                    // link inside the annotated string, and as the key that getStringAnnotation is
                    // given in the click handler, so both uses always refer to the same string.
                    val linkText = stringResource(StringIds.meldavex_uyid_content_share_details_b)
                    // The sentence is built from part a, a single space, then the clickable part
                    // b, so the link follows the plain text on the same line.
                    val shareDetailsText = buildAnnotatedString {
                        append(stringResource(StringIds.meldavex_uyid_content_share_details_a))
                        append(" ")
                        AppendClickableLink(
                            text = linkText,
                            stringAnnotation = ""
                        )
                    }

                    // The click handler gets the character offset of the tap; onTermsClick runs
                    // only when getStringAnnotation returns a non-null result for that offset, and
                    // a null result is ignored.
                    ClickableTextBody1Neutral80(
                        text = shareDetailsText,
                        onClick = { offset: Int ->
                            shareDetailsText.getStringAnnotation(linkText, offset)?.let {
                                // The value found by the lookup is not used; only the fact that
                                // one was found decides whether the callback runs.
                                onTermsClick()
                            }
                        }
                    )

                    // This inner Row fills the width left after the text, and its End arrangement
                    // pushes the switch to the right edge.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The switch shows vmState.termsChecked as given, so it changes position
                        // only after the caller updates the state in response to
                        // onTermsCheckedChange.
                        AppSwitch(
                            checked = vmState.termsChecked,
                            onCheckedChange = onTermsCheckedChange
                        )
                    }
                }

                // This space separates the share-details row from the continue button.
                with(ColumnSpacer) { spacer8() }

                // Continue Button
                ContainedButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onContinueClick,
                    textId = StringIds.common_button_continue
                )
            }

            // Share details confirmation dialog
            if (vmState.showTermsDialog) {
                // Dismiss and confirm go to separate callbacks, and the dialog stays on screen
                // until the caller sets showTermsDialog to false.
                AppAlertDialog(
                    onDismissRequest = onDialogDismiss,
                    message = StringIds.meldavex_ayi_content_check_share_my_details,
                    confirmButton = StringIds.common_button_ok,
                    onConfirmClick = onDialogConfirm
                )
            }
        }
    }
}
