/*
 * Fetches the current user's person record. It resolves the user's own person id through
 * GetPartnerId, then asks the repository for that person. The work runs on the dispatcher handed
 * to the base class.
 */
package app.person2

import app.data.BenefitsRepository
import app.common3.DispatcherProvider
import app.person3.PersonResponseModel
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.execute

class GetPersonInteractor(
    val personRepository: BenefitsRepository,
    val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, PersonResponseModel>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): PersonResponseModel {
        val selfPersonId = getPersonIdInteractor.execute(false)
        return personRepository.getPerson(selfPersonId)
    }
}
