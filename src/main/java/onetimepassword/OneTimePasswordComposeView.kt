/*
 * Draws the one-time code entry screen as a stateless composable. Everything shown comes from
 * OneTimePasswordViewState, and every user action is passed out through a callback parameter, so
 * the caller owns all state changes and recomposes the view with a new state. The toolbar sits
 * above a scrolling column. The column holds the description texts, the formatted number, a
 * five-digit pin field, a continue button, optional error captions, a resend link and a contact
 * view. Two dialogs and a snackbar appear on top when their state flags are set. Focus follows the
 * loading flag: it is cleared while loading and moved to the pin field once loading ends.
 */
package onetimepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.common.testTagResource
import app.common.verticalSafeScroll
import app.pin.ErrorSnackBar
import app.pin.PinInputFieldCompose as PinInputField
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.text2.Neutral80Resource as TextH5Neutral80
import app.text2.TextH5PrimaryComposables.primary as TextH5Primary
import app.ui.buttons.ContainedButton
import app.ui.text.AppendClickableLink
import app.ui.text.AppendStyledText
import app.ui.text2.TextCaptionErrorRes as CaptionErrorRes
import app.ui.text2.TextCaptionErrorText as CaptionErrorText
import app.ui.textbody2.body2Neutral80Clickable as Body2Neutral80Clickable
import app.ui.textbody2.TextBody2Neutral80RegularAnnotated as Body2Neutral80Regular
import app.ui.theme.AppTheme
import app.resources3.StringIds as CommonStringIds
import com.mivania.components.AppAlertDialog
import app.components.ContactUsView
import com.mivania.components.LoadingContainer
import app.components.ToolbarWithIconResource
import stringres.StringIds
import androidx.compose.ui.focus.FocusRequester as FocusRequesterRefs

/**
 * Every callback defaults to an empty lambda, so a caller or preview can omit any action it does
 * not handle and that control simply does nothing.
 */
