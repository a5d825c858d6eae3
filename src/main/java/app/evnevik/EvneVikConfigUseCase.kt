/*
 * Fetches the policy-claims remote config on the dispatcher from DispatcherProvider and returns
 * its SIU contact description and number as a DashboardAction.
 */
package app.evnevik

import app.common3.DispatcherProvider
import app.data.RemoteConfig
import app.model.DashboardAction
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class EvneVikConfigUseCase(
    private val evneVikRemoteConfigRepository: RemoteConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, DashboardAction>(dispatcherProvider.dispatcher()) {

    /**
     * Loads the SIU contact copy from remote config and maps it to [DashboardAction].
     */
    override suspend fun execute(useCaseParams: UseCaseParams): DashboardAction {
        val config = evneVikRemoteConfigRepository.getPolicyClaimsConfig()
        // The description is passed first and the number second.
        return DashboardAction(config.contactSiuDescription, config.contactSiuNumber)
    }
}
