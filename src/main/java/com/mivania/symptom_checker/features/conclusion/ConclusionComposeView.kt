/*
 * Draws the symptom checker conclusion screen: a toolbar, then a body picked from the content
 * state (an error view with retry, a loading view, or a scrolling list of the message card,
 * sections and action buttons), and a leave-confirmation dialog on top when the state asks for it.
 * ConclusionComposeView keeps no state of its own. It reads everything from the
 * ConclusionViewState it is given and hands every user action to a callback lambda, and each
 * lambda defaults to a no-op. One Markwon instance goes down to the message card and to every
 * section, so all markdown is rendered with the same setup. MessageCard draws the conclusion
 * message as a coloured header row with icon and title, followed by a description row.
 */
package com.mivania.symptom_checker.features.conclusion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.mivania.components.ErrorView
import app.cards.VhiCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import com.mivania.components.LoadingView
import app.components.TextButtons
import com.mivania.components.VhiToolbar
import app.conclusion.MessageViewState
import app.image.AppImage
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.symptom.cancel.CancelComposeView
import app.navigation5.StringIds as RenbeTorStringIds
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import conclusion.components.BulletSection
import conclusion.components.OtherConclusionSectionComposeView
import conclusion.components.ReasonConclusionSectionComposeView
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * The default markwon argument is built from LocalContext on each call where the caller passes
 * none, so callers that recompose often can pass their own instance.
 */
@Composable
internal fun ConclusionComposeView(
    vmState: ConclusionViewState,
    onCloseClick: () -> Unit = {},
    onCloseIconClick: () -> Unit = {},
    onLinkClick: (String) -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onDismissClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onAllDoneClick: () -> Unit = {},
    onStartOverClick: () -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
) {
    // AppTheme wraps both the screen column and the dialog, so the dialog is themed the same way
    // as the screen.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.appColors.neutral0),
        ) {
            // The toolbar has two close controls: the navigation icon calls onCloseClick and the
            // action icon calls onCloseIconClick, so the caller can treat them differently.
            VhiToolbar(
                titleId = RenbeTorStringIds.sc_conclusion_toolbar_title,
                icon = Icons.Filled.Close,
                onBackClick = onCloseClick,
                actions = {
                    IconButton(onClick = onCloseIconClick) {
                        // A null contentDescription gives this icon no spoken label for
                        // accessibility services.
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
            )

            // Only the body below the toolbar changes with the state. Any ConclusionContent case
            // not matched here falls into the empty else branch and leaves only the toolbar on
            // screen.
            when (vmState.viewState) {
                is ConclusionContent.ErrorState -> {
                    Column(modifier = Modifier.padding(AppDimens.dimenSlot6)) {
                        ErrorView(
                            errorCode = (vmState.viewState as ConclusionContent.ErrorState).errorCode,
                            onClick = onRetryClick,
                        )
                    }
                }

                ConclusionContent.LoadingState -> {
                    // While loading, the spinner takes the place of the whole body, so no sections
                    // or buttons can be tapped.
                    LoadingView()
                }

                is ConclusionContent.SuccessState -> {
                    // Scrolling is applied before the horizontal padding, so the padding sits
                    // inside the scrolled content and does not stay fixed at the edges.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalSafeScroll()
                            .padding(horizontal = AppDimens.dimenSlot6),
                    ) {
                        with(ColumnSpacer) { spacer8() }
                        // The message card comes first and is separated from the sections by the
                        // spacers around it.
                        MessageCard(
                            vmState.viewState.messageViewState,
                            markwon = markwon,
                        )
                        with(ColumnSpacer) { spacer4() }

                        // The sections follow in a fixed order: reason conclusion, danger bullets,
                        // contact bullets, reason bullets, other conclusion, information. Each one
                        // gets its own test-tag string from resources, so UI tests can tell apart
                        // the sections that share a composable.
                        ReasonConclusionSectionComposeView(
                            state = vmState.viewState.reasonConclusionSection,
                            onReadMoreClick = onLinkClick,
                            markwon = markwon,
                            conclusionSectionId = stringResource(
                                StringIds.test_tag_symptom_checker_other_reason_conclusion_section,
                            ),
                        )
                        BulletSection(
                            state = vmState.viewState.dangerBulletSection,
                            markwon = markwon,
                            testTagPrefix = stringResource(
                                StringIds.test_tag_symptom_checker_other_danger_bullet_section,
                            ),
                        )
                        BulletSection(
                            state = vmState.viewState.contactBulletSection,
                            markwon = markwon,
                            testTagPrefix = stringResource(
                                StringIds.test_tag_symptom_checker_other_contact_bullet_section,
                            ),
                        )
                        BulletSection(
                            state = vmState.viewState.reasonBulletSection,
                            markwon = markwon,
                            testTagPrefix = stringResource(
                                StringIds.test_tag_symptom_checker_other_reason_bullet_section,
                            ),
                        )
                        // The same composable draws both the other-conclusion and the information
                        // sections. Only the state and the test-tag prefix differ, and both
                        // forward read-more links to onLinkClick.
                        OtherConclusionSectionComposeView(
                            state = vmState.viewState.otherConclusionSection,
                            onReadMoreClick = onLinkClick,
                            markwon = markwon,
                            testTagPrefix = stringResource(
                                StringIds.test_tag_symptom_checker_other_conclusion_section,
                            ),
                        )
                        OtherConclusionSectionComposeView(
                            state = vmState.viewState.informationConclusionSection,
                            onReadMoreClick = onLinkClick,
                            markwon = markwon,
                            testTagPrefix = stringResource(
                                StringIds.test_tag_symptom_checker_other_information_section,
                            ),
                        )

                        with(ColumnSpacer) { spacer8() }
                        // The primary button ends the flow through onAllDoneClick. Its test tag is
                        // set through the modifier, unlike the sections, which take a tag string
                        // as a parameter.
                        ContainedButton(
                            onClick = onAllDoneClick,
                            modifier = Modifier
                                .setTestTag(StringIds.test_tag_symptom_checker_conclusion_all_done),
                            textId = StringIds.common_all_done,
                        )
                        with(ColumnSpacer) { spacer2() }
                        // The secondary button sits under the primary one, full width, and calls
                        // onStartOverClick.
                        TextButtons.TextButtonSecondary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .setTestTag(StringIds.test_tag_symptom_checker_conclusion_start_over),
                            onClick = onStartOverClick,
                            text = stringResource(RenbeTorStringIds.sc_conclusion_start_over),
                        )
                        with(ColumnSpacer) { spacer4() }
                    }
                }

                else -> {}
            }
        }

        // Confirmation shown over the screen when the user tries to leave
        with(vmState) {
            // The dialog is drawn outside the screen column, so it overlays whichever body state
            // is shown. A dismiss request and the cancel action both call onConfirmClick, and only
            // the explicit dismiss action calls onDismissClick.
            if (showCloseDialog) {
                CancelComposeView(
                    onDismissRequest = onConfirmClick,
                    onDismiss = onDismissClick,
                    onCancel = onConfirmClick,
                )
            }
        }
    }
}

