/*
 * Builds a claims dashboard screen in Compose: a fixed toolbar, then a scrolling column with a
 * claim action card, an optional announcement banner, the recent-claims area and a collapsible
 * how-it-works section. ssDashboardComposeView reads everything from one SSDashboardViewState and
 * passes user actions out through callbacks. The only state held locally is the expanded flag
 * inside howItWorksView. Whether the claim list is empty decides the section order. With no
 * claims, how-it-works comes first, expanded, followed by an empty state. With claims, the claim
 * cards come first and how-it-works follows, collapsed. The empty-state text contains a clickable
 * link whose annotation string is handed to onEmptyStateLinkClick.
 */
package app.tordetor.di

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import announcement.banner.BannerState
import announcement.banner.VhiAnnouncementBanner
import app.cards.cardWithTitleCopyAndButton
import app.cards.contentCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.component.resources.R
import com.mivania.components.DropdownIcon
import app.components.GradientViewWithHeight
import com.mivania.components.TextButtonSecondaryRes
import com.mivania.components.VhiToolbar
import app.factories.TestAccessibilityId
import app.feature.IconIds
import app.feature.StringIds
import app.image.AppImage
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80Bold
import app.theme.AppDimens
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.label.OutlinedLabel
import app.ui.text.AppendClickableLink
import app.ui.text.getStringAnnotation
import app.ui.text2.TextCaptionNeutral80Regular
import app.ui.textbody2.TextBody2Neutral80Clickable
import app.ui.textbody2.TextBody2Neutral80Regular
import app.ui.textbody2.TextBody2Neutral80RegularStyled
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import components.text.subtitle1.TextSubtitle1Neutral80BoldText

/**
 * Every callback defaults to a no-op, so any handler a caller leaves out makes its control do
 * nothing rather than fail.
 */
