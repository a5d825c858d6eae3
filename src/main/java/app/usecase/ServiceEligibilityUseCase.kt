/*
 * Looks up the eligibility entry for one support service by running
 * ForceEligibilitiesUpdateUseCase and scanning the returned content for a matching service id.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.model.EligibilitiesContent
import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.execute

class ServiceEligibilityUseCase(
    private val getEligibilitiesInteractor: ForceEligibilitiesUpdateUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<SupportService, EligibilitiesContent?>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: SupportService) = findEligibilityById(params)

    suspend fun findEligibilityById(supportService: SupportService): EligibilitiesContent? {
        val eligibilities = getEligibilitiesInteractor.execute(false)
        // The first entry whose serviceId equals the service's id wins; no match yields null.
        eligibilities.content.forEach {
            if (it.serviceId == supportService.id) {
                return it
            }
        }
        return null
    }
}
