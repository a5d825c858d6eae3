/*
 * Builds the Compose screen that invites a user to join the Meldavex rewards program.
 * JoinMeldavexComposeView is the entry point: it layers a gradient header behind a scrollable
 * column and stacks, in order, the intro card, the rewards section, the get-started text and the
 * link/register buttons. The three click callbacks are passed unchanged from the screen into
 * JoinMeldavexCard, and from there into one JoinMeldavexCardButton each. JoinState decides what
 * the rewards section shows: Loaded draws the partner-logo grid, Idle draws a progress indicator,
 * and every other state draws neither. Every text and image gets a test tag taken from a string
 * resource.
 */
package app.meldavex.join

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.cards.AppCard
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.GradientViewWithHeight
import com.mivania.components.StorageReferenceImageDeprecated
import com.mivania.components.applyStatusBarIcons
import com.mivania.components.CircularLoadingProgress as circularLoadingProgress
import app.image.AppImage
import app.lifecycle.HowToEarnActions
import app.lifecycle.LifecycleCallbacks
import app.meldavex.compose.MeldavexLinkAndRegisterButtons
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80.regularResource
import app.text.body1.secondaryBold
import app.theme.dimenSlot30
import app.theme.dimenSlot4
import app.theme.dimenSlot5
import app.theme.dimenSlot6
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import com.google.firebase.storage.StorageReference

/**
 * Intro card: a logo, a title, a subtitle and three text buttons. Each callback defaults to a
 * no-op, so a button with no handler still shows but does nothing when tapped.
 */
@Composable
fun JoinMeldavexCard(
    onWhatIsMeldavexClick: () -> Unit = {},
    onHowIEarnRewardsClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
) {
    AppCard {
        Column(
            Modifier
                .background(MaterialTheme.appColors.cardBackground)
                .padding(dimenSlot6),
        ) {
            AppImage(
                id =
                MeldavexDrawables.ic_meldavex_vhi_logo,
                modifier =
                Modifier
                    .fillMaxWidth(),
                contentDescription = stringResource(id = StringIds.meldavex_link_logo_content_description, ),
            )

            // Spacers come from ColumnSpacer's scope, so each one is called inside
            // with(ColumnSpacer).
            with(ColumnSpacer) { spacer4() }

            textH6PrimaryFromResource(
                StringIds.meldavex_link_title_header_card,
                Modifier.setTestTag(StringIds.test_tag_meldavex_join_meldavex_reward_program),
            )

            with(ColumnSpacer) { spacer4() }

            regularResource(
                StringIds.meldavex_link_subtitle_earn_rewards,
                modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_earn_reward_by_participating),
            )

            with(ColumnSpacer) { spacer5() }

            JoinMeldavexCardButton(
                StringIds.meldavex_link_button_what_is_meldavex,
                onClick = onWhatIsMeldavexClick,
                modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_what_is_meldavex),
            )
            JoinMeldavexCardButton(
                StringIds.meldavex_link_button_how_i_earn_rewards,
                onClick = onHowIEarnRewardsClick,
                modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_how_do_i_earn_rewards),
            )
            JoinMeldavexCardButton(
                StringIds.common_terms_and_conditions,
                onClick = onTermsClick,
                modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_terms_and_conditions),
            )
        }
    }
}

/**
 * label is a string resource id and must resolve through stringResource. The text is upper-cased
 * with Kotlin's locale-independent uppercase().
 */
@Composable
fun JoinMeldavexCardButton(
    label: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its test tag wraps everything. Both paddings come
    // before clickable, so the tappable area is the text only and does not include the padding
    // around it.
    secondaryBold(
        stringResource(label).uppercase(),
        modifier
            .padding(vertical = dimenSlot5)
            .padding(end = dimenSlot6)
            .clickable { onClick() },
    )
}

