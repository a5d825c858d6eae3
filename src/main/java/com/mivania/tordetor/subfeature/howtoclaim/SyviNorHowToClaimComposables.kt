/*
 * Builds the Compose screen that explains who can claim and how, followed by an optional claim
 * button. SyviNorHowToClaimComposeView is the entry point: it always draws the toolbar, then
 * switches on HowToClaimState, drawing nothing more while Loading and a column once Loaded. The
 * Loaded column renders the fixed HowToInstruction text, built from BulletFormattedInstruction
 * rows, then AddOrContinueReceiptCTA only when the model enables the claim button. All text comes
 * from string resources and each text element carries a test tag; no state is held here, and
 * clicks go straight to the handlers passed in.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.ContainedButton
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.VhiToolbar
import app.theme.dimenSlot6
import feature.StringIds
import app.ui.feedback.textH6PrimaryFromResource
import app.receipt2.HowToClaimDataModel
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import app.ui.textbody2.body2Neutral80Regular
import app.resources3.R
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors

/**
 * Picks one of three buttons from the model, and isUnderMaintenance is checked first, so it wins
 * even when hasReceipt is also true. For example, a model with isUnderMaintenance=true and
 * hasReceipt=true takes the first branch and calls onMaintenanceContinue, not onContinueClick.
 */
@Composable
fun AddOrContinueReceiptCTA(
    model: HowToClaimDataModel,
    onMaintenanceContinue: (String) -> Unit,
    onContinueClick: () -> Unit,
) {
    if (model.isUnderMaintenance) {
        // A null maintenanceDescription is passed on as an empty string via orEmpty, so the
        // handler always receives a non-null value.
        ContainedButton(
            onClick = { onMaintenanceContinue(model.maintenanceDescription.orEmpty()) },
            modifier = Modifier
                .padding(
                    horizontal = dimenSlot6
                )
                .setTestTag(R.string.test_tag_btncontinue),
            textId = StringIds.ss_common_button_continue_claim
        )
    } else if (model.hasReceipt) {
        // Same label and test tag as the maintenance button; only the click handler differs, so
        // the two cannot be told apart by tag.
        ContainedButton(
            onClick = onContinueClick,
            modifier = Modifier
                .padding(
                    horizontal = dimenSlot6
                )
                .setTestTag(R.string.test_tag_btncontinue),
            textId = StringIds.ss_common_button_continue_claim
        )
    } else {
        // With no receipt and no maintenance, the button gets its own label and test tag but calls
        // the same onContinueClick as the receipt case.
        ContainedButton(
            onClick = onContinueClick,
            modifier = Modifier
                .padding(
                    horizontal = dimenSlot6
                )
                .setTestTag(R.string.test_tag_ss_claiming_info_make_claim),
            textId = StringIds.ss_common_toolbar_title
        )
    }
}

/**
 * One bullet line: a small gap, the dot resource, another gap, then the text; Alignment.Top keeps
 * the dot at the top when the text wraps onto several lines.
 */
@Composable
fun BulletFormattedInstruction(
    @StringRes text: Int,
    @StringRes testTag: Int,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        with(RowSpacer) { rowSpacer4() }
        body2Neutral80Regular(textResId = StringIds.dot)
        with(RowSpacer) { rowSpacer4() }
        // The test tag goes on the instruction text only, not on the dot, so tests match the
        // message by itself.
        body2Neutral80Regular(
            textResId = text,
            modifier = Modifier.setTestTag(testTag)
        )
    }
}

/**
 * Fixed content with no inputs: a screen title, then three headed sections with one, three and one
 * bullets; spacer6 separates sections and spacer2 separates a heading from its bullets or one
 * bullet from the next.
 */
