/*
 * Holds a section's list state, which starts as Loading, and its phone-number state. It turns the
 * number state into a click handler.
 */
package com.mivania.myteam.features.myteamlist

import com.mivania.app.features.multidialer.PhoneNumber

data class MultipleNumbersViewState(
    val uiState: MyTeamListState = MyTeamListState.Loading.INSTANCE,
    val numberState: NumberState = NumberState.NoNumberState
) {
    fun hasNumberState(): Boolean = numberState != NumberState.NoNumberState

    /**
     * Returns null when there is no number. Otherwise the returned lambda passes the single number
     * or the whole list to the matching callback.
     */
    fun createClickAction(singleClick: (String) -> Unit, multipleClick: (List<PhoneNumber>) -> Unit): (() -> Unit)? =
        when (val state = numberState) {
            NumberState.NoNumberState -> null
            is NumberState.MultipleNumberState -> fun() { multipleClick(state.phoneNumbers) }
            is NumberState.SingleNumberState -> fun() { singleClick(state.number) }
        }
}
