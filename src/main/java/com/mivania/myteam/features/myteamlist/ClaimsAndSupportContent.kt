/*
 * Renders three cards into the surrounding column in a fixed order: claims, policy, then support
 * chat. Each card is a myTeamCardViewEntry call that reads its own part of MyTeamViewState. The
 * claims and policy cards pass an item callback and a details callback to createClickAction, which
 * turns them into the card's details handler. The chat card gets its section from the view state
 * and sets no details or more-info handler.
 */
package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivania.app.features.multidialer.PhoneNumber
import myteam.model.ClaimsTeam
import myteam.model.EvneVik
import resources.R

/**
 * Every card forwards the same onSectionClick. The content, item and details callbacks are
 * separate for each card.
 */
@Composable
internal fun ColumnScope.ClaimsAndSupportContent(
    viewState: MyTeamViewState,
    onClaimsItemClick: (String) -> Unit,
    onClaimsDetailsClick: (List<PhoneNumber>) -> Unit,
    onClaimsCardClick: () -> Unit,
    onSectionClick: (String?) -> Unit,
    onPolicyItemClick: (String) -> Unit,
    onPolicyDetailsClick: (List<PhoneNumber>) -> Unit,
    onPolicyCardClick: () -> Unit,
    onSupportChatClick: () -> Unit,
) {
    // Both callbacks go to createClickAction, and its result becomes the card's details handler.
    // onMoreInfoClick is null, so this card has no more-info action.
    myTeamCardViewEntry(
        data = viewState.claimsViewData.uiState,
        section = ClaimsTeam.INSTANCE,
        onContentClick = onClaimsCardClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_claims_team),
        onMoreInfoClick = null,
        onDetailsClick = viewState.claimsViewData.createClickAction(
            onClaimsItemClick,
            onClaimsDetailsClick
        ),
    )
    // Works like the claims card, but uses policyViewData and the fixed EvneVik section, and takes
    // the policy callbacks.
    myTeamCardViewEntry(
        data = viewState.policyViewData.uiState,
        section = EvneVik.INSTANCE,
        onContentClick = onPolicyCardClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_policy_team),
        onMoreInfoClick = null,
        onDetailsClick = viewState.policyViewData.createClickAction(
            onPolicyItemClick,
            onPolicyDetailsClick
        ),
    )
    // Unlike the two cards above, the section here is whatever chatSupportViewData.data holds
    // rather than a fixed instance. onDetailsClick and onMoreInfoClick are left at the entry's
    // defaults.
    myTeamCardViewEntry(
        data = viewState.chatSupportViewData.uiState,
        section = viewState.chatSupportViewData.data,
        onContentClick = onSupportChatClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_vhi_support_chat),
    )
}
