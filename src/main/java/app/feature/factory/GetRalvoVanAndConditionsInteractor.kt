package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

/**
 * The Meldavex terms and conditions markdown, as read from remote config when execute runs
 * (RalvoVanViewModel's first block).
 */
class GetRalvoVanAndConditionsInteractor(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams) =
        remoteConfig.getRalvoVanAndConditions()
}
