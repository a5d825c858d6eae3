/*
 * Turns the eligibility and maintenance result for ChatType.CoverCheck into a ServiceStatus:
 * maintenance passes its description through, ineligibility becomes Loading, and eligibility
 * becomes Closed or Operational depending on the eligibility metadata.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.model.ChatType
import app.model.EligibilityState
import app.model.ServiceStatus
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class ServiceCoverageUseCase(
    private val getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, ServiceStatus>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): ServiceStatus = checkCoverage(params)

    suspend fun checkCoverage(useCaseParams: UseCaseParams): ServiceStatus {
        return when (val eligibility = getEligibilityAndMaintenanceUtilInteractor.withDispatcher(ChatType.CoverCheck, false)) {
            is EligibilityState.UnderMaintenance -> ServiceStatus.UnderMaintenance(eligibility.description)
            is EligibilityState.Eligible -> {
                if (allServicesActive(eligibility)) ServiceStatus.Closed
                else ServiceStatus.Operational
            }
            EligibilityState.Ineligible -> ServiceStatus.Loading
        }
    }

    fun allServicesActive(serviceStatus: EligibilityState.Eligible) =
        with(serviceStatus.eligibilitiesContent.metadata) {
            // Null metadata gives false and so Operational, while an empty list makes all() true,
            // so an eligible service with empty metadata reports Closed.
            this != null && this.all { it.ineligible }
        }
}
