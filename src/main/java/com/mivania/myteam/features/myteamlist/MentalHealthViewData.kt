/*
 * Holds only the mental-health section's list state, starting as Empty.
 */
package com.mivania.myteam.features.myteamlist

data class MentalHealthViewData(
    val uiState: MyTeamListState = MyTeamListState.Empty.INSTANCE
)
