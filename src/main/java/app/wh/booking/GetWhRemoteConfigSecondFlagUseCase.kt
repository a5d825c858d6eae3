package app.wh.booking

import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.repository.WhRemoteConfigRepository

/**
 * Unlike the first flag, this config is returned as the plain terms text, not a RemoteConfig.
 */
class GetWhRemoteConfigSecondFlagUseCase (
    private val whRemoteConfigRepository: WhRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    // No parameters are required to get config so use case ignores params
    override suspend fun execute(params: UseCaseParams): String {
        return whRemoteConfigRepository.getTermsAndConditions()
    }
}
