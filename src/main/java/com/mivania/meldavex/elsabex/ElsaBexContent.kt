/*
 * Renders a voucher-redemption screen in Compose. ElsaBexComposeView draws a fixed toolbar above a
 * scrolling area, which shows a loading view for the Initial state or, for Loaded, a
 * gradient-backed card followed by terms and instructions. ElsaBexCardView reads the Loaded
 * state's partner header, partner name, selected voucher value, remaining balance and the two
 * ableTo flags, and forwards taps to the plus, minus and redeem callbacks from the caller. No
 * state is held here, so each change in amount must reach this code as a new ElsaBexState. One
 * Markwon instance is shared by both markdown blocks.
 */
package com.mivania.meldavex.elsabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.cards.VhiCard
import app.common.verticalSafeScroll
import app.gradient.GradientStyle
import app.meldavex.compose.MeldavexHeader
import app.resources3.StringIds
import app.resources3.StyleRes
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80.regularString
import headline.neutral80Text
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.buttons.iconButtonFromResource
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.text2.regular
import app.ui.theme.VhiTheme
import app.ui.theme.vhiColors
import app.components.GradientViewWithHeight
import com.mivania.components.LoadingView
import app.components.ToolbarWithIconResource
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * Every callback defaults to a no-op, so the screen can be drawn without wiring any actions. If no
 * Markwon is passed, a default one is built from the current composition's context each time this
 * runs without that argument.
 */
@Composable
fun ElsaBexComposeView(
    viewState: ElsaBexState,
    onBackClick: () -> Unit = {},
    onPlus: () -> Unit = {},
    onMinus: () -> Unit = {},
    onRedeem: () -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build()
) {
    VhiTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.vhiColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ToolbarWithIconResource(
                title = StringIds.meldavex_cyr_title_claim_your_reward,
                onBackClick = onBackClick
            )
            // Only this inner column scrolls, so the toolbar above it stays in place while long
            // terms or instructions move.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Initial shows only the loading view under the toolbar. The terms and
                // instructions sections appear only in the Loaded branch.
                when (viewState) {
                    ElsaBexState.Initial -> {
                        LoadingView()
                    }

                    is ElsaBexState.Loaded -> {
                        // Box children are drawn in order, so the gradient, which is dimenSlot6
                        // tall, sits behind the top of the card that follows it.
                        Box(
                            contentAlignment = Alignment.TopStart
                        ) {
                            Box(
                                modifier = Modifier.align(Alignment.TopCenter),
                                contentAlignment = Alignment.TopStart
                            ) {
                                GradientViewWithHeight(
                                    height = MeldavexDimens.dimenSlot6,
                                    gradientStyle = GradientStyle.default()
                                )
                            }
                            // The same Loaded state is passed straight through, so the card and
                            // the text sections below always show the same snapshot.
                            ElsaBexCardView(
                                viewState,
                                onPlus,
                                onMinus,
                                onRedeem
                            )
                        }
                        Column(
                            modifier = Modifier.padding(horizontal = MeldavexDimens.dimenSlot25),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ColumnSpacer.spacer8()

                            TextSubtitle1Neutral80BoldRes(StringIds.common_terms_and_conditions)

                            ColumnSpacer.spacer2()

                            // When terms is null, the heading above still shows but has no body
                            // under it. The same holds for instructions below.
                            viewState.terms?.let {
                                // The text is parsed as markdown using the shared markwon, not
                                // shown as plain text.
                                TextMarkdown(
                                    text = it,
                                    textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Regular,
                                    markwon = markwon
                                )
                            }

                            ColumnSpacer.spacer4()

                            TextSubtitle1Neutral80BoldRes(StringIds.meldavex_cyr_title_instructions)

                            ColumnSpacer.spacer2()

                            viewState.instructions?.let {
                                TextMarkdown(
                                    text = it,
                                    textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Regular,
                                    markwon = markwon
                                )
                            }

                            ColumnSpacer.spacer4()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ElsaBexCardView(
    loaded: ElsaBexState.Loaded,
    onPlus: () -> Unit,
    onMinus: () -> Unit,
    onRedeem: () -> Unit
) {
    // Horizontal padding matches the text column below, so the card and the terms line up at the
    // same inset.
    VhiCard(
        modifier = Modifier
            .padding(horizontal = MeldavexDimens.dimenSlot25)
            .padding(bottom = MeldavexDimens.dimenSlot25)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MeldavexDimens.dimenSlot25),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MeldavexHeader(model = loaded.partnerHeaderData)

            ColumnSpacer.spacer4()

            textH6PrimaryFromResource(StringIds.meldavex_cyr_title_get_your_voucher)

            ColumnSpacer.spacer4()

            // The partner name fills a placeholder in a formatted string resource. A null name
            // would be formatted by the resource's own rules, which this code does not check.
            regularString(
                stringResource(
                    StringIds.meldavex_cyr_content_redeem_text_android,
                    loaded.partnerName
                )
            )

            ColumnSpacer.spacer8()

            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both the icon choice and the enabled flag come from ableToDecrease, so a blocked
                // step looks disabled and also ignores taps. Where the lower limit lies is decided
                // wherever the state is built.
                iconButtonFromResource(
                    if (loaded.ableToDecrease) {
                        MeldavexDrawables.ic_meldavex_minus_rounded_enabled
                    } else {
                        MeldavexDrawables.ic_meldavex_minus_rounded_disabled
                    },
                    onMinus,
                    enabled = loaded.ableToDecrease
                )

                // The amount between the two buttons is only a formatted display of
                // selectedVoucherValue. Pressing plus or minus changes it only once the caller
                // supplies a new state.
                neutral80Text(
                    stringResource(
                        StringIds.meldavex_cyr_content_amount_selected_android,
                        loaded.selectedVoucherValue
                    )
                )

                // This mirrors the minus button using ableToIncrease, so each direction can be
                // blocked on its own. For example, both buttons are greyed out when both flags are
                // false.
                iconButtonFromResource(
                    if (loaded.ableToIncrease) {
                        MeldavexDrawables.ic_meldavex_plus_rounded_enabled
                    } else {
                        MeldavexDrawables.ic_meldavex_plus_rounded_disabled
                    },
                    onPlus,
                    enabled = loaded.ableToIncrease
                )
            }

            ColumnSpacer.spacer4()

            // rewardBalanceLeft is shown as given, with nothing computed from the selected value
            // in this view.
            regular(
                stringResource(
                    StringIds.meldavex_cyr_content_amount_left_android,
                    loaded.rewardBalanceLeft
                )
            )

            ColumnSpacer.spacer8()

            // The redeem button's enabled state is not tied to either ableTo flag, so it stays
            // tappable at any selected amount.
            ContainedButton(
                onClick = onRedeem,
                textId = StringIds.meldavex_cyr_button_redeem
            )

            ColumnSpacer.spacer4()
        }
    }
}
