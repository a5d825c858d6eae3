/*
 * Factory methods that build the startup gate and the interactors it depends on, for dependency
 * wiring. The MaintenanceCheckInteractor from createShouldForceUpgradeInteractor and the
 * FetchRemoteConfigInteractor from createFetchRemoteConfigInteractor are inputs to
 * createMaintenanceInteractor, so they must be built before it. The same DispatcherProvider type
 * is taken by all three methods. The module holds no state, and each call constructs a new
 * instance.
 */
package app.loading.di

import app.common3.DispatcherProvider
import app.repository.MaintenanceRepository
import app.data.RemoteConfig
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.profile.CheckInternetAvailableInteractor
import app.usecase.GetMaintenanceStatus
import app.startup.FetchRemoteConfigInteractor
import app.startup.MaintenanceCheckInteractor
import app.startup.StartupGateInteractor
import auth3.LoggedInChecker

class MaintenanceModule {

    /**
     * Arguments reach the StartupGateInteractor constructor by position, so this list must keep
     * that constructor's parameter order.
     */
    fun createMaintenanceInteractor(
        isInternetAvailableInteractor: CheckInternetAvailableInteractor,
        shouldForceUpgradeInteractor: MaintenanceCheckInteractor,
        hasAppLevelMaintenanceInteractor: GetMaintenanceStatus,
        fetchRemoteConfigInteractor: FetchRemoteConfigInteractor,
        loggedInInteractor: LoggedInChecker,
        dispatcherProvider: DispatcherProvider,
    ): StartupGateInteractor =
        StartupGateInteractor(
            isInternetAvailableInteractor,
            shouldForceUpgradeInteractor,
            hasAppLevelMaintenanceInteractor,
            fetchRemoteConfigInteractor,
            loggedInInteractor,
            dispatcherProvider,
        )

    /**
     * The return type is inferred as MaintenanceCheckInteractor, the type
     * createMaintenanceInteractor takes as shouldForceUpgradeInteractor.
     */
    fun createShouldForceUpgradeInteractor(
        getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
        maintenanceRepository: MaintenanceRepository,
        dispatcherProvider: DispatcherProvider,
    ) = app.startup.MaintenanceCheckInteractor(
        getMaintenanceModelForScopeInteractor,
        maintenanceRepository,
        dispatcherProvider,
    )

    fun createFetchRemoteConfigInteractor(
        remoteConfig: RemoteConfig,
        dispatcherProvider: DispatcherProvider,
    ): FetchRemoteConfigInteractor =
        FetchRemoteConfigInteractor(remoteConfig, dispatcherProvider)
}
