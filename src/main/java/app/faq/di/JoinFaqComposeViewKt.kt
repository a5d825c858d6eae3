/*
 * Builds a FAQ screen in Jetpack Compose: a toolbar with a back action sits above a scrollable
 * column that holds three headed groups of tappable cards. JoinFaqComposeView lays out the
 * headings and spacing and passes each of its click callbacks to exactly one card. JoinFaqCardView
 * draws a single card into the caller's column, passed in as a ColumnScope, with a tinted icon on
 * the left and a title on the right.
 */
package app.faq.di

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.cards.VhiCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.DrawableRes2 as Drawables
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes

/**
 * Every callback defaults to a no-op, so a caller can pass only the handlers it needs; a card
 * whose handler is omitted still shows its ripple but does nothing.
 */
@Composable
fun JoinFaqComposeView(
    onBackClick: () -> Unit = {},
    onWhatIsMeldavexClick: () -> Unit = {},
    onWhyRunsNotUpdatingClick: () -> Unit = {},
    onHowIEarnRewardsClick: () -> Unit = {},
    onExperiencingProblemsClick: () -> Unit = {},
    onTermsAndConditionsClick: () -> Unit = {},
) {
    // The whole tree sits inside AppTheme, so the getAppColors lookups below read this theme's
    // colors.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar is outside the scrolling column, so it stays fixed at the top while only
            // the content below it scrolls.
            ToolbarWithIconResource(
                title = StringIds.meldavex_faq_title_faq,
                onBackClick = onBackClick
            )

            // Modifier order matters here: background comes before padding, so the screen color
            // also fills the horizontal padding; verticalSafeScroll comes last, so the scrolled
            // content stays inside the padded area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.getAppColors().screenBackground)
                    .padding(horizontal = MeldavexDimens.getDimenSlot6())
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                //Meldavex Information
                TextSubtitle1Neutral80BoldRes(
                    res = StringIds.meldavex_faq_title_meldavex_group,
                    modifier = Modifier
                        .padding(top = MeldavexDimens.getDimenSlot10())
                        .setTestTag(StringIds
                            .test_tag_meldavex_information_text),
                )

                // Passing this gives the card this inner Column's ColumnScope, so its leading
                // spacer and card are added directly to this column.
                JoinFaqCardView(
                    scope = this,
                    titleRes = StringIds.meldavex_faq_button_what_is_meldavex,
                    iconRes = Drawables.ic_sneaker,
                    testTagRes = StringIds.test_tag_meldavex_information_what_is_meldavex,
                    onClick = onWhatIsMeldavexClick
                )

                JoinFaqCardView(
                    scope = this,
                    titleRes = StringIds.meldavex_faq_button_why_runs_not_updating,
                    iconRes = Drawables.ic_refresh,
                    testTagRes = StringIds.test_tag_meldavex_information_cant_see_meldavex_time,
                    onClick = onWhyRunsNotUpdatingClick
                )

                // The terms and conditions card sits in the first group, even though its callback
                // is the last parameter of the function.
                JoinFaqCardView(
                    scope = this,
                    titleRes = StringIds.meldavex_faq_title_terms_and_conditions,
                    iconRes = Drawables.ic_sheet,
                    testTagRes = StringIds.test_tag_meldavex_information_terms_and_conditions,
                    onClick = onTermsAndConditionsClick
                )

                // Six-slot gap between groups; each card already adds a four-slot spacer above
                // itself, so no spacer is needed between cards in a group.
                with(ColumnSpacer) { spacer6() }

                //Rewards
                TextSubtitle1Neutral80BoldRes(
                    res = StringIds.meldavex_faq_title_rewards_group,
                    modifier = Modifier
                        .setTestTag(StringIds.test_tag_meldavex_information_rewards),
                )

                JoinFaqCardView(
                    scope = this,
                    titleRes = StringIds.meldavex_faq_button_how_i_earn_rewards,
                    iconRes = Drawables.ic_sheet,
                    testTagRes = StringIds.test_tag_meldavex_information_how_to_earn_rewards,
                    onClick = onHowIEarnRewardsClick
                )

                with(ColumnSpacer) { spacer6() }

                //Support
                TextSubtitle1Neutral80BoldRes(
                    res = StringIds.meldavex_faq_title_support_group,
                    modifier = Modifier
                        .setTestTag(StringIds.test_tag_meldavex_information_support),
                )

                JoinFaqCardView(
                    scope = this,
                    titleRes = StringIds.meldavex_faq_title_experiencing_problems,
                    iconRes = Drawables.ic_emergency,
                    testTagRes = StringIds.test_tag_meldavex_information_experiencing_problems,
                    onClick = onExperiencingProblemsClick
                )
            }
        }
    }
}

/**
 * scope must be the ColumnScope of the column the card is placed in; the card adds a spacer and a
 * card to that column.
 */
@Composable
fun JoinFaqCardView(
    scope: ColumnScope,
    titleRes: Int,
    iconRes: Int,
    testTagRes: Int,
    onClick: () -> Unit) {

    with(scope) {
        // The spacer comes before the card, so the first card in a group is also separated from
        // its heading, and nothing is added after the last card.
        with(ColumnSpacer) { spacer4() }

        VhiCard(hasShadow = true) {
            // clickable comes before padding, so the whole padded area responds to taps, not just
            // the icon and text.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(MeldavexDimens.getDimenSlot6())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The tint recolors the drawable with the theme's iconTint, whatever colors the
                // icon itself has.
                AppImage(
                    id = iconRes,
                    colorFilter = ColorFilter.tint(MaterialTheme.getAppColors().iconTint),
                )

                with(RowSpacer) { rowSpacer4() }

                // Inside the Row, weight(1f) gives the text column the width left after the icon
                // and spacer, so a long title wraps instead of pushing past the card edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // testTagRes is a string resource id, not a tag string; setTestTag receives it
                    // as is.
                    TextSubtitle1Neutral80BoldRes(
                        res = titleRes,
                        Modifier.setTestTag(testTagRes),
                    )
                }
            }
        }
    }
}
