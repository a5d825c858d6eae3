package app.maintenance

import app.common3.DispatcherProvider
import app.data.MaintenanceSource
import app.usecase2.CoroutineUseCase
import maintenance2.MaintenanceResponseModel

/**
 * The maintenance notices whose scopes name the requested scope. Online, the cached copy is
 * refreshed first.
 */
class GetMaintenanceModelForScopeInteractor(
    private val maintenanceRepository: MaintenanceSource,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MaintenanceModelParam, List<MaintenanceResponseModel?>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: MaintenanceModelParam): List<MaintenanceResponseModel?> =
        maintenanceRepository.getMaintenanceStatus(params.isInternetConnected)
            .filter { it.scope.scopes.contains(params.scopeType.name) }
}
