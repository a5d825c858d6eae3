/*
 * Exposes the remote config end date as a String use case, with the getter called on every
 * execute.
 */
package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetRemoteConfigValueUseCase(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {
    /**
     * Returns the same meldavexEndData value that GaldeVikUseCase uses as endData.
     */
    override suspend fun execute(params: UseCaseParams) =
        remoteConfig.getMeldavexRewardsProgrammeEndDate()
}
