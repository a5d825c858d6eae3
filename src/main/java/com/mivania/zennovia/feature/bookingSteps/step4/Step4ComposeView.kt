/*
 * Draws the fourth and last booking step, where the user reviews the terms and finishes the
 * booking, using only a Step4ViewState and callbacks. A toolbar sits above a scrolling area that
 * holds the appointment info bar, a 4-of-4 progress stepper and a title. Below these comes a body
 * chosen by uiState: the terms form when idle, one of two error views with retry, or a loading
 * view once completed. The composable keeps no state of its own. The switch, the button and the
 * dialog only call back, so the caller must supply an updated state for anything on screen to
 * change.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.common.AppointmentInfoBar
import app.ui.common.WHCustomErrorView
import app.ui.textbody2.body2Neutral80Regular
import app.ui.buttons.ContainedButton
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.AppAlertDialogContent
import com.mivania.components.ErrorView
import components.LabelledSwitch
import com.mivania.components.LoadingView
import com.mivania.components.BookAppointmentToolbar
import app.theme.Dimens
import components.divider.DividerNeutral20
import app.ui.feedback.textH6PrimaryFromResource
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown
import app.components.progress.PrimaryProgressStepper
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.components.textbutton.TextButtonSecondaryResource
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Every callback defaults to a shared no-op object, so a caller can render any state with only a
 * Step4ViewState. When the caller passes no markwon, a Markwon is built from the current
 * composition's context.
 */
