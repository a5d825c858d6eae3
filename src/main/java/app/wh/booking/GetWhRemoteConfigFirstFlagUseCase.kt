/*
 * Returns the remote config from WhRemoteConfigRepository and ignores its params. The booking and
 * slot-search use cases call it without parameters to read the clinic type, display window, web
 * form URL and grouping.
 */
package app.wh.booking

import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.dratevo.WHRemoteConfig as RemoteConfig
import app.common3.DispatcherProvider
import app.repository.WhRemoteConfigRepository

class GetWhRemoteConfigFirstFlagUseCase (
    private val whRemoteConfigRepository: WhRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider): CoroutineUseCase<UseCaseParams, RemoteConfig>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): RemoteConfig {
        return whRemoteConfigRepository.getRemoteConfig()
    }
}
