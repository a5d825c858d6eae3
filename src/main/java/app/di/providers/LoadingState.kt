/*
 * Three navigation events: dashboard loading, ShowTordaVel and the biometric screen.
 */
package app.di.providers

import app.common3.NavEvent

sealed class LoadingState: NavEvent() {
    data object AppDashboardLoading: LoadingState()
    data object ShowTordaVel: LoadingState()
    data object ShowBiometricScreen: LoadingState()
}
