/*
 * Renders a phone-callback screen with three possible bodies: a direct call button while the
 * clinic is open, a ten-digit callback number form while it is closed, or a confirmation once the
 * request is submitted. eldaDorComposeView holds the typed number in remembered state and passes
 * it down to eldaDorLayout. eldaDorLayout reports each edit back through onPhoneNumberChange and
 * triggers submission through onSubmit. callbackButton draws the submit button with a loading
 * spinner. Error snackbars from EldaDorViewState are laid over the bottom of the same Box.
 */
package eldador.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.common.semanticsContentDescription
import app.common.testTagResource
import app.common.verticalSafeScroll
import com.mivania.components.CircularLoadingProgress
import app.components.LabeledTextField
import com.mivania.components.VhiToolbar
import app.components.textbutton.TextButtonNeutral0
import app.pin.ErrorSnackBar
import app.resources3.StringIds as CommonStringIds
import stringres.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80.regularResource
import app.text.body1.TextBody1Neutral80.regularString
import headline.primaryResourceText
import headline.primaryText
import app.theme.AppDimens
import app.ui.buttons.AppOutlinedButton
import app.ui.buttons.ContainedButton
import app.ui.buttons.ContainedButtonText
import app.ui.textbody2.textBody2ErrorRegular
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import com.mivania.usermgmt.features.eldador.EldaDorViewState
import java.util.Locale

@Composable
fun eldaDorComposeView(
    state: EldaDorViewState,
    onBackClick: () -> Unit = {},
    onCallClick: () -> Unit = {},
    onSubmitPhoneNumber: (String) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The Box stacks its children, so the snackbar columns declared after the main Column are
    // drawn on top of it rather than below it.
    AppTheme {
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The toolbar sits outside the submitted check, so the back action stays available
                // on both the form and the confirmation body.
                VhiToolbar(
                    title = "",
                    iconTestTag = stringResource(CommonStringIds.test_tag_lbl_not_yournumber),
                    onBackClick = onBackClick,
                )
                // submitted takes precedence over isClinicOpen: once true, the call button and the
                // number form are both replaced by the static confirmation.
                if (state.submitted) {
                    callbackSubmittedLayout(
                        onContinueClick = onContinueClick
                    )
                } else {
                    // The state is remembered with no keys inside the else branch. It survives
                    // recomposition, but the typed number is discarded whenever submitted removes
                    // this branch from composition.
                    val phoneState = remember { mutableStateOf<String>("") }
                    eldaDorLayout(
                        state = state,
                        onPhoneNumberChange = remember { {
                            phoneState.value = it
                        } },
                        onCallClick = onCallClick,
                        phoneNumber = phoneState.value,
                        // Submits the number held in state, not the passed value
                        onSubmit = remember(onSubmitPhoneNumber) { {
                            onSubmitPhoneNumber(phoneState.value)
                        } },
                        onContinueClick = onContinueClick,
                    )
                }
            }
            // This snackbar and the errorMessageId snackbar are independent. If both flags are
            // set, both are drawn at the bottom, and the later one covers the earlier one.
            if (state.defaultError) {
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.Bottom),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ErrorSnackBar(
                        message = stringResource(StringIds.otp_call_error_contact_details),
                        dismissErrorSnackBar = onDismiss,
                    )
                }
            }
            // A non-null resource id is resolved to text here. Dismissing either snackbar calls
            // the same onDismiss, so the caller must clear whichever flag it set.
            state.errorMessageId?.let { errorMessageId ->
                Column(
                    modifier = Modifier.fillMaxHeight().wrapContentHeight(Alignment.Bottom),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    ErrorSnackBar(
                        message = stringResource(errorMessageId),
                        dismissErrorSnackBar = onDismiss,
                    )
                }
            }
        }
    }
}

