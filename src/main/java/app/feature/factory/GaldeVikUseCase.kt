/*
 * Loads the text for one screen from remote config. Each execute call reads the partner copy and
 * the programme end date and returns them together as GaldeVikScreenData.
 */
package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GaldeVikUseCase(
    private val remoteConfigRepository: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, GaldeVikUseCase.GaldeVikScreenData>(
    dispatcherProvider.dispatcher(),
) {

    data class GaldeVikScreenData(
        val partnerCopy: String,
        val endData: String,
    )

    override suspend fun execute(params: UseCaseParams) =
        GaldeVikScreenData(
            partnerCopy = remoteConfigRepository.getMeldavexEarnRewardsPartnerCopy(),
            endData = remoteConfigRepository.getMeldavexRewardsProgrammeEndDate(),
        )
}
