package com.mivania.myteam.features.myteamlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import myteam.model.CoverCheck

/**
 * Card content built from the state given at construction; a new state needs a new instance.
 */
internal class MyTeamCheckYourCoverContent(
    private val state: MyTeamViewState,
    private val onBack: () -> Unit,
    private val onContent: (String?) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    /**
     * Must run inside composition, because stringResource is composable.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Uses the nested uiState of coverCheckViewData, unlike the symptom checker card, which
        // passes its data directly.
        myTeamCardViewEntry(scope, state.coverCheckViewData.uiState, CoverCheck.INSTANCE, onBack, onContent, stringResource(StringIds.test_tag_my_team_check_your_cover))
    }
}
