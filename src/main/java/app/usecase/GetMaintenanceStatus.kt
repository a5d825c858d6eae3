/*
 * Checks whether maintenance blocks the whole application, running on the provider's dispatcher.
 */
package app.usecase

import maintenance2.ScopeType
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.maintenance.MaintenanceModelParam
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetMaintenanceStatus(
    private val getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean {
        // Queries APPLICATION scope with isMinVersionSupported and isInternetConnected both false.
        val results = getMaintenanceModelForScopeInteractor.withDispatcher(MaintenanceModelParam(isMinVersionSupported = false, scopeType = ScopeType.APPLICATION, isInternetConnected = false))
        // True if any non-null model has preventUsage set; an empty list gives false.
        return results.any { it?.preventUsage == true }
    }
}