/**
 * The card is split into two parts: a header column tinted with the message's own background
 * colour, and an untinted description row below it.
 */
@Composable
fun MessageCard(message: MessageViewState, markwon: Markwon) {
    VhiCard {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The background is applied before the padding, so the colour fills the padded area as
            // well as the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(message.backGroundColor())
                    .padding(AppDimens.dimenSlot6),
            ) {
                Row {
                    // The icon resource comes from the message state, so the icon and the header
                    // colour both change together with the message.
                    AppImage(
                        id = message.imageIcon(),
                    )
                    with(RowSpacer) { rowSpacer4() }
                    // weight(1f) gives the title all the row width left after the icon and spacer,
                    // so a long title wraps instead of pushing the icon out of the row.
                    TextMarkdown(
                        modifier = Modifier
                            .weight(1f),
                        text = message.data.title,
                        textAppearance = StyleRes.Vhi_TextAppearance_Headline6_Neutral_0_nav,
                        markwon = markwon,
                        testTag = stringResource(
                            StringIds.test_tag_symptom_checker_conclusion_message_card_title,
                        ),
                    )
                }
            }

            Row {
                // The description's start padding uses dimenSlot16 while the other sides use
                // dimenSlot6, which indents the text more on the start side than the header
                // content.
                TextMarkdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.dimenSlot16,
                            top = AppDimens.dimenSlot6,
                            end = AppDimens.dimenSlot6,
                            bottom = AppDimens.dimenSlot6,
                        ),
                    text = message.data.description,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    markwon = markwon,
                    testTag = stringResource(
                        StringIds.test_tag_symptom_checker_conclusion_message_card_description,
                    ),
                )
            }
        }
    }
}