@Composable
fun ssDashboardComposeView(
    vmState: SSDashboardViewState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onHowItWorksClick: () -> Unit = {},
    onClaimItemClick: (ClaimItemViewState) -> Unit = {},
    onEmptyStateLinkClick: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier
                .background(
                color = MaterialTheme.appColors.screenBackground
            ),
        ) {

            // The toolbar sits outside the scrolling column below it, so it stays in place while
            // the rest of the screen scrolls.
            VhiToolbar(
                titleId = StringIds.ss_db_title,
                onBackClick = onBackClick,
                titleContentDescription = stringResource(R.string.test_tag_ss_claims_header)
            )

            // Scrollable column that allows all nested items to scroll as necessary
            Column(Modifier.fillMaxSize().verticalSafeScroll()) {
                // One card serves both claim paths. When continueClaim is true a click goes to
                // onSecondaryClick, otherwise to onPrimaryClick, and claimButtonEnabled decides
                // whether the button is shown at all.
                dashboardCardView(
                    continueClaim = vmState.continueClaim,
                    onClick = if (vmState.continueClaim) onSecondaryClick else onPrimaryClick,
                    enabled = vmState.claimButtonEnabled
                )

                // The banner is drawn only when the state carries one. Its top padding belongs to
                // the banner's own modifier, so a null banner adds no gap.
                vmState.announcementBanner?.let {
                    VhiAnnouncementBanner(
                        modifier = Modifier
                            .padding(horizontal = AppDimens.dimenSlot6)
                            .padding(
                                top = AppDimens.dimenSlot10,
                                bottom = 0.dp
                            ),
                        state = BannerState.Loaded(it)
                    )
                }

                ColumnSpacer.spacer8()

                // The branch decides the order of sections and the starting state of how-it-works
                // at each position.
                when {
                    // Empty list: how-it-works is placed first and starts expanded, then the
                    // recent-claims title, then the empty-state illustration and text.
                    vmState.claims.isEmpty() -> {
                        howItWorksView(
                            initiallyExpanded = true,
                            onButtonClick = onHowItWorksClick
                        )
                        ColumnSpacer.spacer8()
                        textH6PrimaryFromResource(
                            resId = StringIds.ss_db_recent_claims_title,
                            modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)
                        )
                        ColumnSpacer.spacer8()
                        ssDashboardEmptyView(onEmptyStateLinkClick)
                        ColumnSpacer.spacer8()
                    }
                    else -> {
                        textH6PrimaryFromResource(
                            resId = StringIds.ss_db_recent_claims_title,
                            modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)
                        )
                        ColumnSpacer.spacer8()
                        // A spacer goes only between cards. Three claims get two spacer4 gaps and
                        // none after the last, where the following spacer8 takes over.
                        vmState.claims.forEachIndexed { idx, claim ->
                            claimItemView(claim, onClaimItemClick)
                            if (idx != vmState.claims.lastIndex) {
                                ColumnSpacer.spacer4()
                            }
                        }
                        ColumnSpacer.spacer8()
                        // With claims present, how-it-works sits below the list and starts
                        // collapsed.
                        howItWorksView(
                            initiallyExpanded = false,
                            onButtonClick = onHowItWorksClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Centres the empty-state icon, subtitle and link text in a padded column that fills the width.
 */
@Composable
fun ssDashboardEmptyView(
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppImage(id = IconIds.ic_no_items)

        ColumnSpacer.spacer4()

        TextSubtitle1Neutral80BoldText(
            text = stringResource(StringIds.ss_db_empty_state_subtitle1)
        )

        ColumnSpacer.spacer4()

        emptyStateBody2View(onLinkClick)
    }
}

/**
 * Produces "p1 link p2" joined by single spaces, where the link text carries the URL string
 * resource as its annotation.
 */
@Composable
fun emptyStateBody2View(onLinkClick: (String) -> Unit) {
    val linkText = stringResource(StringIds.ss_db_empty_state_body2_span)
    val annotatedString = buildAnnotatedString {
        append(stringResource(StringIds.ss_db_empty_state_body2_p1))
        append(" ")
        AppendClickableLink(
            text = linkText,
            stringAnnotation = stringResource(StringIds.ss_db_empty_state_body2_span_url)
        )
        append(" ")
        append(stringResource(StringIds.ss_db_empty_state_body2_p2))
    }

    // The click callback receives a character offset. getStringAnnotation is asked for the
    // annotation on the linkText span at that offset, and onLinkClick runs only when it returns a
    // non-null tag.
    TextBody2Neutral80Clickable(
        text = annotatedString,
        onClick = { offset ->
            val tag = annotatedString.getStringAnnotation(
                span = linkText,
                offset = offset
            )
            if (tag != null) {
                onLinkClick(tag)
            }
        }
    )
}

/**
 * Body copy is chosen in this order. Disabled always gets the hidden-button text. Enabled with
 * continueClaim gets the continue text. Enabled without it gets the make-claim text. For example,
 * enabled=false with continueClaim=true still shows the hidden-button text.
 */
@Composable
fun dashboardCardView(
    continueClaim: Boolean,
    onClick: () -> Unit,
    enabled: Boolean
) {
    // Box draws its children in order, so the card is painted on top of the 110 dp gradient
    // backdrop.
    Box {
        GradientViewWithHeight(
            height = 110.dp,
        )

        // A disabled button shows its own copy instead of the continue/make claim copy
        cardWithTitleCopyAndButton(
            titleRes = StringIds.ss_db_title,
            bodyRes = if (!enabled) StringIds.ss_db_body_btn_hidden_text
                else if (continueClaim) StringIds.ss_db_body_continue_claim
                else StringIds.ss_db_card_body_make_claim,
            CTA = if (continueClaim) StringIds.ss_common_button_continue_claim else StringIds.ss_common_button_make_claim,
            actionClick = onClick,
            showButton = enabled
        )
    }
}

/**
 * Renders one claim as a card. A header row holds the icon, the date and an optional status label.
 * Below it come the receipt names, the total, an optional reminder and a button that hands the
 * claim back.
 */
@Composable
fun claimItemView(
    claim: ClaimItemViewState,
    onClick: (ClaimItemViewState) -> Unit
) {
    contentCard(
        modifier = Modifier.padding(horizontal = AppDimens.dimenSlot6)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(AppDimens.dimenSlot6)
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                AppImage(
                    id = IconIds.ic_check_secondary_24dp,
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    )
                )

                // weight(1f) gives the date all leftover row width, which pushes the status label,
                // when present, to the end of the row.
                TextCaptionNeutral80Regular(
                    text = claim.formatClaimDate(),
                    modifier = Modifier
                        .align(
                            Alignment.CenterVertically
                        )
                        .weight(1f)
                )

                // The same isRecent check controls both this submitted label and the reminder box
                // further down, so the two appear together.
                if (claim.isRecent()) {
                    OutlinedLabel(
                        id = StringIds.ss_db_claim_status_submitted,
                        modifier = Modifier.align(
                            Alignment.CenterVertically
                        )
                    )
                }
            }

            ColumnSpacer.spacer4()

            TextBody2Neutral80RegularStyled(
                text = claim.receiptNamesString()
            )

            ColumnSpacer.spacer2()

            // The claim total is passed as a format argument into the string resource, not shown
            // on its own.
            TextBody1Neutral80Bold(
                text = stringResource(StringIds.ss_db_claim_item_total, claim.model.total),
            )

            if (claim.isRecent()) {
                ColumnSpacer.spacer2()

                TextBody2Neutral80Regular(
                    textResId = StringIds.ss_db_claim_reminder,
                    modifier = Modifier.background(
                        color = MaterialTheme.appColors.sectionBackground,
                        shape = MaterialTheme.shapes.medium
                    )
                        .padding(AppDimens.dimenSlot6)
                        .wrapContentSize()
                )
            }

            ColumnSpacer.spacer3()

            // The lambda captures this card's claim, so the shared onClick handler can tell which
            // claim was tapped.
            TextButtonSecondaryRes(
                textRes = StringIds.ss_db_button_text,
                onClick = { onClick(claim) }
            )
        }
    }
}

