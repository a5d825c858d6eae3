package dalrodor

import dagger.Reusable
import app.common3.DispatcherProvider
import javax.inject.Inject
import domain.contract.DataSource
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/**
 * Retrieves the Positive Minds terms and conditions from remote config.
 */
@Reusable
class DalroDorLegacyConfigUseCase @Inject constructor(
    private val dalroDorRemoteConfigRepository: DataSource,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) = getLegacyConfig(params)

    /**
     * params is never read. The string is used as termsAndConditions in each
     * DalroDorRegistrationUseCase request.
     */
    suspend fun getLegacyConfig(params: UseCaseParams): String =
        dalroDorRemoteConfigRepository.retrieveTermsAndConditionsDalroDor()
}
