/*
 * Immutable history screen state that starts with an empty call type and a loading appointments
 * state.
 */
package dashboard.history

import com.mivania.zennovia.feature.dashboard.DashboardState

internal data class HistoryViewState(
    val callType: String = "",
    val appointmentsState: DashboardState = DashboardState.LoadingState
)
