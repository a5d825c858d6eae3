package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.common3.BaseViewModel

/**
 * Handles subscription to view model state.
 * @param VM: type of the view model.
 * @param S: type of the view state.
 * @return ui expression that subscribes to view state.
 */

@Composable
fun <VM : BaseViewModel<S>, S> VM.observeAsState() =
    stateLiveData.observeAsState(initial = this.createInitialState())
