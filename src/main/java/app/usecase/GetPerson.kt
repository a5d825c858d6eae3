/*
 * Fetches policy identifiers for a person, running on the provider's dispatcher.
 */
package app.usecase

import app.data.PolicyRepository
import app.model.PoliciesRequestModelV2
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetPerson(
    private val personRepositoryOld: PolicyRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<PoliciesRequestModelV2, List<app.model2.PolicyIdentifier>>(dispatcherProvider.dispatcher()) {

    /**
     * The request's personId and includePastFutureOffset go straight to getPolicies, in that
     * order.
     */
    override suspend fun execute(params: PoliciesRequestModelV2): List<app.model2.PolicyIdentifier> =
        personRepositoryOld.getPolicies(params.personId, params.includePastFutureOffset)
}
