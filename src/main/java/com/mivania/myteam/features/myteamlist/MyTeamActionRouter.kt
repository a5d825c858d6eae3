/*
 * Running it calls the one callback that matches the captured list state: onIdle, onContent with
 * the content's text, or onLoading if given; empty and error states call nothing.
 */
package com.mivania.myteam.features.myteamlist

internal class MyTeamActionRouter(
    private val state: MyTeamListState,
    private val onIdle: () -> Unit,
    private val onContent: (String?) -> Unit,
    private val onLoading: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        when (state) {
            MyTeamListState.Idle.INSTANCE -> onIdle()
            is MyTeamListState.Content -> onContent(state.text)
            MyTeamListState.Loading.INSTANCE -> onLoading?.invoke()
            MyTeamListState.Empty.INSTANCE, MyTeamListState.Error.INSTANCE -> Unit
        }
    }
}
