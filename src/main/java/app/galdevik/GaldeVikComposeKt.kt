package app.galdevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.common.verticalSafeScroll
import components.divider.DividerNeutral20
import app.image.DrawableImage
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.text2.TextCaptionNeutral80
import app.ui.theme.AppTheme
import app.components.ToolbarWithIconResource
import com.mivania.components.TextButtonSecondaryRes

/**
 * Draws one row with the icon on the left and the text column on the right. The divider sits
 * inside the text column, so it spans only the width after the icon rather than the full row. The
 * Int testTag is handed to setTestTag on the text.
 */
@Composable
fun howDoEarnItemView(item: HowToEarnItemState, testTag: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        DrawableImage(modifier = Modifier.padding(MeldavexDimens.dimenSlot6), drawableId = item.painter)
        RowSpacer.spacer2()
        Column(
            modifier = Modifier.padding(end = MeldavexDimens.dimenSlot6),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            TextBody1Neutral80.regularString(
                item.text,
                modifier = Modifier
                    .padding(vertical = MeldavexDimens.dimenSlot6)
                    .setTestTag(testTag)
            )

            // Only rows with showDivider set get a line under their text. The calendar row does
            // not pass this flag, so it uses the declared default of HowToEarnItemState.
            if (item.showDivider) {
                DividerNeutral20()
            }
        }
    }
}

/**
 * Stacks the link button above the register text button. Each button only calls the lambda it is
 * given.
 */
@Composable
fun howToEarnButtons(onLinkMyAccountClick: () -> Unit, onRegisterClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The arguments are positional (click handler, modifier, label id), so they must follow
        // ContainedButton's parameter order.
        ContainedButton(
            onLinkMyAccountClick,
            Modifier.padding(horizontal = MeldavexDimens.dimenSlot6),
            StringIds.meldavex_link_button_link_my_account
        )
        ColumnSpacer.spacer4()
        TextButtonSecondaryRes(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MeldavexDimens.dimenSlot6),
            textRes = StringIds.meldavex_wip_button_register,
            onClick = onRegisterClick
        )
        // The trailing spacer leaves room under the buttons at the end of the scroll.
        ColumnSpacer.spacer8()
    }
}

/**
 * Every callback defaults to a no-op lambda, so a caller may pass only the state.
 */
@Composable
fun galdeVikComposeView(
    state: GaldeVikViewState,
    onBackClick: () -> Unit = {},
    onLinkMyAccountClick: () -> Unit = {},
    onRegisterClick: () -> Unit = {},
) {
    // The background colour is read from MaterialTheme inside AppTheme, so it picks up the app
    // theme rather than the default one.
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
        ) {
            // The toolbar sits outside the scrolling column, so it stays in place while the
            // content below it scrolls.
            ToolbarWithIconResource(
                StringIds.meldavex_hdier_title_how_i_earn_rewards,
                onBackClick = onBackClick,
            )
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
            ) {
                ColumnSpacer.spacer8()
                // align(CenterHorizontally) overrides the column's Start alignment for the logo
                // only.
                DrawableImage(
                    MeldavexDrawables.ic_meldavex_vhi_logo,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                ColumnSpacer.spacer8()
                // The first two rows use fixed resource strings, which are resolved with
                // stringResource during composition.
                howDoEarnItemView(
                    HowToEarnItemState(
                        painter = MeldavexDrawables.ic_meldavex_sneaker,
                        text = stringResource(StringIds.meldavex_hdier_content_how_i_earn_rewards_shoe_text),
                        showDivider = true
                    ),
                    StringIds.test_tag_meldavex_earn_rewards_description_five_events
                )
                howDoEarnItemView(
                    HowToEarnItemState(
                        painter = MeldavexDrawables.ic_meldavex_coin,
                        text = stringResource(StringIds.meldavex_hdier_content_how_i_earn_rewards_coin_text),
                        showDivider = true
                    ),
                    StringIds.test_tag_meldavex_earn_rewards_description_your_rewards
                )
                // The partner row takes its text straight from state.partnerCopy, not from a
                // resource. It animates in or out whenever hasPartnerCopy changes between
                // recompositions.
                AnimatedVisibility(state.hasPartnerCopy()) {
                    howDoEarnItemView(
                        HowToEarnItemState(
                            painter = MeldavexDrawables.ic_present,
                            text = state.partnerCopy,
                            showDivider = true
                        ),
                        StringIds.test_tag_meldavex_earn_rewards_description_partners
                    )
                }
                howDoEarnItemView(
                    HowToEarnItemState(
                        painter = MeldavexDrawables.ic_meldavex_calendar,
                        text = stringResource(StringIds.meldavex_hdier_content_how_i_earn_rewards_calendar_text)
                    ),
                    StringIds.test_tag_meldavex_earn_rewards_description_activity_history
                )
                // state.rewardsEndDate is passed as the format argument of the caption string. The
                // caption is shown only while hasRewardsEndDate is true.
                AnimatedVisibility(state.hasRewardsEndDate()) {
                    TextCaptionNeutral80.regular(
                        stringResource(
                            StringIds.meldavex_hdier_content_how_i_earn_rewards_description_text,
                            state.rewardsEndDate
                        ),
                        modifier = Modifier
                            .padding(MeldavexDimens.dimenSlot6)
                            .setTestTag(StringIds.test_tag_meldavex_earn_rewards_description_claiming_info)

                    )
                }
                ColumnSpacer.spacer8()
                // The link and register buttons are offered only while isNotLinked holds. When it
                // turns false, the column ends after the spacer above.
                AnimatedVisibility(state.isNotLinked()) {
                    howToEarnButtons(
                        onLinkMyAccountClick = onLinkMyAccountClick,
                        onRegisterClick = onRegisterClick
                    )
                }
            }
        }
    }
}
