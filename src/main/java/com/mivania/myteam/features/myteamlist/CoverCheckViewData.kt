/*
 * Holds the cover-check section's list state and an eligibility flag.
 */
package com.mivania.myteam.features.myteamlist

data class CoverCheckViewData(
    val uiState: MyTeamListState = MyTeamListState.Empty.INSTANCE,
    val inEligible: Boolean = false
) {
    /**
     * Compares by identity, so this is true for any state object except Empty.INSTANCE itself.
     */
    fun isUiStateSet(): Boolean = uiState !== MyTeamListState.Empty.INSTANCE
}
