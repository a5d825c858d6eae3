/*
 * Lists the persons that match a filter and flags which one is the current user. It first requires
 * an access token from StripeConfig, then resolves the user's own person id. It passes the token
 * and id with the filter to the repository, and copies each result with isSelf set.
 */
package app.person2

import app.data.BenefitsRepository
import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.person3.PersonFilter
import app.person3.PersonModel
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import ie.mivania.commonDomain.exceptions.NoAccessToken

class GetPersonsInteractor(
    val personRepository: BenefitsRepository,
    val getPersonIdInteractor: GetPartnerId,
    val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<PersonFilter, List<PersonModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: PersonFilter): List<PersonModel> {
        val accessToken = authRepository.getAccessToken()

        // Without a token the call fails with NoAccessToken before any id lookup or repository
        // call.
        if (accessToken == null) {
            throw NoAccessToken()
        }

        val selfPersonId = getPersonIdInteractor.execute(false)

        val persons = personRepository.getPersons(
            accessToken,
            selfPersonId,
            params
        )

        // Mark the entry belonging to the current user
        return persons.map {
            // The repository's models stay unchanged. isSelf is true only where personId equals
            // selfPersonId, so more than one entry is marked if ids repeat.
            it.copy(isSelf = it.personId == selfPersonId)
        }
    }
}
