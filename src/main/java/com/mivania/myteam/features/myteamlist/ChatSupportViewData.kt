/*
 * Holds the support-chat section's list state and its chat data.
 */
package com.mivania.myteam.features.myteamlist

import myteam.model.SupportChat

data class ChatSupportViewData(
    val uiState: MyTeamListState = MyTeamListState.Empty.INSTANCE,
    val data: SupportChat = SupportChat()
)
