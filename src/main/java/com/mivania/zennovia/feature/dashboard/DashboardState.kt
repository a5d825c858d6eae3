package com.mivania.zennovia.feature.dashboard

import dashboard.AppointmentViewState

/**
 * The member's women's-health appointments as the dashboard and history show them.
 */
internal sealed interface DashboardState {
    object LoadingState : DashboardState
    object EmptyState : DashboardState
    data class LoadedState(val appointments: List<AppointmentViewState>) : DashboardState
    data class ErrorState(val errorMessage: String) : DashboardState
}
