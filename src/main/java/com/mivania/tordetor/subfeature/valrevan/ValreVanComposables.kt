/*
 * Renders the last step of a three-step flow: a toolbar on top, then either a loading view while a
 * submission runs or a scrollable form with a terms link, a terms-read switch, optional consent
 * rows and a send button. Data flows one way. The view only reads ValreVanViewState and reports
 * every tap or toggle through onEvent, so nothing changes on screen until the caller supplies a
 * new state. ValreVanComposeView picks the branch, ContentView lays out the form and ConsentItems
 * builds the consent rows. The composables here keep no remembered state of their own.
 */
package com.mivania.tordetor.subfeature.valrevan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.VhiLabelledSwitch as LabelledSwitch
import com.mivania.components.LoadingView
import com.mivania.components.VhiTextButtonButtonSecondary as TextButtonSecondary
import com.mivania.components.VhiToolbar
import app.components.progress.PrimaryProgressStepper
import app.feature.StringIds
import app.resources3.StringIds as CommonStringIds
import app.spacers.ColumnSpacer.Spacer2
import app.spacers.ColumnSpacer.Spacer3
import app.spacers.ColumnSpacer.Spacer6
import app.spacers.ColumnSpacer.Spacer8
import app.spacers.ColumnSpacer.Spacer9
import app.theme.Dimens
import app.ui.buttons.ContainedButton
import app.ui.buttons.iconButtonFromVector as TintedIconButton
import app.ui.feedback.TextH6Primary
import app.ui.textbody2.TextBody2Neutral80
import app.ui.textbody2.TextBody2Neutral80RegularAnnotated
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import components.text.subtitle1.TextSubtitle1Neutral80Bold
import valrevan.ui.valreVanDialogs as ValreVanDialogs
import valrevan.ui.termsRowItemView as TermsRowItem

/**
 * onEvent defaults to a no-op, so the view can render without a handler. Every user action is
 * reported as a ValreVanEvent.
 */
@Composable
fun ValreVanComposeView(
    vmState: ValreVanViewState,
    onEvent: (ValreVanEvent) -> Unit = {},
) {
    // Everything is composed inside AppTheme, so the theme values read below, such as the toolbar
    // icon tint and the background colour, come from whatever that wrapper provides.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar sits above the if, so it stays visible in both the loading and the form
            // branches. Back and close send separate events, and the trailing lambda fills the
            // toolbar's action slot with the close icon.
            VhiToolbar(
                titleId = StringIds.ss_common_toolbar_title,
                titleTestTag = stringResource(CommonStringIds.test_tag_ss_receipt_list_header),
                onBackClick = { onEvent(ValreVanEvent.BackClicked.INSTANCE) },
            ) {
                TintedIconButton(
                    imageVector = Icons.Filled.Close,
                    onClick = { onEvent(ValreVanEvent.CloseClicked.INSTANCE) },
                    tint = MaterialTheme.appColors.toolbarIcon,
                )
            }
            // While submissionInProgress is true the form is replaced rather than overlaid, so its
            // switches, dialogs and send button are removed from composition. When the flag
            // returns to false, ContentView is rebuilt from the current state.
            if (vmState.submissionInProgress) {
                LoadingView(titleResId = StringIds.ss_finalise_claim_submission_progress)
            } else {
                ContentView(vmState, onEvent)
            }
        }
    }
}

/**
 * The outer column fills the screen and scrolls. The inner padded column wraps only the text
 * block, so the dividers and consent rows below run edge to edge. with(state) lets fields such as
 * termsCheck and bottomSheetState be read without qualification.
 */
