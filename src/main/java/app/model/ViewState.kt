/*
 * Closed set of two singleton states, Loading and Idle, so a when over them is exhaustive.
 */
package app.model

sealed class ViewState{
    object Loading : ViewState()
    object Idle : ViewState()
}
