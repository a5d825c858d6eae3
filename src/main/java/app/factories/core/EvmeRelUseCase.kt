/*
 * Derives an EligibilityState for the paediatrician service from two inputs fetched in sequence:
 * the clinic count from EvmeRelRepository, then the service eligibility flag. The clinic list is
 * always loaded first, even for users the eligibility check would rule out.
 */
package app.factories.core

import app.data.EvmeRelRepository
import app.eligibility.state.EligibilityState
import app.model.SupportService
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class EvmeRelUseCase(
    private val evmeRelRepository: EvmeRelRepository,
    private val isUserEligibleForServiceUtilInteractor: ServiceUtilEligibilitiesUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, EligibilityState>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): EligibilityState {
        val clinicCount = evmeRelRepository.getClinics().size
        
        val isEligible = isUserEligibleForServiceUtilInteractor.invoke(
            SupportService.Paediatrician,
            false
        ) as Boolean
        
        // No clinics: ineligible; clinics but not eligible for the service: fallback state
        return when {
            clinicCount == 0 -> EligibilityState.Ineligible
            // For example, 3 clinics and an eligible user yield Eligible(3), while 3 clinics and
            // an ineligible user fall through to Loading.
            isEligible && clinicCount > 0 -> EligibilityState.Eligible(clinicCount)
            else -> EligibilityState.Loading
        }
    }

}