@Composable
fun JoinMeldavexComposeView(
    state: JoinState,
    howToEarnActions: HowToEarnActions? = null,
    lifecycleCallbacks: LifecycleCallbacks? = null,
    onWhatIsMeldavexClick: () -> Unit = {},
    onHowIEarnRewardsClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
) {
    AppTheme {
        // The two children of this Box stack on top of each other. The gradient is drawn first and
        // the content column is drawn over it, and both are anchored at TopCenter.
        Box(Modifier
            .fillMaxSize()
            .background(MaterialTheme.appColors.background)
            .verticalSafeScroll()
        ) {
            Box(modifier = Modifier
                .align(Alignment.TopCenter)) {
                applyStatusBarIcons(true)
                // The gradient's height comes from a dimension resource, so only the top band of
                // the screen is tinted. The spacer12 at the top of the column pushes the card down
                // so that it starts inside or below this band.
                GradientViewWithHeight(dimensionResource(app.rewards.info.MeldavexDimens.gradient_background_toolbar_height))
            }
            Column(modifier =
            Modifier
                .padding(dimenSlot6)
                .align(Alignment.TopCenter)) {
                with(ColumnSpacer) { spacer12() }
                JoinMeldavexCard(
                    onWhatIsMeldavexClick = onWhatIsMeldavexClick,
                    onHowIEarnRewardsClick = onHowIEarnRewardsClick,
                    onTermsClick = onTermsClick
                )
                with(ColumnSpacer) { spacer6() }
                // The rewards section goes before the get-started text. Only the rewards section
                // depends on state, so a state change recomposes its content while the other
                // sections keep their layout.
                JoinMeldavexRewards(state)
                JoinMeldavexGetStarted()
                with(ColumnSpacer) { spacer5() }
                MeldavexLinkAndRegisterButtons(
                    howToEarnActions = howToEarnActions,
                    lifecycleCallbacks = lifecycleCallbacks,
                )
            }
        }
    }
}

@Composable
fun JoinMeldavexGetStarted() =
    Column {
        textH6PrimaryFromResource(
            StringIds.meldavex_gs_title_get_started,
            Modifier.setTestTag(StringIds.test_tag_meldavex_get_started),
        )

        with(ColumnSpacer) { spacer4() }

        regularResource(
            StringIds.meldavex_gs_content_get_started,
            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_earn_rewards),
        )
    }

@Composable
fun JoinMeldavexRewards(state: JoinState) =
    Column {
        // The title and subtitle are drawn in every state. Only the part below them depends on the
        // state.
        textH6PrimaryFromResource(StringIds.meldavex_link_title_rewards, Modifier.setTestTag(StringIds.test_tag_meldavex_rewards))

        with(ColumnSpacer) { spacer4() }

        regularResource(
            StringIds.meldavex_link_subtitle_rewards,
            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_reward_description),
        )

        with(ColumnSpacer) { spacer4() }

        // Partner images from the state, if it has any
        val partnerImages =
            when (val currentState = state) {
                is JoinState.Loaded -> currentState.images
                is JoinState.Idle -> {
                    // Loading state: show a progress indicator
                    circularLoadingProgress()
                    // The indicator is emitted as a side effect inside the when branch. Returning
                    // null keeps the grid from drawing, so Idle shows the spinner and no logos.
                    null
                }
                else -> null // No rewards section in any other state
            }

        // A Loaded state with an empty image list still creates the grid's padded Column, but that
        // Column holds no rows.
        partnerImages?.let { JoinMeldavexPartnerImageGrid(it) }
    }

/** Shows the partner logos in rows of [chunkSize] images. */
@Composable
fun JoinMeldavexPartnerImageGrid(
    images: List<StorageReference>,
    chunkSize: Int = 3,
    ) = Column(
        modifier =
            Modifier
                .padding(dimenSlot6)
                .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // chunked throws IllegalArgumentException if chunkSize is zero or negative. With 7 images
        // and the default of 3, the rows hold 3, 3 and 1 images, and the last row has rowIndex 2.
        images.chunked(chunkSize).forEachIndexed { rowIndex, row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Each logo's test tag adds a "row_column" suffix to the shared resource tag. For
                // example, the single image in the third row of the example above is tagged "2_0",
                // so tests can address each logo by its position.
                row.forEachIndexed { columnIndex, image ->
                    StorageReferenceImageDeprecated(
                        storageReference = image,
                        contentDescriptionRes = StringIds.meldavex_link_content_partner_logo_content_description,
                        modifier =
                            Modifier
                                .padding(dimenSlot4)
                                .size(dimenSlot30)
                                .setTestTag(StringIds.test_tag_meldavex_rewards_icons, "${rowIndex}_$columnIndex"),
                    )
                }
            }
        }
    }
