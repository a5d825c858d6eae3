/*
 * Renders step two of a four-step booking flow as a Compose screen driven only by the
 * Step2ViewState passed in, and hands every user action back through callback lambdas.
 * Step2ComposeView draws a toolbar, a banner and a progress stepper, then picks the body from
 * vmState.uiState: an error view with retry, a loading indicator, or the details form. The form
 * shows read-only personal data through PersonalInfoCard and two contact fields. Those fields read
 * their text and error flags from the state instead of holding their own, so the caller is
 * expected to write each change back into vmState.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.booking.di.PersonalInfoUiModel
import app.cards.VhiCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.ErrorView
import app.components.LabeledTextField
import com.mivania.components.LoadingView
import com.mivania.components.BookAppointmentToolbar
import app.components.progress.PrimaryProgressStepper
import app.image.AppImage
import app.resources3.DrawableRes2 as DrawableRes
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6PrimaryResource
import app.ui.text2.TextCaptionNeutral80Regular
import app.ui.text2.TextCaptionPrimary
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import components.text.subtitle1.TextSubtitle1Neutral80

/**
 * Shows the person's full name, formatted date of birth and address as one body text inside a flat
 * card. They fill the three format arguments of a single string resource in exactly that order, so
 * reordering the arguments would put values into the wrong placeholders of the template.
 */
@Composable
fun PersonalInfoCard(personalInfo: PersonalInfoUiModel) {
    VhiCard(
        backgroundColor = MaterialTheme.appColors.cardBackground,
        hasShadow = false
    )
    {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.dimenSlot6, vertical = AppDimens.dimenSlot4),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 20sp line height keeps the multi-line block evenly spaced whatever the text
            // style's default is.
            TextBody2Neutral80(
                text = stringResource(
                    StringIds.wh_step2_personal_info_text,
                    personalInfo.getFullName(),
                    personalInfo.getFormattedDob(),
                    personalInfo.getAddressLine()
                ),
                lineHeight = 20.sp
            )
        }
    }
}


/**
 * Every callback defaults to a no-op, so a caller can draw the screen from state alone. Text
 * changes arrive as the new String, while the Next callbacks fire when the keyboard action is
 * pressed in the mobile and email fields.
 */
