/*
 * Loads a partner's policy identifiers in two steps. GetPartnerId is run through
 * InteractorExecutor to get the id, then the policy repository is queried with that id. doWork
 * delegates to loadPersonId, which callers may also call directly.
 */
package app.interactor

import app.data.PolicyRepository
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.model2.PolicyIdentifier

class PersonIdLoader(
    private val personRepository: PolicyRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, List<PolicyIdentifier>>(dispatcherProvider.dispatcher()) {

    /**
     * The policies of the partner whose id GetPartnerId gives.
     */
    override suspend fun doWork(params: UseCaseParams): List<PolicyIdentifier> {
        return loadPersonId(params)
    }

    suspend fun loadPersonId(params: UseCaseParams): List<PolicyIdentifier> {
        // The executor's result is cast to String, so a null or non-String result throws
        // ClassCastException here.
        val personId = InteractorExecutor.run(getPersonIdInteractor, returnOnFailure = false) as String
        return personRepository.getPolicies(personId, false)
    }
}
