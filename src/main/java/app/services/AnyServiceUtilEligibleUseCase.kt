/*
 * Reports whether the user is eligible for at least one of the given support services, asking
 * ServiceUtilEligibilitiesUseCase about each service in list order.
 */
package app.services

import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class AnyServiceUtilEligibleUseCase(private val isUserEligibleForServiceUtilInteractor: ServiceUtilEligibilitiesUseCase, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<List<SupportService>, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: List<SupportService>): Boolean {
        return when(parameters) {
            // List equality makes any empty list match here, giving false without calling the
            // eligibility check.
            emptyList<SupportService>() -> false
            else -> {
                var result = false
                for(support in parameters) {
                    // Stops at the first true, so for [A, B, C] with B eligible, C is never
                    // checked; null and false both count as not eligible.
                    val isEligible = isUserEligibleForServiceUtilInteractor.invoke(support, false)
                    if(isEligible == true) {
                        result = true
                        break
                    }
                }
                result
            }
        }
    }
}
