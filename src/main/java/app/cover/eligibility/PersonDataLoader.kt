/*
 * Loads a PolicyModelV2 for a given policy id. It first fetches the partner id and an access
 * token, then passes both together with the id to BenefitsRepository.getPersonData. execute
 * delegates to loadPersonData.
 */
package app.cover.eligibility

import app.data.BenefitsRepository
import app.model2.PolicyModelV2
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.invokeWithoutParams
import auth3.AccessTokenFetcher
import app.common3.DispatcherProvider

class PersonDataLoader(
    private val getAccessTokenInteractor: AccessTokenFetcher,
    private val personRepositoryOld: BenefitsRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, PolicyModelV2>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(param: String): PolicyModelV2 {
        return loadPersonData(param)
    }

    suspend fun loadPersonData(param: String): PolicyModelV2 {
        // The two lookups run in sequence, and an exception from either one ends the call before
        // the repository is reached.
        val personId: String = getPersonIdInteractor.invokeWithoutParams(false)
        val accessToken: String = getAccessTokenInteractor.invokeWithoutParams(false)
        return personRepositoryOld.getPersonData(accessToken, personId, param)
    }

}