@Composable
fun HowToInstruction() {
    // Uses the same dimenSlot6 horizontal padding as the claim button, so text and button line up
    // at the same inset.
    Column(
        modifier = Modifier.padding(horizontal = dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        textH6PrimaryFromResource(
            resId = StringIds.snap_send_l_content_how_to_screen_title,
            modifier = Modifier.setTestTag(R.string.test_tag_ss_claims_info)
        )
        with(ColumnSpacer) { spacer4() }
        TextSubtitle1Neutral80BoldRes(
            res = StringIds.snap_send_l_content_who_can_claim_title,
            modifier = Modifier.setTestTag(R.string.test_tag_ss_claiming_info_who_can_claim)
        )
        with(ColumnSpacer) { spacer2() }
        BulletFormattedInstruction(
            text = StringIds.snap_send_l_content_who_can_claim_message,
            testTag = R.string.test_tag_ss_claiming_info_who_can_claim_desc
        )
        with(ColumnSpacer) { spacer6() }
        TextSubtitle1Neutral80BoldRes(
            res = StringIds.snap_send_l_content_how_to_claim_title,
            modifier = Modifier.setTestTag(R.string.test_tag_ss_claiming_info_how_can_claim)
        )
        with(ColumnSpacer) { spacer2() }
        BulletFormattedInstruction(
            text = StringIds.snap_send_l_content_how_to_claim_message1,
            testTag = R.string.test_tag_ss_claiming_info_how_can_claim_desc1
        )
        with(ColumnSpacer) { spacer2() }
        BulletFormattedInstruction(
            text = StringIds.snap_send_l_content_how_to_claim_message2,
            testTag = R.string.test_tag_ss_claiming_info_how_can_claim_desc2
        )
        with(ColumnSpacer) { spacer2() }
        BulletFormattedInstruction(
            text = StringIds.snap_send_l_content_how_to_claim_message3,
            testTag = R.string.test_tag_ss_claiming_info_how_can_claim_desc3
        )
        with(ColumnSpacer) { spacer6() }
        TextSubtitle1Neutral80BoldRes(
            res = StringIds.snap_send_l_content_dental_claim_title,
            modifier = Modifier.setTestTag(R.string.test_tag_ss_claiming_info_dental_claim)
        )
        with(ColumnSpacer) { spacer2() }
        BulletFormattedInstruction(
            text = StringIds.snap_send_l_content_dental_claim_message,
            testTag = R.string.test_tag_ss_claiming_info_dental_claim_desc
        )
    }
}

/**
 * Each handler defaults to a no-op singleton, so a caller that omits one gets a control that does
 * nothing on click.
 */
@Composable
fun SyviNorHowToClaimComposeView(
    viewState: HowToClaimState,
    onBackClick: () -> Unit = EmptyAction,
    onMaintenanceContinue: (String) -> Unit = EmptyStringAction,
    onContinueClick: () -> Unit = EmptyCallback
) {
    AppTheme {
        Column(
            modifier =
                Modifier.background(color = MaterialTheme.getAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar sits outside the state switch, so it and its back action are shown in
            // every state, including Loading.
            VhiToolbar(
                titleId = R.string.common_how_it_works,
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                iconContentDescription = stringResource(R.string.test_tag_ohs_how_it_works),
                onBackClick = onBackClick
            )

            // Loading draws nothing below the toolbar; no progress indicator is shown here.
            when (viewState) {
                is HowToClaimState.Loading -> {}
                is HowToClaimState.Loaded -> {
                    // Fills the remaining space below the toolbar and wraps the instructions, the
                    // optional button and the spacers in one column with verticalSafeScroll
                    // applied.
                    Column(
                        modifier =
                            Modifier.fillMaxSize().verticalSafeScroll(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        with(ColumnSpacer) { spacer8() }
                        HowToInstruction()
                        // When claimButtonEnabled is false, both the spacer and the button are
                        // skipped, leaving only the trailing spacer after the instructions.
                        if (viewState.model.claimButtonEnabled) {
                            with(ColumnSpacer) { spacer8() }
                            AddOrContinueReceiptCTA(
                                model = viewState.model,
                                onMaintenanceContinue = onMaintenanceContinue,
                                onContinueClick = onContinueClick
                            )
                        }
                        // The trailing gap is added in every Loaded case, whether or not the
                        // button is shown, so the last element is never flush with the bottom of
                        // the column.
                        with(ColumnSpacer) { spacer8() }
                    }
                }
            }
        }
    }
}
