package com.mivania.myteam.features.myteamlist

/**
 * Screen states. Every variant except Content is a shared singleton, so test them with instanceof
 * and never construct new ones.
 */
sealed interface MyTeamListState {
    object Idle : MyTeamListState

    /**
     * The only state that carries data; text is stored as given, with no null check.
     */
    data class Content(val text: String?) : MyTeamListState

    object Loading : MyTeamListState

    object Error : MyTeamListState

    object Empty : MyTeamListState
}
