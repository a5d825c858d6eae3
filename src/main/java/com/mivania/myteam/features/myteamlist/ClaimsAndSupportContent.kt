package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import myteam.model.ClaimsTeam
import myteam.model.EvneVik
import resources.R

/**
 * Emits the claims, policy and support chat cards in call order. unreadCount is nullable and goes
 * to the chat card unchanged.
 */
@Composable
internal fun ColumnScope.ClaimsAndSupportContent(
    viewState: MyTeamUiState,
    onClaimsItemClick: (ClaimData?) -> Unit,
    onClaimsDetailsClick: (ClaimsDetailData?) -> Unit,
    onClaimsCardClick: () -> Unit,
    onSectionClick: (MyTeamSection) -> Unit,
    onPolicyItemClick: (PanelDetails?) -> Unit,
    onPolicyDetailsClick: (String) -> Unit,
    onPolicyCardClick: () -> Unit,
    onSupportChatClick: () -> Unit,
    unreadCount: Int?,
) {
    // Both callbacks go to detailsClickAction, and its result becomes the card's details handler.
    // onMoreInfoClick is null, so this card has no more-info action.
    myTeamCardViewEntry(
        data = viewState.claimsViewData.viewData,
        section = ClaimsTeam,
        onContentClick = onClaimsCardClick,
        onSectionClick = onSectionClick,
        isV2Team = viewState.claimsViewData.isV2Team,
        testTag = stringResource(R.string.test_tag_my_team_claims_team),
        onMoreInfoClick = null,
        onDetailsClick = viewState.claimsViewData.detailsClickAction(
            onClaimsItemClick,
            onClaimsDetailsClick
        ),
    )
    myTeamCardViewEntry(
        data = viewState.policyViewData.viewData,
        section = EvneVik,
        onContentClick = onPolicyCardClick,
        onSectionClick = onSectionClick,
        isV2Team = viewState.policyViewData.isV2Team,
        testTag = stringResource(R.string.test_tag_my_team_policy_team),
        onMoreInfoClick = null,
        onDetailsClick = viewState.policyViewData.detailsClickAction(
            onPolicyItemClick,
            onPolicyDetailsClick
        ),
    )
    // The section comes from chatSupportViewData rather than a fixed model object, unlike the
    // other cards.
    myTeamCardViewEntry(
        data = viewState.chatSupportViewData.viewData,
        section = viewState.chatSupportViewData.section,
        onContentClick = onSupportChatClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_vhi_support_chat),
        badgeCount = unreadCount,
    )
}
