/*
 * Holds the screening section's list state, phone number and call-button flag.
 */
package com.mivania.myteam.features.myteamlist

import com.mivania.myteam.features.myteamlist.MyTeamListState.Error.INSTANCE as Error

/**
 * Its uiState feeds MyTeamViewState.allSectionsHidden.
 */
data class ScreeningViewState(
    val uiState: MyTeamListState = Error,
    val phoneNumber: String = "",
    val callButtonEnabled: Boolean = false
)
