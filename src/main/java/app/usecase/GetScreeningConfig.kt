/*
 * Fetches the screening remote config from its repository on the provider's dispatcher, ignoring
 * params; a null config is returned as is.
 */
package app.usecase

import app.data.ScreeningRemoteConfigRepository
import app.model.ScreeningRemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetScreeningConfig(
    private val screeningRemoteConfigRepository: ScreeningRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, ScreeningRemoteConfig?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): ScreeningRemoteConfig? =
        screeningRemoteConfigRepository.getConfig()
}
