/*
 * A use case that picks an EapModel from the remote-config repository by a boolean flag. True
 * fetches the enabled config and false fetches the default. The DispatcherProvider's dispatcher is
 * handed to the CoroutineUseCase base class.
 */
package app.eap

import app.common3.DispatcherProvider
import app.data.EapRemoteConfigRepository
import app.eap2.EapModel
import app.usecase2.CoroutineUseCase

class EapConfigSelector(
    private val eapRemoteConfigRepository: EapRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, EapModel>(
    dispatcherProvider.dispatcher()
) {
    override suspend fun execute(value: Boolean): EapModel {
        return selectConfig(value)
    }

    private suspend fun selectConfig(experimentEnabled: Boolean): EapModel =
        if (experimentEnabled) {
            eapRemoteConfigRepository.getEnabledConfig()
        } else {
            eapRemoteConfigRepository.getDefaultConfig()
        }

}
