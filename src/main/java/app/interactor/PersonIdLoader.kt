package app.interactor

import app.data.PolicyRepository
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class PersonIdLoader(
    private val personRepository: PolicyRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Any>(dispatcherProvider.dispatcher()) {

    /**
     * The policies come back typed as Any, so callers cast them themselves.
     */
    override suspend fun doWork(params: UseCaseParams): Any {
        return loadPersonId(params)
    }

    suspend fun loadPersonId(params: UseCaseParams): Any {
        // Any result that is not a String throws here, before getPolicies runs.
        val personId = InteractorExecutor.run(getPersonIdInteractor, returnOnFailure = false) as String
        val policies = personRepository.getPolicies(personId)
        return policies
    }
}
