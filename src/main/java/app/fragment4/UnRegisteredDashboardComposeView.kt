/*
 * Renders the dashboard shown before registration: a themed column with a back toolbar above a
 * scrolling body. The body stacks an intro card with a register button, an optional announcement
 * banner, and the bottom details view. All of it is fed from DashboardState.remoteConfig. Back and
 * register taps go straight to the caller's lambdas, and the view keeps no state of its own.
 */
package app.fragment4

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
import androidx.compose.ui.unit.dp
import announcement.banner.disclaimerView as DisclaimerView
import app.cards.AppCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.ui.feedback.TextH6Primary
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80Regular
import app.theme.AppDimens as MeldavexDimens
import app.ui.bottomdetails.BottomDetailsView
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.components.GradientViewWithHeight
import app.components.ToolbarWithIconResource
import app.resources.StringIds

/**
 * Both callbacks default to no-ops, so the view can be called with state alone, and taps then do
 * nothing.
 */
@Composable
internal fun UnRegisteredDashboardComposeView(
    vmState: DashboardState,
    onBackClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
) {

    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The toolbar sits outside the scrolling column, so it stays in place while the body
            // scrolls. Its title and the card copy come from drawableres.StringIds, while the test
            // tags use the imported app.resources.StringIds.
            ToolbarWithIconResource(
                title = drawableres.StringIds.un_rd_title,
                onBackClick = onBackClick,
            )
            // fillMaxSize with the vertical scroll modifier makes the body take the rest of the
            // screen and scroll when the card, banner and details are taller than it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ServiceIntroSectionCardView(onRegisterClick)
                // The banner and the 8 spacer before it appear only when announcementBanner is
                // non-empty. With an empty string, the card is followed directly by the single
                // spacer below.
                if (vmState.remoteConfig.hasAnnouncementBanner) {
                    ColumnSpacer.spacer8()
                    DisclaimerView(
                        modifier = Modifier
                            .padding(horizontal = MeldavexDimens.getDimenSlot6())
                            .setTestTag(app.resources.StringIds.test_tag_positive_mind_home_announcement),
                        text = vmState.remoteConfig.announcementBanner,
                        visible = vmState.remoteConfig.hasAnnouncementBanner,
                    )
                }
                ColumnSpacer.spacer8()

                // Receives the whole remote-config model rather than selected strings.
                BottomDetailsView(vmState.remoteConfig)
            }
        }
    }
}

/**
 * Builds the intro card with a heading, a summary and a register button, and passes onClick to the
 * button unchanged.
 */
@Composable
private fun ServiceIntroSectionCardView(
    onClick: () -> Unit,
) {
    // Box draws its children in call order, so the 110 dp gradient is drawn first and the card is
    // laid over its top. Both are anchored to the top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        GradientViewWithHeight(
            height = 110.dp
        )
        AppCard(
            modifier = Modifier.padding(horizontal = MeldavexDimens.getDimenSlot6())
        ) {
            // The inner padding uses the same slot as the card's horizontal margin, so the text is
            // inset from the card edge by that same amount.
            Column(
                modifier = Modifier
                    .padding(all = MeldavexDimens.getDimenSlot6())
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextH6Primary(
                    modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_header),
                    resId = drawableres.StringIds.un_rd_title_programme
                )
                ColumnSpacer.spacer2()
                TextBody1Neutral80Regular(
                    modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_description),
                    text = drawableres.StringIds.un_rd_service_summary,
                )
                ColumnSpacer.spacer4()
                // The button's only action is the caller's lambda, so any navigation happens
                // there.
                ContainedButton(
                    onClick = onClick,
                    modifier = Modifier.setTestTag(StringIds.test_tag_positive_mind_home_register_now),
                    textId = drawableres.StringIds.un_rd_button_register_now,
                )
            }
        }
    }
}