@Composable
fun eldaDorLayout(
    state: EldaDorViewState,
    onPhoneNumberChange: (String) -> Unit,
    onCallClick: () -> Unit,
    phoneNumber: String,
    onSubmit: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    // The length limit serves two purposes: it caps edits in the text field and it is the exact
    // length that enables the submit button.
    val phoneMaxLength = 10

    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.DimenSlot5)
            .imePadding()
            .verticalSafeScroll()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top and bottom system-bar spacers keep the first and last items clear of the status
        // and navigation bars while the column scrolls.
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        ColumnSpacer.spacer8()
        primaryText(
            text = state.titleText(),
            modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_not_yournumber_desc),
        )
        ColumnSpacer.spacer4()
        regularString(
            stringVal = state.descriptionText(),
            modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_not_yournumber_desc),
        )
        // While the clinic is open, only the call button is shown. No number can be typed, so
        // onSubmit is unreachable in this state.
        if (state.isClinicOpen) {
            ColumnSpacer.spacer12()
            ContainedButtonText(
                onClick = onCallClick,
                modifier = Modifier.testTagResource(CommonStringIds.test_tag_btn_call_vhisupport),
                text = stringResource(StringIds.otp_call_button_call_vhi, "+15555550100"),
            )
        } else {
            ColumnSpacer.spacer5()
            regularResource(StringIds.otp_call_content_call_to_action)
            ColumnSpacer.spacer5()
            val phoneNumberHint = stringResource(StringIds.otp_call_content_mobile_hint)
            LabeledTextField(
                value = phoneNumber,
                placeholder = phoneNumberHint,
                onValueChange = remember(onPhoneNumberChange) {
                    {
                        // An edit that would exceed the limit is dropped whole rather than
                        // truncated. For example, typing an eleventh digit leaves the 10-character
                        // value unchanged, and pasting 12 characters into an empty field leaves it
                        // empty. Length is the only check applied here; the Number keyboard type
                        // chooses the keyboard but does not filter characters.
                        if (it.length <= phoneMaxLength) {
                            onPhoneNumberChange(it)
                        }
                    }
                },
                keyboardType = KeyboardType.Number,
            )
            ColumnSpacer.spacer12()
            // Enabling requires exactly 10 characters. For example, 9 characters leave the button
            // disabled, and 10 enable it.
            val isButtonEnabled = phoneNumber.length == phoneMaxLength
            callbackButton(
                isLoading = state.submitLoading,
                enabled = isButtonEnabled,
                onClick = remember(onSubmit, phoneNumber) {
                    {
                        onSubmit(phoneNumber)
                    }
                }
            )
            ColumnSpacer.spacer4()
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Row is always composed, but it only has content when nextClinicOpenTime is
                // non-null. The day, time and period values fill the closed-hours message in that
                // order.
                state.nextClinicOpenTime?.let { new ->
                    textBody2ErrorRegular(
                        text = stringResource(
                            StringIds.otp_call_content_closed,
                            new.day,
                            new.time,
                            new.period,
                        ),
                    )
                }
            }
        }
        ColumnSpacer.spacer4()
        // The outlined continue button is outside the isClinicOpen branch, so it appears whether
        // the call button or the number form is shown.
        AppOutlinedButton(
            text = CommonStringIds.common_button_continue,
            onClick = onContinueClick,
            modifier = Modifier.testTagResource(CommonStringIds.test_tag_lbl_not_yournumber_continue),
        )
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

@Composable
fun callbackButton(
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // This makes the Material 3 Button inside fall back to the older ripple implementation for its
    // press feedback.
    CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
        Button(
            modifier =
            Modifier
                .fillMaxWidth(),
            onClick = onClick,
            enabled = enabled,
            shape = RoundedCornerShape(AppDimens.DimenSlot28),
            colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.appColors.buttonColor,
                disabledContainerColor = MaterialTheme.appColors.buttonDisabledColor,
            ),
            contentPadding = PaddingValues(AppDimens.DimenSlot6),
        ) {
            // While loading, the spinner replaces the label, but the button stays clickable
            // whenever enabled is true, because isLoading does not affect enabled.
            if (isLoading) {
                CircularLoadingProgress(
                    Modifier.fillMaxHeight(),
                    color = MaterialTheme.appColors.progressColor,
                )
            } else {
                // Locale.ROOT upper-cases the label independently of the device locale, so
                // language-specific casing rules are not applied. The same text is reused as the
                // content description.
                val btnText = stringResource(StringIds.otp_call_button_request_call).uppercase(
                    Locale.ROOT,
                )
                TextButtonNeutral0(
                    text = btnText,
                    modifier = Modifier.semanticsContentDescription(btnText),
                )
            }
        }
    }
}

/**
 * Draws the static post-submission confirmation: a title, an explanation, and the weekday and
 * Saturday hours, with a single continue action and no dependence on the view state.
 */
@Composable
fun callbackSubmittedLayout(
    onContinueClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = AppDimens.DimenSlot8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ColumnSpacer.spacer8()
        primaryResourceText(StringIds.otp_request_title_request_sent)
        ColumnSpacer.spacer5()
        regularResource(StringIds.otp_request_content_explanation)
        ColumnSpacer.spacer12()
        regularResource(StringIds.otp_request_content_work_days)
        regularResource(StringIds.otp_request_content_work_day_hours)
        ColumnSpacer.spacer6()
        regularResource(StringIds.otp_request_content_saturday)
        regularResource(StringIds.otp_request_content_saturday_hours)
        ColumnSpacer.spacer6()
        // This is the only interactive element in the confirmation, and it shares onContinueClick
        // with the continue button on the form.
        ContainedButton(
            onClick = onContinueClick,
            textId = CommonStringIds.common_button_continue,
        )
    }
}
