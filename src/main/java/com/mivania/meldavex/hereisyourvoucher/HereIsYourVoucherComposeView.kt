/*
 * Renders the voucher screen from a HereIsYourVoucherState: a toolbar, then, once loaded, a
 * voucher card over a gradient strip followed by terms and numbered instructions.
 * HereIsYourVoucherComposeView picks what to show from the state and passes the Loaded data down
 * to HereIsYourVoucherCard and TermsAndInstructions. The back-to-dashboard callback travels from
 * the top function into the card's button, and the Markwon instance reaches only the terms list.
 * No state is held here; what appears depends only on the parameters.
 */
package com.mivania.meldavex.hereisyourvoucher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import app.common.verticalSafeScroll
import app.cards.VhiCard
import app.meldavex.compose.MeldavexHeader as ParkrunHeader
import app.resources3.StringIds
import app.spacers.ColumnSpacer.spacer2
import app.spacers.ColumnSpacer.spacer4
import app.spacers.ColumnSpacer.spacer8
import app.text.body1.TextBody1Neutral80
import headline.TextH4Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.VhiTheme
import components.text.subtitle1.TextSubtitle1Neutral80Bold

import app.components.GradientViewWithHeight
import com.mivania.components.VhiToolbar
import com.mivania.components.vhiBulletList
import com.mivania.components.vhiMarkwonBulletList

import io.noties.markwon.Markwon

/**
 * Kotlin evaluates default arguments on each call, so when no markwon is passed a new Markwon is
 * built from LocalContext every time this function composes.
 */
@Composable
fun HereIsYourVoucherComposeView(
    viewState: HereIsYourVoucherState,
    onBackToDashboard: () -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
) {

    VhiTheme {
        // The scroll modifier sits on this outer Column, so the toolbar, card and terms all scroll
        // together as one block.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .verticalSafeScroll(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar sits outside the when, so it shows in the Loading state too, above an
            // otherwise empty screen.
            VhiToolbar(
                title = stringResource(id = StringIds.meldavex_hiyv_title_your_voucher),
                icon = null,
                onBackClick = {}
            )

            when (viewState) {
                HereIsYourVoucherState.Loading -> {
                    // Nothing is shown while loading
                }

                is HereIsYourVoucherState.Loaded -> {
                    // A Box draws later children above earlier ones, so the gradient is laid down
                    // first and the card is drawn over it, the strip showing behind the card's top
                    // edge.
                    Box(Modifier, Alignment.TopStart) {
                        Box(
                            Modifier.align(Alignment.TopCenter), contentAlignment = Alignment.TopStart
                        ) {
                            GradientViewWithHeight(
                                MeldavexDimens.dimenSlot32,
                            )
                        }
                        HereIsYourVoucherCard(viewState, onBackToDashboard)
                    }
                    // Placed after the Box inside the Column, the terms block always sits below
                    // the card rather than overlapping it.
                    TermsAndInstructions(viewState.termsList, viewState.instructionsList, markwon)
                }
            }
        }
    }
}

@Composable
fun HereIsYourVoucherCard(
    vmState: HereIsYourVoucherState.Loaded,
    onBackToDashboard: () -> Unit = {},
) {
    VhiCard(
        modifier = Modifier
            .padding(horizontal = MeldavexDimens.dimenSlot6)
            .padding(bottom = MeldavexDimens.dimenSlot6)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MeldavexDimens.dimenSlot6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ParkrunHeader(vmState.partnerHeaderData)
            spacer4()
            TextH6Primary.FromResource(id = StringIds.meldavex_hiyv_title_here_is_your_voucher)
            spacer4()
            // A null code skips only the text; the spacers on both sides stay, so two spacer4 gaps
            // stack where the code would be.
            vmState.voucherCode?.let {
                TextH4Neutral80.invoke(text = it)
            }
            spacer4()
            TextBody1Neutral80.RegularString(
                text = stringResource(StringIds.meldavex_hiyv_content_voucher_email_sent),
            )
            spacer8()
            ContainedButton(
                textId = StringIds.meldavex_hiyv_button_back_to_dashboard, onClick = onBackToDashboard
            )
            spacer4()
            // A null validUntil is formatted as an empty string, so the caption still appears with
            // nothing where the date would go.
            TextCaptionNeutral80.Regular(
                stringResource(StringIds.meldavex_hiyv_content_voucher_valid_until_android, vmState.validUntil ?: "")
            )
            spacer4()
        }
    }
}

/**
 * Both headings always appear; a null list hides only the items under its heading, not the heading
 * itself.
 */
@Composable
private fun TermsAndInstructions(
    terms: List<String>?,
    instructions: List<String>?,
    markwon: Markwon,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = MeldavexDimens.dimenSlot6,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        spacer8()
        TextSubtitle1Neutral80Bold(res = StringIds.common_terms_and_conditions)
        if (terms != null) {
            spacer2()
            // Terms go through Markwon as one list, so markdown in the strings is rendered;
            // instructions below are passed as plain text.
            vhiMarkwonBulletList(
                list = terms,
                markwon = markwon,
                modifier = Modifier.padding(MeldavexDimens.dimenSlot6)
            )
        }
        spacer4()
        TextSubtitle1Neutral80Bold(res = StringIds.meldavex_tc_title_instructions)
        spacer2()
        // Each number comes from the item's position in the list, so a repeated instruction
        // keeps its own number: ["A", "B", "A"] shows 1., 2., 3.
        instructions?.forEachIndexed { index, item ->
            val step = index + 1
            // Each instruction is a separate one-item list so that its bullet can carry its own
            // step number instead of a shared bullet.
            vhiBulletList(
                list = listOf(item),
                modifier = Modifier.padding(MeldavexDimens.dimenSlot6),
                bullet = "$step."
            )
        }
        // Closing space under the last instruction, or under the instructions heading when the
        // list is null or empty.
        spacer4()
    }
}
