/*
 * Renders a rewards screen from a shared view state by switching on the rewards state: an error
 * view with retry, a loading spinner, or, once loaded, a reward-info card, a partners heading and
 * description, and one row per partner. The public composable lays out the screen and hands each
 * partner to a private row composable, along with both callbacks and the list index. Both
 * callbacks receive the partner id, not the index. Nothing here holds state, and each
 * recomposition reads vmState again.
 */
package activity.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import com.mivania.components.StorageReferenceImage
import components.divider.DividerNeutral20
import di.report.PartnerState
import di.report.PartnerViewData
import app.common.setTestTag
import app.ui.feedback.textH6PrimaryFromResource
import app.image.AppImage
import app.resources3.StringIds
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80.regularResource
import app.text.body1.TextBody1Neutral80.regularString
import app.theme.AppDimens as MeldavexDimens
import app.ui.textbody2.TextBody2PrimaryRegular
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.components.textbutton.TextButtonSecondaryResource

/**
 * All callbacks default to no-ops, so callers can pass just the state. onRetry reaches only the
 * error view, while onRedeem and onPartnerClick reach only partner rows.
 */
@Composable
fun MeldavexRewardComposeView(
    vmState: SharedHomeViewState,
    onRetry: () -> Unit = {},
    onRedeem: (Int) -> Unit = {},
    onPartnerClick: (Int) -> Unit = {},
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = MeldavexDimens.dimenSlot6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This spacer sits before the when, so it shows in every state, including states that
            // draw nothing else.
            with(ColumnSpacer) { spacer8() }
            // Binding uiState lets the Error branch read errorCode through a smart cast. Any other
            // state falls to else and draws nothing below the spacer.
            when (val uiState = vmState.rewardsState.state) {
                is PartnerState.Error -> {
                    ErrorView(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onRetry,
                        errorCode = uiState.errorCode
                    )
                }
                PartnerState.Loading -> LoadingView(progressColor = getAppColors(MaterialTheme).progressIndicator)
                PartnerState.Loaded -> {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .background(getAppColors(MaterialTheme).cardBackground, RoundedCornerShape(MeldavexDimens.dimenSlot3))
                            .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot4),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AppImage(id = MeldavexDrawables.ic_present)
                        with(RowSpacer) { rowSpacer4() }
                        TextBody2PrimaryRegular(
                            text = vmState.getRewardInfo(),
                            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_home_reward_info)
                        )
                    }
                    with(ColumnSpacer) { spacer8() }
                    textH6PrimaryFromResource(
                        resId = StringIds.meldavex_mr_title_partners,
                        modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_our_partners)
                    )
                    with(ColumnSpacer) { spacer4() }
                    regularResource(
                        stringRes = StringIds.meldavex_mr_conent_redeem_info,
                        modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_our_partners_description)
                    )
                    with(ColumnSpacer) { spacer6() }
                    // Rows follow list order. An empty list leaves the heading and description
                    // with no rows. The index is used only in each row's test tags.
                    vmState.rewardsState.partners.forEachIndexed { index, partner ->
                        MeldavexCyteRelView(partner = partner, onRedeem = onRedeem, onClick = onPartnerClick, index = index)
                    }

                }
                else -> {}
            }

        }
    }
}

/**
 * Each row draws its divider above itself, so the first row is separated from the description and
 * the last row has none below.
 */
@Composable
private fun MeldavexCyteRelView(
    partner: PartnerViewData,
    onRedeem: (Int) -> Unit,
    onClick: (Int) -> Unit,
    index: Int,
) {
    Column {
        DividerNeutral20()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(partner.id) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null iconUrl skips the logo, but the spacer after it still renders.
            partner.iconUrl?.let { logo ->
                StorageReferenceImage(
                    modifier = Modifier
                        .padding(vertical = MeldavexDimens.dimenSlot6)
                        .size(MeldavexDimens.dimenSlot16),
                    storageReference = logo
                )
            }
            with(RowSpacer) { rowSpacer4() }
            // weight(1f) gives this column all remaining width, which pushes the redeem button to
            // the row's end.
            Column(modifier = Modifier.weight(1f)) {
                regularString(
                    stringVal = partner.name,
                    modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_partner_name, index)
                )
                with(ColumnSpacer) { spacer2() }
                // Where the partner can be redeemed: in store and/or online
                Row {
                    // A spacer follows only the in-store tag. With both flags set, the tags are
                    // separated. With only online set, there is no leading gap. With neither set,
                    // this row is empty.
                    if (partner.inStore) {
                        TextOldCaption(
                            text = stringResource(StringIds.meldavex_mr_label_in_store),
                            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_partner_tag_in_store, index)
                        )
                        with(RowSpacer) { rowSpacer2() }
                    }
                    if (partner.online) {
                        TextOldCaption(
                            text = stringResource(StringIds.meldavex_mr_label_online),
                            color = getAppColors(MaterialTheme).onlineTag,
                            modifier = Modifier.setTestTag(StringIds.test_tag_meldavex_partner_tag_online, index)
                        )
                    }
                }
            }
            // With redeemEnabled false, no button is drawn and only the whole-row click remains.
            if (partner.redeemEnabled) {
                TextButtonSecondaryResource(
                    resId = StringIds.meldavex_mr_label_redeem,
                    modifier = Modifier
                        .clip(RoundedCornerShape(MeldavexDimens.dimenSlot6))
                        .background(getAppColors(MaterialTheme).cardBackground)
                        .clickable { onRedeem(partner.id) }
                        .padding(horizontal = MeldavexDimens.dimenSlot6, vertical = MeldavexDimens.dimenSlot4)
                )
            }
        }
    }
}
