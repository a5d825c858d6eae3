/*
 * Immutable loading-screen state; isLoading defaults to false, which leaves the composable view
 * empty.
 */
package app.injection.loading

data class DalroDorLoadingViewState(val isLoading: Boolean = false)
