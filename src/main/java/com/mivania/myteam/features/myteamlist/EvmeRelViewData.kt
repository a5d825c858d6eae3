package com.mivania.myteam.features.myteamlist

import com.mivania.myteam.features.myteamlist.MyTeamListState.Error.INSTANCE as Error

/**
 * clinicQuantity is null until set; only an Empty uiState feeds swiftcareAndGalsarexHidden.
 */
data class EvmeRelViewData(
    val uiState: MyTeamListState = Error,
    val clinicQuantity: Int? = null
)