/**
 * Holds the expandable body as a top-level value typed with an AnimatedVisibilityScope receiver,
 * so it can be passed directly as AnimatedVisibility content.
 */
val howItWorksLambda: @Composable AnimatedVisibilityScope.() -> Unit =  {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.appColors.sectionBackground)
            .padding(
                start = AppDimens.dimenSlot4,
                top = AppDimens.dimenSlot6,
                end = AppDimens.dimenSlot4,
                bottom = AppDimens.dimenSlot6
            )
    ) {
        // Steps come from HowItWorksStep.testData. As with the claim list, spacers go only between
        // rows.
        val howItWorksSteps = HowItWorksStep.testData
        howItWorksSteps.forEachIndexed { idx, step ->
            howItWorksRowItemView(step, Modifier)
            if (idx != howItWorksSteps.lastIndex) {
                ColumnSpacer.spacer4()
            }
        }
    }
}

@Composable
fun howItWorksView(
    initiallyExpanded: Boolean,
    onButtonClick: () -> Unit = {}
) {
    // initiallyExpanded is read only the first time this call site composes, so later changes to
    // the argument do not reset the flag. The two when branches in ssDashboardComposeView are
    // separate call sites. Switching between an empty and a non-empty list therefore starts fresh
    // state with that branch's initial value.
    val expanded = remember {
        mutableStateOf(initiallyExpanded)
    }

    // Remembering the lambda keeps one instance across recompositions. Each tap flips the shared
    // expanded state.
    val toggle = remember {
        { expanded.value = !expanded.value }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(MaterialTheme.appColors.sectionBackground)
            .padding(
                start = AppDimens.dimenSlot4,
                top = AppDimens.dimenSlot6,
                end = AppDimens.dimenSlot4,
                bottom = AppDimens.dimenSlot6
            )
    ) {

        // The header row puts the title with the toggle icon beside it. A weighted spacer then
        // pushes the secondary button to the far end.
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = AppDimens.dimenSlot4)
        ) {
            textH6PrimaryFromResource(
                resId = R.string.common_how_it_works,
                modifier = Modifier.setTestTag(R.string.test_tag_ohs_how_it_works)
            )

            // The icon reflects expanded.value and toggles it. This is the only control that opens
            // or closes the section.
            DropdownIcon(
                expanded = expanded.value,
                tint = MaterialTheme.appColors.iconTint,
                onClick = toggle
            )

            Spacer(modifier = Modifier.weight(1f))

            // This button calls onButtonClick from the parent and does not change the expanded
            // state.
            TextButtonSecondaryRes(
                modifier = Modifier.setTestTag(R.string.test_tag_ss_claims_info),
                onClick = onButtonClick,
                textRes = StringIds.ss_db_how_it_works_button,
            )
        }

        // Height animates in and out with expandVertically and shrinkVertically whenever
        // expanded.value changes.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
            content = howItWorksLambda,
        )
    }
}

/**
 * Draws one step as an icon, a spacer and the step text. The text is resolved once and reused for
 * both display and the test tag.
 */
@Composable
fun howItWorksRowItemView(
    step: HowItWorksStep,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = AppDimens.dimenSlot4)
    ) {
        AppImage(id = step.iconRes)

        RowSpacer.spacer4()

        val text = stringResource(step.textRes)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The test tag is built from a resource id and the step's own text, so rows with
            // different text get different tags.
            TextSubtitle1Neutral80BoldText(
                text = text,
                modifier = Modifier.testTag(
                    TestAccessibilityId.toTestTag(R.string.test_tag_booking_bottom_section_row_message, text)
                )
            )
        }
    }
}