@Composable
fun Step2ComposeView(
    vmState: Step2ViewState,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onMobileNumberChange: (String) -> Unit = {},
    onEmailChange: (String) -> Unit = {},
    onMobileNumberNext: () -> Unit = {},
    onEmailNext: () -> Unit = {},
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar is placed outside the scrolling column below, so it stays pinned while
            // the content scrolls.
            BookAppointmentToolbar(
                iconResource = StringIds.wh_book_appt_toolbar_title,
                backIconOnClick = onBackClick,
                closeIconOnClick = onCloseClick,
                title = stringResource(StringIds.test_tag_wh_book_assessment)
            )
            // The background is applied before the scroll modifier, so it fills the whole visible
            // area rather than only the content. Sizing to the maximum intrinsic height after
            // scrolling gives the inner fillMaxSize column a finite height to fill inside a
            // container whose height would otherwise be unbounded.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.appColors.screenBackground)
                    .verticalSafeScroll()
                    .height(IntrinsicSize.Max),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Full-width banner with its own card background, so it stands out from the screen
                // background beneath it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.appColors.cardBackground)
                        .padding(AppDimens.dimenSlot6),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The end padding separates the icon from the label that follows in the row.
                    AppImage(
                        id = DrawableRes.ic_phone,
                        modifier = Modifier
                            .padding(end = AppDimens.dimenSlot3),
                    )
                    TextCaptionNeutral80Regular(StringIds.wh_step2_top_bar_label)
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = AppDimens.dimenSlot6)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Brings the spacerN helpers of ColumnSpacer into scope so the vertical gaps
                    // between sections can be called by name.
                    with(ColumnSpacer) {
                        spacer8()
                        // Hard-coded as step 2 of 4; these numbers must change by hand if steps
                        // are added to or removed from the flow.
                        PrimaryProgressStepper(
                            current = 2,
                            total = 4
                        )
                        spacer6()
                        // The whole body below the stepper is chosen from uiState. The header,
                        // banner and stepper stay the same in the error, loading and done cases.
                        when (vmState.uiState) {
                            is Step2Outcome.Error -> {
                                // The explicit cast repeats the branch's is check because the
                                // branch matched on a property read, which Kotlin may not
                                // smart-cast.
                                ErrorView(
                                    errorCode = (vmState.uiState as Step2Outcome.Error).errorCode,
                                    onClick = onRetryClick
                                )
                            }

                            // IdleOutcome is matched by equality rather than is, so it is handled
                            // as a single object, and the loading view is shown while in it.
                            Step2Outcome.IdleOutcome -> {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    LoadingView()
                                }
                            }

                            is Step2Outcome.DoneOutcome -> {
                                // The form renders only in DoneOutcome. Each heading and caption
                                // carries a test tag taken from a string resource so UI tests can
                                // find it.
                                TextH6PrimaryResource(
                                    resId = StringIds.wh_step2_book_appt_header,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_wh_step2_your_details)

                                )
                                spacer2()
                                TextCaptionPrimary.regularResource(
                                    text = StringIds.wh_step2_required_fields_label,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_common_required_fields)
                                )
                                spacer6()
                                TextSubtitle1Neutral80(
                                    res = StringIds.wh_step2_personal_information_title,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_common_personal_information)
                                )
                                spacer4()
                                // The personal details are display-only here. Only the mobile
                                // number and email below can be edited.
                                PersonalInfoCard(vmState.personalInfo)
                                spacer6()
                                TextSubtitle1Neutral80(
                                    res = StringIds.wh_step2_contact_details_title,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_common_prefered_contact_details)
                                )
                                spacer2()
                                TextCaptionNeutral80Regular(
                                    text = StringIds.wh_step2_contact_details_message,
                                    modifier = Modifier.setTestTag(
                                        StringIds.test_tag_common_prefered_contact_details_description
                                    )
                                )
                                spacer4()
                                // The error state is the inverse of isMobileNumberValid, so the
                                // field shows the invalid-number message whenever the state marks
                                // the current value invalid.
                                LabeledTextField(
                                    value = vmState.mobileNumber,
                                    onValueChange = onMobileNumberChange,
                                    labelText = stringResource(StringIds.wh_step2_mobile_number_mandatory),
                                    testTag = stringResource(StringIds.test_tag_common_mobile_number),
                                    errorTextResId = StringIds.wh_step2_mobile_number_invalid_error,
                                    errorTestTag = stringResource(StringIds.test_tag_common_mobile_number_error),
                                    keyboardType = KeyboardType.Text,
                                    isError = !vmState.isMobileNumberValid,
                                    singleLine = true,
                                    onImeAction = onMobileNumberNext
                                )
                                spacer4()
                                // Same pattern as the mobile field, with the email value, the
                                // isEmailValid flag and its own error message and test tags.
                                LabeledTextField(
                                    value = vmState.email,
                                    onValueChange = onEmailChange,
                                    labelText = stringResource(StringIds.wh_step2_email_mandatory),
                                    testTag = stringResource(StringIds.test_tag_common_email),
                                    errorTextResId = StringIds.wh_step2_email_invalid_error,
                                    errorTestTag = stringResource(StringIds.test_tag_common_email_error),
                                    keyboardType = KeyboardType.Text,
                                    isError = !vmState.isEmailValid,
                                    singleLine = true,
                                    onImeAction = onEmailNext
                                )
                                spacer8()
                                // The button is not disabled by the validity flags, so what Next
                                // does with invalid input is decided entirely by onNextClick.
                                ContainedButton(
                                    onClick = onNextClick,
                                    modifier = Modifier.setTestTag(StringIds.test_tag_default_next),
                                    textId = StringIds.common_button_next,
                                )
                                // The trailing spacer leaves room under the button when the
                                // content is scrolled to the end.
                                spacer8()
                            }
                        }
                    }
                }
            }
        }
    }
}