@Composable
fun Step4ComposeView(
    vmState: Step4ViewState,
    onBackClick: () -> Unit = NoOpAction,
    onAcceptTermsChanged: (Boolean) -> Unit = NoOpBooleanConsumer,
    onRetryClick: () -> Unit = NoOpRetryAction,
    onTermsAndConditionsClick: () -> Unit = NoOpBackAction,
    onCloseClick: () -> Unit = NoOpCloseAction,
    onDismissDialog: () -> Unit = NoOpDismissAction,
    onTermsToggle: (Boolean) -> Unit = NoOpToggleConsumer,
    markwon: Markwon =
        Markwon.builder(
            LocalContext.current,
        ).build(),
    onLinkClick: (String) -> Unit = NoOpStringConsumer,
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                BookAppointmentToolbar(
                    StringIds.wh_book_appt_toolbar_title,
                    onBackClick,
                    onCloseClick,
                    stringResource(StringIds.test_tag_wh_book_assessment),
                )

                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(getAppColors(MaterialTheme).background)
                            .verticalSafeScroll()
                            .height(IntrinsicSize.Max),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        AppointmentInfoBar(vmState.infoBarDisplayTime)
                        Column(
                            modifier =
                                Modifier
                                    .padding(horizontal = Dimens.dimenSlot6)
                                    .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            content = {
                                ColumnSpacer.spacer8(this)
                                PrimaryProgressStepper(current = 4, total = 4)
                                ColumnSpacer.spacer6(this)
                                textH6PrimaryFromResource(
                                    StringIds.wh_ba_tc_content_title,
                                    Modifier.setTestTag(StringIds.test_tag_terms_header_review_the_terms_and_conditions),
                                )
                                ColumnSpacer.spacer2(this)
                                when (vmState.uiState) {
                                    // The idle branch is the only interactive form and the only
                                    // place the terms dialog can appear, so the dialog never shows
                                    // over the error or loading bodies.
                                    BookingUiState.Idle -> {
                                        // The idle layout runs in this order: description, terms
                                        // link, acceptance switch, divider, privacy Markdown, then
                                        // the complete-booking button.
                                        body2Neutral80Regular(
                                            StringIds.wh_ba_tc_content_description,
                                            modifier = Modifier.setTestTag(StringIds.test_tag_terms_data_controller),
                                        )
                                        ColumnSpacer.spacer6(this)
                                        // Only the clickable modifier makes this text tappable; it
                                        // calls onTermsAndConditionsClick and changes no state
                                        // here.
                                        TextButtonSecondaryResource(
                                            StringIds.common_terms_and_conditions,
                                            Modifier
                                                .clickable(onClick = onTermsAndConditionsClick)
                                                .setTestTag(StringIds.test_tag_button_terms_and_conditions),
                                        )
                                        ColumnSpacer.spacer6(this)
                                        // The switch only reports changes through onTermsToggle.
                                        // Its checked value comes from
                                        // hasAcceptedTermsAndConditions, so it stays as it is
                                        // until the caller supplies a new state.
                                        LabelledSwitch(
                                            StringIds.wh_ba_tc_switch_text,
                                            vmState.hasAcceptedTermsAndConditions,
                                            onTermsToggle,
                                            contentDescription = stringResource(StringIds.test_tag_terms_switch_text),
                                            accessibilityToggleText = stringResource(StringIds.test_tag_terms_switch),
                                        )
                                        ColumnSpacer.spacer5(this)
                                        DividerNeutral20()
                                        ColumnSpacer.spacer2(this)
                                        // The privacy string is rendered as Markdown through the
                                        // given markwon rather than as plain text.
                                        TextMarkdown(
                                            modifier =
                                                Modifier.setTestTag(StringIds.test_tag_terms_privacy_policy),
                                            text = stringResource(id = StringIds.wh_ba_tc_privacy_text),
                                            textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Regular,
                                            markwon = markwon,
                                        )
                                        ColumnSpacer.spacer8(this)
                                        // Completing the booking does not submit anything here.
                                        // TermsToggleAction passes the current
                                        // hasAcceptedTermsAndConditions to onAcceptTermsChanged,
                                        // for example false while the switch is off, and the
                                        // caller decides whether to submit or raise the dialog.
                                        // The action reads the state object captured in this
                                        // composition, so recomposing with a new state creates a
                                        // new action.
                                        ContainedButton(
                                            onClick =
                                                TermsToggleAction(
                                                    onAcceptTermsChanged,
                                                    vmState,
                                                ),
                                            modifier =
                                                Modifier.setTestTag(
                                                    StringIds.test_tag_wh_step4_complete_booking,
                                                ),
                                            textId = StringIds.wh_ba_tc_button_complete_booking,
                                        )
                                        ColumnSpacer.spacer8(this)
                                        // The dialog is placed at the end of the form whenever the
                                        // flag is set. Both dismissal and the OK button call
                                        // onDismissDialog, so the caller must clear
                                        // showAcceptTAndCDialog.
                                        if (vmState.showAcceptTAndCDialog) {
                                            AppAlertDialogContent(
                                                onDismissRequest = onDismissDialog,
                                                message = stringResource(StringIds.terms_and_conditions_dialog_title),
                                                confirmButton = stringResource(StringIds.common_button_ok),
                                                onConfirmClick = onDismissDialog,
                                            )
                                        }
                                    }
                                    is BookingUiState.SubmissionError -> {
                                        // Both error bodies replace the whole form below the
                                        // title, appear after a divider, and share onRetryClick.
                                        HorizontalDivider()
                                        ColumnSpacer.spacer2(this)
                                        // errorCode is read by casting uiState explicitly to the
                                        // matched subtype.
                                        ErrorView(
                                            onClick = onRetryClick,
                                            errorCode = (vmState.uiState as BookingUiState.SubmissionError).errorCode,
                                        )
                                    }
                                    is BookingUiState.ApiFailureError -> {
                                        HorizontalDivider()
                                        ColumnSpacer.spacer2(this)
                                        // Besides retry, this view receives webFormUrl from the
                                        // failure state and reports link taps through onLinkClick.
                                        WHCustomErrorView(
                                            errorCode = (vmState.uiState as BookingUiState.ApiFailureError).errorCode,
                                            tryAgainClick = onRetryClick,
                                            urlClick = onLinkClick,
                                            webFormUrl = (vmState.uiState as BookingUiState.ApiFailureError).webFormUrl,
                                        )
                                    }
                                    // After completion the body shows only a loading view, while
                                    // the toolbar, info bar, stepper and title stay visible.
                                    BookingUiState.Completed ->
                                        LoadingView()
                                }
                            },
                        )
                    },
                )
            },
        )
    }
}