@Composable
private fun ContentView(
    state: ValreVanViewState,
    onEvent: (ValreVanEvent) -> Unit = {},
) {
    with(state) {
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .verticalSafeScroll(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.Companion
                    .padding(
                        horizontal = Dimens.dimenSlot6,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer8()
                // The stepper is fixed at 3 of 3 and does not read the state.
                PrimaryProgressStepper(current = 3, total = 3)
                Spacer8()
                // Terms and Condition's section
                TextH6Primary(
                    resId = StringIds.snap_send_l_title_t_and_c,
                    modifier = Modifier.Companion.setTestTag(
                        CommonStringIds.test_tag_ss_terms_agree_tc,
                    ),
                )
                Spacer3()
                TextButtonSecondary(
                    textRes = CommonStringIds.common_terms_and_conditions,
                    onClick = { onEvent(ValreVanEvent.TermsLinkClicked.INSTANCE) },
                    modifier =
                        Modifier.Companion.setTestTag(CommonStringIds.test_tag_ss_terms_link_tc),
                    contentPadding = PaddingValues(0.dp),
                )
                Spacer3()
                // The checked value comes only from state.termsCheck. If termsCheck is false and
                // the user taps the switch, TermsCheckedChanged(true) is sent, but the switch
                // stays off until the caller recomposes with termsCheck set to true.
                LabelledSwitch(
                    label = StringIds.snap_send_l_label_terms_read,
                    checked = termsCheck,
                    onCheckedChange = { onEvent(ValreVanEvent.TermsCheckedChanged(it)) },
                    modifier = Modifier.Companion.setTestTag(
                        CommonStringIds.test_tag_ss_terms_read_tc,
                    ),
                )

                Spacer6()
                TextSubtitle1Neutral80Bold(
                    StringIds.snap_send_l_subtitle_optional_consents,
                    modifier =
                        Modifier.Companion.setTestTag(
                            CommonStringIds.test_tag_ss_terms_optional_consent,
                        ),
                )

                Spacer2()
                // optional consents
                TextBody2Neutral80(
                    StringIds.snap_send_l_content_optional_consents,
                    modifier = Modifier.Companion.setTestTag(CommonStringIds.test_tag_ss_terms_agree_tc),
                    lineHeight = 20.sp,
                )

                Spacer2()

                // The space is appended inside the bold span. With title T and note N, the text
                // reads "T N" with only "T " in bold, so the note never runs into the title.
                TextBody2Neutral80RegularAnnotated(
                    text =
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(stringResource(StringIds.snap_send_l_content_optional_consents_note_title) + " ")
                            }
                            append(stringResource(StringIds.snap_send_l_content_optional_consents_note))
                        },
                    modifier =
                        Modifier.setTestTag(CommonStringIds.test_tag_ss_terms_optional_consent_note),
                )
            }
            // ConsentItems is called outside the padded inner column, which is why its rows and
            // dividers get the full width.
            Spacer8()
            ConsentItems(state, onEvent)

            Spacer8()
            // Submit button
            ContainedButton(
                onClick = { onEvent(ValreVanEvent.SubmitClicked.INSTANCE) },
                modifier =
                    Modifier.Companion
                        .padding(Dimens.dimenSlot6)
                        .setTestTag(CommonStringIds.test_tag_ss_terms_submit),
                textId = StringIds.snap_and_send_send_button,
            )
            Spacer9()
        }
        // The dialogs are composed after the scrolling column but still inside ContentView. They
        // receive the same onEvent, and they are absent while the loading branch is shown.
        ValreVanDialogs(bottomSheetState, onEvent)
    }
}

/**
 * Builds three TermsRowItem rows separated by dividers. Each row binds its own state flag
 * (advisoryCheck, surveyCheck or marketingCheck) to its own changed event, and all of them share
 * consentCheckInProgress, so every row receives the same in-progress value at once.
 */
@Composable
private fun ConsentItems(
    state: ValreVanViewState,
    onEvent: (ValreVanEvent) -> Unit = {},
) {
    HorizontalDivider()
    TermsRowItem(
        text = StringIds.snap_send_l_button_consent_advisory,
        checkedState = state.advisoryCheck,
        onCancelIconClick = { onEvent(ValreVanEvent.NavigateUp.INSTANCE) },
        onSwitchStateChange = {
            onEvent(ValreVanEvent.AdvisoryCheckedChanged(it))
        },
        consentCheckInProgress = state.consentCheckInProgress,
    )
    HorizontalDivider()
    TermsRowItem(
        text = StringIds.snap_send_l_button_consent_surveys,
        checkedState = state.surveyCheck,
        onCancelIconClick = { onEvent(ValreVanEvent.RetryClicked.INSTANCE) },
        onSwitchStateChange = {
            onEvent(ValreVanEvent.SurveysCheckedChanged(it))
        },
        consentCheckInProgress = state.consentCheckInProgress,
    )
    HorizontalDivider()
    TermsRowItem(
        text = StringIds.snap_send_l_button_consent_direct_marketing,
        checkedState = state.marketingCheck,
        onCancelIconClick = { onEvent(ValreVanEvent.UploadClicked.INSTANCE) },
        onSwitchStateChange = {
            onEvent(ValreVanEvent.MarketingCheckedChanged(it))
        },
        consentCheckInProgress = state.consentCheckInProgress,
    )
    HorizontalDivider()
    // The row has a fixed height of dimenSlot17 and centres its child vertically. The button's
    // weight(1f) gives it the whole row width. wrapContentWidth(Alignment.Start) then shrinks the
    // visible button to its text and pins it to the left, which keeps the text aligned with the
    // padding above.
    Row(
        modifier =
            Modifier.Companion
                .padding(
                    horizontal = Dimens.dimenSlot6,
                ).height(Dimens.dimenSlot17),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButtonSecondary(
            textRes = StringIds.snap_send_l_button_consent_withdrawal,
            onClick = { onEvent(ValreVanEvent.ViewCreated.INSTANCE) },
            modifier =
                Modifier.Companion
                    .weight(1f)
                    .height(Dimens.dimenSlot7)
                    .wrapContentWidth(Alignment.Start),
            textAlign = TextAlign.Start,
            contentPadding = PaddingValues(0.dp),
        )
    }
    HorizontalDivider()
}
