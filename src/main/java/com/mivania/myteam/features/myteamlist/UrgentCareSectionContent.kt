/*
 * Renders three urgent-care cards in order: SwiftCare, ZennoVia, then Galsarex. Each reads its own
 * view data from MyTeamViewState and forwards onSectionClick. Only the Galsarex card uses a
 * uiState wrapper and a section built from live data.
 */
package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import myteam.model.Galsarex
import myteam.model.SwiftCare
import myteam.model.ZennoVia
import resources.R

/**
 * onGalsarexDetailsClick is wired only to the Galsarex card's more-info action. onUrgentCareClick
 * opens the SwiftCare card's content.
 */
@Composable
internal fun ColumnScope.UrgentCareSectionContent(
    viewState: MyTeamViewState,
    onUrgentCareClick: () -> Unit,
    onSectionClick: (String?) -> Unit,
    onZennoViaClick: () -> Unit,
    onGalsarexClick: () -> Unit,
    onGalsarexDetailsClick: () -> Unit,
) {
    // The view data is passed directly, and the section is the fixed SwiftCare instance.
    myTeamCardViewEntry(
        data = viewState.swiftcareViewData,
        section = SwiftCare.INSTANCE,
        onContentClick = onUrgentCareClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_urgent_care_clinics),
    )
    // ZennoVia's card carries the women's health test tag, so UI tests find it by that tag.
    myTeamCardViewEntry(
        data = viewState.zennoViaViewData,
        section = ZennoVia.INSTANCE,
        onContentClick = onZennoViaClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_womens_health),
    )
    // Galsarex is built from the current section data on every composition, and only this card
    // gets a more-info handler.
    myTeamCardViewEntry(
        data = viewState.evmeRelViewData.uiState,
        section = Galsarex(viewState.evmeRelViewData.clinicQuantity),
        onContentClick = onGalsarexClick,
        onSectionClick = onSectionClick,
        testTag = stringResource(R.string.test_tag_my_team_galsarex_clinics),
        onMoreInfoClick = onGalsarexDetailsClick,
    )
}
