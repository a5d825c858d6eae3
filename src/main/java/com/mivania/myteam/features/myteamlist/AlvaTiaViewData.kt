/*
 * Holds one section's list state, phone number and call-icon flag.
 */
package com.mivania.myteam.features.myteamlist

import com.mivania.myteam.features.myteamlist.MyTeamListState.Error.INSTANCE as Error

/**
 * Its uiState feeds MyTeamViewState.allSectionsHidden.
 */
data class AlvaTiaViewData(
    val uiState: MyTeamListState = Error,
    val phoneNumber: String = "",
    val callIconVisible: Boolean = false
)
