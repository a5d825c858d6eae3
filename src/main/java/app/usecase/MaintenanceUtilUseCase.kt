/*
 * Decides whether a chat type's service can be used by combining the service's eligibility with
 * the first maintenance entry for the chat type's scope. The partner id is fetched up front but
 * only consulted for service-activation entries, where listed partners keep access and everyone
 * else is refused; any other blocking entry reports maintenance with its description.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.maintenance.MaintenanceModelParam
import app.model.ChatType
import app.model.EligibilityState
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import maintenance2.ItemType

class MaintenanceUtilUseCase(
    private val getPersonIdInteractor: GetPartnerId,
    private val getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
    private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<ChatType, EligibilityState>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(param: ChatType) = getMaintenanceUtil(param)

    suspend fun getMaintenanceUtil(chatType: ChatType): EligibilityState {
        val partnerId = getPersonIdInteractor.withDispatcher(UseCaseParams, false)
        val eligibility = getEligibilitiesForServiceUtilInteractor.withDispatcher(chatType.service, false)

        // A missing or ineligible service returns before any maintenance lookup.
        if (eligibility == null || !eligibility.eligible) {
            return EligibilityState.Ineligible
        }

        val maintenanceModelParam = MaintenanceModelParam(false, chatType.scope)
        val maintenanceModels = getMaintenanceModelForScopeInteractor.withDispatcher(maintenanceModelParam)
        // Only the first model for the scope counts; later entries are ignored.
        val maintenance = maintenanceModels.firstOrNull()

        return when {
            maintenance == null || !maintenance.preventUsage -> EligibilityState.Eligible(eligibility)
            maintenance.type == ItemType.SERVICE_ACTIVATION ->
                when {
                    // A null partnerIds list makes this comparison false, so the user is treated
                    // as ineligible.
                    maintenance.partnerIds?.contains(partnerId) == true ->
                        EligibilityState.Eligible(eligibility)
                    else -> EligibilityState.Ineligible
                }
            else -> {
                EligibilityState.UnderMaintenance(maintenance.description)
            }
        }
    }
}