@Composable
fun OneTimePasswordComposeView(
    vmState: OneTimePasswordViewState,
    onResendCode: (personId: String) -> Unit = {},
    onPinChange: (pin: String) -> Unit = {},
    onPinExpiredDialogResult: (Boolean) -> Unit = {},
    onSmsAlertDismiss: () -> Unit = {},
    onErrorAction: () -> Unit = {},
    onTroubleLoggingClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
) {
    AppTheme {
        // The whole screen, toolbar included, sits inside the loading container, which receives
        // the same isLoading flag that the focus effect below reacts to.
        LoadingContainer(isLoading = vmState.isLoading) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                /*  ______________________________
                *              Focus
                *  ______________________________
                */
                val focusManager = LocalFocusManager.current
                // createRefs returns a factory that is destructured into one FocusRequester.
                // Wrapping it in remember keeps the same instance across recompositions, so the
                // effect below and the pin field's modifier always point to the same requester.
                val (focusRequester) = remember {
                    FocusRequesterRefs.createRefs()
                }
                // Keyed on isLoading, so the effect restarts each time the flag flips. It runs
                // after composition, by which point the pin field's focusRequester modifier is in
                // place. Passing true to clearFocus forces focus off the current element while
                // loading. When loading becomes false, focus returns to the pin field.
                LaunchedEffect(vmState.isLoading) {
                    if (vmState.isLoading) {
                        focusManager.clearFocus(true)
                    } else {
                        focusRequester.requestFocus()
                    }
                }

                /*  ______________________________
                *              Toolbar
                *  ______________________________
                */
                ToolbarWithIconResource(title = StringIds.tfa_pin_code_toolbar_title, onBackClick = onBackClick)

                /*  ______________________________
                *              Content
                *  ______________________________
                */
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .padding(AppDimens.getDimenSlot6())
                        .verticalSafeScroll()
                        .imePadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ColumnSpacer.spacer4()
                    TextH5Neutral80(
                        id = StringIds.tfa_pin_code_title,
                        modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_input_onetimecode)
                    )

                    ColumnSpacer.spacer4()
                    // buildAnnotatedString is inline, so the composable stringResource calls
                    // inside it run during composition. The three resources are joined with single
                    // spaces, and only the middle part goes through AppendStyledText.
                    val sentToString = buildAnnotatedString {
                        append(stringResource(id = StringIds.tfa_pin_code_sent_to_a))
                        append(" ")
                        AppendStyledText(stringResource(id = StringIds.tfa_pin_code_sent_to_b))
                        append(" ")
                        append(stringResource(id = StringIds.tfa_pin_code_sent_to_c))
                    }
                    Body2Neutral80Regular(
                        text = sentToString,
                        modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_onetimecode_desc),
                    )

                    ColumnSpacer.spacer6()
                    // The number is shown as given. Any formatting or masking is already done in
                    // the view state.
                    TextH5Primary(text = vmState.formattedNumber)

                    ColumnSpacer.spacer6()
                    // Uses the same styled middle resource as the description above it, placed
                    // between the enter text and a colon resource.
                    val enterCodeString = buildAnnotatedString {
                        append(stringResource(id = StringIds.tfa_enter))
                        append(" ")
                        AppendStyledText(stringResource(id = StringIds.tfa_pin_code_sent_to_b))
                        append(" ")
                        append(stringResource(id = StringIds.tfa_colon))
                    }
                    Body2Neutral80Regular(
                        text = enterCodeString,
                        modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_enter_onetimecode),
                    )

                    ColumnSpacer.spacer6()
                    // The field shows vmState.pin and reports each entered value through
                    // onPinChange. The pin therefore only changes on screen when the caller pushes
                    // a new state. pinLength is fixed at 5 here.
                    PinInputField(
                        modifier = Modifier.focusRequester(focusRequester),
                        pin = vmState.pin,
                        pinLength = 5,
                        onPinEntered = { onPinChange(it) },
                    )

                    ColumnSpacer.spacer4()
                    // Enabled only while vmState.isPinComplete is true. The view does not check
                    // pin length itself, so that flag must agree with the five-digit field.
                    ContainedButton(
                        onClick = onContinueClick,
                        modifier = Modifier.testTagResource(CommonStringIds.test_tag_btn_onetimecode_continue),
                        textId = CommonStringIds.common_button_continue,
                        enabled = vmState.isPinComplete,
                    )

                    // The two error flags are checked separately. If both are true, both captions
                    // render one after the other, and they carry the same test tag.
                    if (vmState.codeDoesNotMatchError) {
                        ColumnSpacer.spacer2()
                        CaptionErrorRes(
                            resId = StringIds.tfa_the_code_doesnt_match,
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTagResource(CommonStringIds.test_tag_lbl_onetimecode_error),
                            align = TextAlign.Center
                        )
                    }
                    if (vmState.tooManyFailedAttemptsError) {
                        ColumnSpacer.spacer4()
                        // vmState.timeLeft is passed as the format argument of the string
                        // resource. Whatever text or number it holds is inserted into the message
                        // unchanged.
                        CaptionErrorText(
                            text = stringResource(StringIds.tfa_too_many_failed_attempts, vmState.timeLeft),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTagResource(CommonStringIds.test_tag_lbl_onetimecode_error),
                            align = TextAlign.Center
                        )
                    }

                    ColumnSpacer.spacer12()
                    val resendCodeString = buildAnnotatedString {
                        AppendClickableLink(
                            text = stringResource(id = StringIds.tfa_resend_code),
                            underline = true,
                        )
                    }
                    // The click handler reads vmState.personId when it is tapped, so it sends the
                    // id from the state of the latest recomposition.
                    Body2Neutral80Clickable(
                        text = resendCodeString,
                        onClick = { onResendCode(vmState.personId) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagResource(CommonStringIds.test_tag_lbl_ididntgetthecode),
                        textAlign = TextAlign.Center,
                    )

                    ColumnSpacer.spacer12()
                    // The weighted spacer takes up whatever vertical space the column has left,
                    // pushing the contact view and the bottom spacing below it.
                    Spacer(Modifier.weight(1f))
                    ContactUsView(
                        onClick = onTroubleLoggingClick,
                        testTag = CommonStringIds.test_tag_lbl_onetimecode_trouble_logging,
                    )
                    ColumnSpacer.spacer8()

                    /*  ______________________________
                    *              Alerts
                    *  ______________________________
                    */
                    if (vmState.showNewPinGeneratedDialog) {
                        // Both the dismiss request and the OK button call onSmsAlertDismiss. The
                        // dialog stays on screen until the caller sets showNewPinGeneratedDialog
                        // to false.
                        AppAlertDialog(
                            onDismissRequest = onSmsAlertDismiss,
                            title = StringIds.one_time_pin_sms_alert_title,
                            message = StringIds.one_time_pin_sms_alert_description,
                            confirmButton = CommonStringIds.common_button_ok,
                            onConfirmClick = onSmsAlertDismiss,
                            titleTestTag = CommonStringIds.test_tag_lbl_resentcode_onetimecode,
                            messageTestTag = CommonStringIds.test_tag_lbl_resentcode_desc,
                            confirmButtonTestTag = CommonStringIds.test_tag_lbl_resentcode_ok,
                        )
                    }

                    // Both dialogs are drawn inside the content column after everything else, and
                    // each depends only on its own flag, so both can be requested at once.
                    if (vmState.showPinExpiredDialog) {
                        // The confirm button reports true, meaning send a new pin, and the cancel
                        // button reports false. No onDismissRequest is passed here, unlike the
                        // dialog above, so only these two buttons send a result back to the
                        // caller.
                        AppAlertDialog(
                            title = StringIds.one_time_pin_sms_alert_title,
                            message = StringIds.one_time_pin_expired_alert_description,
                            confirmButton = StringIds.one_time_pin_expired_send_new_pin,
                            onConfirmClick = { onPinExpiredDialogResult(true) },
                            onDismissClick = { onPinExpiredDialogResult(false) },
                            dismissButton = CommonStringIds.common_button_cancel,
                            titleTestTag = CommonStringIds.test_tag_lbl_resentcode_expired_onetimecode,
                            messageTestTag = CommonStringIds.test_tag_lbl_resentcode_expired_desc,
                            confirmButtonTestTag = CommonStringIds.test_tag_lbl_resentcode_expired_sendnewcode,
                            dismissButtonTestTag = CommonStringIds.test_tag_lbl_resentcode_expired_cancel,
                        )
                    }

                    /*  ______________________________
                    *              Snackbars
                    *  ______________________________
                    */
                    vmState.errorMessage?.let { ErrorSnackBar(it, onErrorAction) }

                    // Adds space equal to the bottom system bar inset at the end of the scrolling
                    // content, so the last items can scroll clear of the navigation bar.
                    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
                }
            }
        }
    }
}
