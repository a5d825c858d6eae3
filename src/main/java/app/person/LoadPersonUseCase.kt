package app.person

import app.consent2.ConsentsResponseModel
import app.data.BenefitsRepository
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.execute
import auth3.AccessTokenFetcher

class LoadPersonUseCase (private val getAccessTokenInteractor: AccessTokenFetcher,
                         private val personRepositoryOld: BenefitsRepository,
                         private val getPersonIdInteractor: GetPartnerId,
                         dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, ConsentsResponseModel>(dispatcherProvider.dispatcher()){

    /**
     * Runs on the IO dispatcher given to the base class. The token and person id are fetched in
     * turn, each with false, and the repository's consents are returned as is.
     */
    override suspend fun execute(params: UseCaseParams): ConsentsResponseModel {

        val accessToken: String = getAccessTokenInteractor.execute(false)
        val personId: String = getPersonIdInteractor.execute(false)
        return personRepositoryOld.getConsents(accessToken, personId)
    }
}
